package de.dorrorio.jsurfer.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Finds the window's parts as a user would: by their labels and texts.
 */
class MosaicFixture {

    final JSurferPanelMosaic mosaic;

    MosaicFixture(JSurferPanelMosaic mosaic) {
        this.mosaic = mosaic;
    }

    /** Every component below c, in the order the window holds them. */
    static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    List<JSurferRenderPanel> tiles() {
        return all(mosaic, JSurferRenderPanel.class);
    }

    /**
     * Clicks the first button in window order whose text equals text exactly; no match fails the
     * test.
     */
    void click(String text) {
        for (AbstractButton b : all(mosaic, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The text field that stands right after the label. */
    JTextField field(String label) {
        for (JLabel l : all(mosaic, JLabel.class)) {
            if (label.equals(l.getText())) {
                Container parent = l.getParent();
                // Stops one short of the end so i + 1 stays in range: a label that is last in its
                // parent has no field and the search moves on.
                for (int i = 0; i < parent.getComponentCount() - 1; i++) {
                    if (parent.getComponent(i) == l) {
                        // The cast throws ClassCastException if the next component is not a
                        // JTextField.
                        return (JTextField) parent.getComponent(i + 1);
                    }
                }
            }
        }
        throw new AssertionError("no field after " + label);
    }

    JTextField expression() {
        return field("0 = ");
    }

    /** The picture a tile shows, as it writes it to a PNG file. */
    static BufferedImage image(JSurferRenderPanel tile) throws IOException {
        // The file is deleted even when writing or reading fails.
        File f = File.createTempFile("tile", ".png");
        try {
            tile.saveToPNG(f);
            return ImageIO.read(f);
        } finally {
            f.delete();
        }
    }

    static int[] pixels(JSurferRenderPanel tile) throws IOException {
        BufferedImage img = image(tile);
        // Row by row with scansize = width: pixel (x, y) sits at y * width + x, e.g. (3, 2) on a
        // 40 wide image is index 83.
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    /** The window keeps its scenes here, relative to the folder the tests run in. */
    static void forgetScenes() {
        // The result of delete is ignored, so a missing file is no error.
        new File("resources/jsurferShuffle_scenes.gz").delete();
    }
}
