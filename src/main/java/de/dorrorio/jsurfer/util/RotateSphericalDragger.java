package de.dorrorio.jsurfer.util;

import java.awt.Point;

import javax.vecmath.Matrix4f;

/**
 * Turns a rotation by mouse drags: a horizontal drag about the y axis, a vertical one about the x
 * axis, by an angle in proportion to the distance dragged.
 */
public class RotateSphericalDragger {

    /** Radians turned per pixel dragged. */
    private static final float RADIANS_PER_PIXEL = 0.01f;

    private Matrix4f rotation;
    /** Where the drag was last; kept as numbers so that the scene store can save it. */
    private int lastX;
    private int lastY;

    public RotateSphericalDragger() {
        rotation = new Matrix4f();
        // Matrix4f() is all zeros, so the identity must be set.
        rotation.setIdentity();
    }

    public RotateSphericalDragger(RotateSphericalDragger other) {
        rotation = new Matrix4f(other.rotation);
        lastX = other.lastX;
        lastY = other.lastY;
    }

    /**
     * Copies in and out, so callers never share the live matrix.
     */
    public Matrix4f getRotation() {
        return new Matrix4f(rotation);
    }

    public void setRotation(Matrix4f rotation) {
        this.rotation = new Matrix4f(rotation);
    }

    public void startDrag(Point p) {
        lastX = p.x;
        lastY = p.y;
    }

    /**
     * The turn of the drag since the last point is applied after the current rotation.
     */
    public void dragTo(Point p) {
        Matrix4f turn = new Matrix4f();
        // 100 pixels to the right turn 1 radian about y.
        turn.rotY((p.x - lastX) * RADIANS_PER_PIXEL);
        Matrix4f turnX = new Matrix4f();
        turnX.rotX((p.y - lastY) * RADIANS_PER_PIXEL);
        // turn becomes turnX times turnY, and that product premultiplies rotation.
        turn.mul(turnX, turn);
        rotation.mul(turn, rotation);
        // The next drag is measured from here.
        startDrag(p);
    }

    @Override
    public String toString() {
        return rotation.toString();
    }
}
