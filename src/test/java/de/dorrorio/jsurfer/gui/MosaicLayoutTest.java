/*
 * Builds mosaic windows without showing them, gives them a fixed size, lays out every nested
 * container by hand and checks where the render tiles end up: in one row for the first layout, and
 * evenly on a circle for the second. Each test first deletes the stored scenes file so that the
 * mosaic starts with no saved scenes.
 */
package de.dorrorio.jsurfer.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MosaicLayoutTest {

    private static List<JSurferRenderPanel> laidOutTiles(JSurferPanelMosaic mosaic) {
        mosaic.setSize(1200, 650);
        // MosaicFixture.all lists each container before its own children, so every panel gets its
        // size from its parent before it places its own children. A single doLayout on the mosaic
        // would only place its direct children.
        layOut(mosaic);
        return MosaicFixture.all(mosaic, JSurferRenderPanel.class);
    }

    private static void layOut(Container c) {
        c.doLayout();
        for (Container child : MosaicFixture.all(c, Container.class)) {
            child.doLayout();
        }
    }

    @Test
    public void theOneRowMosaicPlacesItsTilesSideBySide() {
        MosaicFixture.forgetScenes();
        List<JSurferRenderPanel> tiles = laidOutTiles(new JSurferPanelMosaic(3, JSurferPanelMosaic.Layout.FIRST));
        assertEquals(3, tiles.size());
        for (int i = 0; i < tiles.size(); i++) {
            Rectangle r = tiles.get(i).getBounds();
            assertTrue(r.width > 0 && r.height > 0);
            assertEquals(0, r.y);
            // Tile i starts where the tiles before it end: with equal widths w, tile 2 sits at x =
            // 2w, which leaves no gaps.
            assertEquals(i * r.width, r.x);
        }
    }

    @Test
    public void theRadialLayoutPlacesTheTilesEvenlyOnACircle() {
        MosaicFixture.forgetScenes();
        List<JSurferRenderPanel> tiles = laidOutTiles(new JSurferPanelMosaic(2, 2, JSurferPanelMosaic.Layout.SECOND));
        Container mosaicPanel = tiles.get(0).getParent();
        Point centre = new Point(mosaicPanel.getWidth() / 2, mosaicPanel.getHeight() / 2);
        Set<Point> places = new HashSet<Point>();
        double radius = -1;
        for (JSurferRenderPanel tile : tiles) {
            Rectangle r = tile.getBounds();
            assertEquals(tile.getPreferredSize(), r.getSize());
            Point middle = new Point((int) r.getCenterX(), (int) r.getCenterY());
            places.add(middle);
            double distance = middle.distance(centre);
            if (radius < 0) {
                radius = distance;
            }
            // The two-pixel slack allows for tile bounds and the centre being rounded to whole
            // pixels.
            assertEquals(radius, distance, 2);
        }
        assertEquals(4, places.size());
        assertTrue(radius > 0);
        // "1" at the top, then clockwise: "2" on the right.
        Rectangle first = tiles.get(0).getBounds();
        Rectangle second = tiles.get(1).getBounds();
        assertTrue(first.getCenterY() < centre.y);
        assertTrue(second.getCenterX() > centre.x);
    }
}
