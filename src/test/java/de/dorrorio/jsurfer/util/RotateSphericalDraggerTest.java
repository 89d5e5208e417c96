/*
 * Checks the rotation a spherical dragger builds from mouse drags. A horizontal drag turns about
 * the y axis and a vertical one about x. The angle grows in proportion to the drag length,
 * successive drags compose, and a copied dragger turns apart from its original.
 */
package de.dorrorio.jsurfer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;

import org.junit.Test;

public class RotateSphericalDraggerTest {

    /**
     * Each drag starts at (10, 20) and ends dx, dy further on. The returned matrix is the
     * dragger's whole rotation so far.
     */
    private static Matrix4f drag(RotateSphericalDragger rsd, int dx, int dy) {
        rsd.startDrag(new Point(10, 20));
        rsd.dragTo(new Point(10 + dx, 20 + dy));
        return rsd.getRotation();
    }

    private static Vector3f turned(Matrix4f m, float x, float y, float z) {
        Vector3f v = new Vector3f(x, y, z);
        m.transform(v);
        return v;
    }

    @Test
    public void aHorizontalDragTurnsAboutYAndAVerticalOneAboutX() {
        Matrix4f horizontal = drag(new RotateSphericalDragger(), 50, 0);
        assertTrue(turned(horizontal, 0, 1, 0).epsilonEquals(new Vector3f(0, 1, 0), 1e-6f));
        assertNotEquals(new Vector3f(1, 0, 0), turned(horizontal, 1, 0, 0));

        Matrix4f vertical = drag(new RotateSphericalDragger(), 0, 50);
        assertTrue(turned(vertical, 1, 0, 0).epsilonEquals(new Vector3f(1, 0, 0), 1e-6f));
        assertNotEquals(new Vector3f(0, 1, 0), turned(vertical, 0, 1, 0));
    }

    @Test
    public void theAngleGrowsWithTheDistanceAndDragsAddUp() {
        Matrix4f once = drag(new RotateSphericalDragger(), 50, 0);
        Matrix4f twice = new Matrix4f();
        twice.mul(once, once);
        // A 100-pixel drag must equal two 50-pixel turns, so the angle is linear in the distance.
        // The same holds for two drags in a row on one dragger.
        assertTrue(drag(new RotateSphericalDragger(), 100, 0).epsilonEquals(twice, 1e-5f));

        RotateSphericalDragger stepwise = new RotateSphericalDragger();
        drag(stepwise, 50, 0);
        assertTrue(drag(stepwise, 50, 0).epsilonEquals(twice, 1e-5f));
    }

    @Test
    public void aCopyTurnsOnItsOwn() {
        RotateSphericalDragger original = new RotateSphericalDragger();
        drag(original, 30, 0);
        Matrix4f before = original.getRotation();
        RotateSphericalDragger copy = new RotateSphericalDragger(original);
        assertEquals(before, copy.getRotation());
        drag(copy, 0, 40);
        assertEquals(before, original.getRotation());
        assertNotEquals(before, copy.getRotation());
    }
}
