/*
 * Places components on a circle. addLayoutComponent files each component under its constraint
 * name, and layoutContainer looks up only the names "1" to count, so a component under any other
 * name is kept but never placed. Preferred and minimum sizes are the same, both built from the
 * largest preferred width or height of all stored components.
 */
package de.dorrorio.jsurfer.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Places the components added under the constraints "1" to "count" evenly on a circle, the first
 * at the top, each at its preferred size.
 */
public class RadialLayoutManager implements LayoutManager {

    /**
     * Number of slots on the circle; component k takes the slot (k-1)/count of a full turn.
     */
    private final int count;
    private final boolean clockwise;
    /**
     * Keyed by constraint string; adding a second component under the same name replaces the
     * first.
     */
    private final Map<String, Component> components = new HashMap<String, Component>();

    public RadialLayoutManager(int count, boolean clockwise) {
        this.count = count;
        this.clockwise = clockwise;
    }

    public void addLayoutComponent(String name, Component comp) {
        components.put(name, comp);
    }

    public void removeLayoutComponent(Component comp) {
        // Removing through the values view drops the map entry that holds comp, whatever its key.
        components.values().remove(comp);
    }

    /** The largest preferred width and height of the placed components. */
    private Dimension largestComponent() {
        Dimension largest = new Dimension();
        for (Component c : components.values()) {
            Dimension d = c.getPreferredSize();
            largest.width = Math.max(largest.width, d.width);
            largest.height = Math.max(largest.height, d.height);
        }
        return largest;
    }

    /** A circle on which the components stand side by side. */
    public Dimension preferredLayoutSize(Container parent) {
        Dimension largest = largestComponent();
        int side = Math.max(largest.width, largest.height);
        // The slots' total length count*side is taken as the circumference, so the diameter is
        // that over pi, plus one side so that the components at the edge fit; count 8 and side 50
        // give ceil(400/pi) = 128, plus 50, which is 178.
        int diameter = (int) Math.ceil(count * side / Math.PI) + side;
        Insets insets = parent.getInsets();
        return new Dimension(diameter + insets.left + insets.right, diameter + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int width = parent.getWidth() - insets.left - insets.right;
        int height = parent.getHeight() - insets.top - insets.bottom;
        Dimension largest = largestComponent();
        // The centres stay half the largest size inside the area, so no component crosses the
        // insets; width 200 and largest width 50 give 75. A container too small clamps the radius
        // to 0 and stacks every component at the centre.
        double radiusX = Math.max(0, (width - largest.width) / 2.0);
        double radiusY = Math.max(0, (height - largest.height) / 2.0);
        // The smaller radius keeps a true circle inside a container that is not square.
        double radius = Math.min(radiusX, radiusY);
        double centerX = insets.left + width / 2.0;
        double centerY = insets.top + height / 2.0;
        // Angles start at -pi/2, the top; with count 4 and clockwise, k=2 lies at 0 (right) and
        // k=3 at pi/2 (bottom), while counterclockwise k=2 lies at -pi (left).
        for (int k = 1; k <= count; k++) {
            Component c = components.get(k + "");
            // A number with no component leaves its slot empty; the others do not close up.
            if (c == null) {
                continue;
            }
            // On screen y grows downwards, so a growing angle runs clockwise.
            double angle = -Math.PI / 2 + (clockwise ? 1 : -1) * 2 * Math.PI * (k - 1) / count;
            Dimension d = c.getPreferredSize();
            // The circle point becomes the component's centre by subtracting half its preferred
            // size, rounded to the nearest pixel.
            c.setBounds((int) Math.round(centerX + radius * Math.cos(angle) - d.width / 2.0),
                    (int) Math.round(centerY + radius * Math.sin(angle) - d.height / 2.0), d.width, d.height);
        }
    }
}
