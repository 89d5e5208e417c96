/*
 * Stand-in, not the real renderer's class: a light of the plain renderer stand-in, kept, not used.
 */
package de.dorrorio.jsurfer.rendering;

import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class LightSource {

    private Point3f position = new Point3f();
    private float intensity = 1f;
    private Color3f color = new Color3f(1, 1, 1);

    public void setPosition(Point3f position) {
        this.position = new Point3f(position);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setColor(Color3f color) {
        this.color = new Color3f(color);
    }
}
