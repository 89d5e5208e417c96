/*
 * Stand-in, not the real renderer's class: a surface material of the plain renderer stand-in.
 * Only its colour is drawn; the intensities and the shininess are kept, not used.
 */
package de.dorrorio.jsurfer.rendering;

import javax.vecmath.Color3f;

public class Material {

    private Color3f color = new Color3f(1, 1, 1);
    private float ambientIntensity;
    private float diffuseIntensity;
    private float specularIntensity;
    private float shininess;

    public Color3f getColor() {
        return color;
    }

    public void setColor(Color3f color) {
        this.color = new Color3f(color);
    }

    public void setAmbientIntensity(float ambientIntensity) {
        this.ambientIntensity = ambientIntensity;
    }

    public void setDiffuseIntensity(float diffuseIntensity) {
        this.diffuseIntensity = diffuseIntensity;
    }

    public void setSpecularIntensity(float specularIntensity) {
        this.specularIntensity = specularIntensity;
    }

    public void setShininess(float shininess) {
        this.shininess = shininess;
    }
}
