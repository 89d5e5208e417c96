/*
 * Stand-in, not the real surface renderer: a plain renderer that draws the surface's cross-section
 * instead of a lit 3D view. Pixel (i, j) of a w x h image stands for the view point
 * ((2i-w)/w*s, (h-2j)/h*s, 0), turned through the rotation R into x, y, z. Inside the disc of
 * radius s it takes the front material's colour where the expression is negative there and the
 * back material's where it is positive; elsewhere it stays transparent. Lights are kept, not used.
 */
package de.dorrorio.jsurfer.rendering;

import de.dorrorio.jsurfer.algebra.DoubleValue;
import de.dorrorio.jsurfer.algebra.DoubleVariable;
import de.dorrorio.jsurfer.algebra.PolynomialAddition;
import de.dorrorio.jsurfer.algebra.PolynomialMultiplication;
import de.dorrorio.jsurfer.algebra.PolynomialNegation;
import de.dorrorio.jsurfer.algebra.PolynomialOperation;
import de.dorrorio.jsurfer.algebra.PolynomialPower;
import de.dorrorio.jsurfer.algebra.PolynomialSubtraction;
import de.dorrorio.jsurfer.algebra.PolynomialVariable;
import de.dorrorio.jsurfer.algebra.PolynomialVisitor;

import java.awt.image.BufferedImage;

import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;

public class AlgebraicSurfaceRenderer {

    private Material frontMaterial = new Material();
    private Material backMaterial = new Material();
    private final LightSource[] lightSources = new LightSource[8];
    private PolynomialOperation surfaceExpression;

    public Material getFrontMaterial() {
        return frontMaterial;
    }

    public void setFrontMaterial(Material frontMaterial) {
        this.frontMaterial = frontMaterial;
    }

    public Material getBackMaterial() {
        return backMaterial;
    }

    public void setBackMaterial(Material backMaterial) {
        this.backMaterial = backMaterial;
    }

    public void setLightSource(int index, LightSource light) {
        lightSources[index] = light;
    }

    public void setSurfaceExpression(PolynomialOperation surfaceExpression) {
        this.surfaceExpression = surfaceExpression;
    }

    /**
     * Draws the cross-section into a new transparent image; with no expression it stays empty.
     */
    public BufferedImage draw(int width, int height, Matrix4f rotation, float scale) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        if (surfaceExpression == null) {
            return image;
        }
        int front = frontMaterial.getColor().get().getRGB();
        int back = backMaterial.getColor().get().getRGB();
        Evaluator evaluator = new Evaluator();
        Point3f p = new Point3f();
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                float vx = (2f * i - width) / width * scale;
                float vy = (height - 2f * j) / height * scale;
                if (vx * vx + vy * vy > scale * scale) {
                    continue;
                }
                p.set(vx, vy, 0);
                rotation.transform(p);
                double value = surfaceExpression.accept(evaluator, p);
                if (value < 0) {
                    image.setRGB(i, j, front);
                } else if (value > 0) {
                    image.setRGB(i, j, back);
                }
            }
        }
        return image;
    }

    /** The expression's value at a point; a named number has no value. */
    private static class Evaluator implements PolynomialVisitor<Double, Point3f> {

        public Double visit(PolynomialAddition pa, Point3f p) {
            return pa.getFirstOperand().accept(this, p) + pa.getSecondOperand().accept(this, p);
        }

        public Double visit(PolynomialSubtraction ps, Point3f p) {
            return ps.getFirstOperand().accept(this, p) - ps.getSecondOperand().accept(this, p);
        }

        public Double visit(PolynomialMultiplication pm, Point3f p) {
            return pm.getFirstOperand().accept(this, p) * pm.getSecondOperand().accept(this, p);
        }

        public Double visit(PolynomialPower pp, Point3f p) {
            return Math.pow(pp.getBase().accept(this, p), pp.getExponent());
        }

        public Double visit(PolynomialNegation pn, Point3f p) {
            return -pn.getOperand().accept(this, p);
        }

        public Double visit(PolynomialVariable pv, Point3f p) {
            switch (pv.getVariable()) {
                case x:
                    return (double) p.x;
                case y:
                    return (double) p.y;
                default:
                    return (double) p.z;
            }
        }

        public Double visit(DoubleValue dv, Point3f p) {
            return dv.getValue();
        }

        public Double visit(DoubleVariable dv, Point3f p) {
            return Double.NaN;
        }
    }
}
