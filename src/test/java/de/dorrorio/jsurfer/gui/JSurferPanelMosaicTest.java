/*
 * Drives a 2 by 2 JSurferPanelMosaic through a MosaicFixture: it clicks controls by their text,
 * types into labelled fields and reads the pixels of the tile panels. Expected polynomials are
 * regenerated with BrowserPolinomiosGenerados for the same seed, degree and count, so checks
 * compare against the generated set, not against fixed strings. Each test starts with the stored
 * scenes forgotten and a new window.
 */
package de.dorrorio.jsurfer.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.BrowserPolinomiosGenerados;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomiosPorGrado1;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.vecmath.Color3f;

import org.junit.Before;
import org.junit.Test;

import com.bric.swing.ColorPicker;

public class JSurferPanelMosaicTest {

    /**
     * The background a tile must show for a rejected expression; Color.equals compares the exact
     * RGB and alpha.
     */
    private static final Color REJECTED = new Color(255, 90, 90).brighter();

    private MosaicFixture window;

    @Before
    public void newWindow() {
        // Forgets scenes stored by earlier tests, since a new window shows them again, as the
        // store test checks.
        MosaicFixture.forgetScenes();
        window = new MosaicFixture(new JSurferPanelMosaic(2, 2, JSurferPanelMosaic.Layout.FIRST_WITH_SAVE));
    }

    /** The polynomials that the window generates for a seed, a degree and a count. */
    private static List<PolinomioGenerado> set(int seed, int degree, int count) {
        // Builds the polynomial set for a seed, a degree and a count; set(1, 9, 70) is the set
        // that a new window is checked against.
        return new BrowserPolinomiosGenerados(new MetodoGeneracionPolinomiosPorGrado1(seed), seed, degree, degree, count).getPolinomios();
    }

    private static Set<String> texts(List<PolinomioGenerado> polynomials) {
        Set<String> texts = new HashSet<String>();
        for (PolinomioGenerado p : polynomials) {
            // Polynomials are compared through their toString text, the same text as the
            // expression field.
            texts.add(p.getPolinomio().toString());
        }
        return texts;
    }

    @Test
    public void startFillsEveryTileWithADifferentGeneratedSurface() throws Exception {
        List<JSurferRenderPanel> tiles = window.tiles();
        // Two rows by two columns give 4 tiles.
        assertEquals(4, tiles.size());
        Set<String> pictures = new HashSet<String>();
        for (JSurferRenderPanel tile : tiles) {
            assertEquals(Color.WHITE, tile.getBackground());
            // Each pixel array becomes a string so the set counts distinct pictures; 4 entries
            // means no two tiles look alike.
            pictures.add(Arrays.toString(MosaicFixture.pixels(tile)));
        }
        assertEquals(4, pictures.size());
        assertTrue(texts(set(1, 9, 70)).contains(window.expression().getText()));
    }

    @Test
    public void arrowsStepThroughTheSetInTheCurrentTile() throws Exception {
        JSurferRenderPanel current = window.mosaic.getRenderer();
        String first = window.expression().getText();
        int[] firstPicture = MosaicFixture.pixels(current);
        window.click(">>");
        // A step forward changes both the expression and the picture.
        assertNotEquals(first, window.expression().getText());
        assertFalse(Arrays.equals(firstPicture, MosaicFixture.pixels(current)));
        window.click("<<");
        // One step back restores the same text and exactly the same pixels.
        assertEquals(first, window.expression().getText());
        assertArrayEquals(firstPicture, MosaicFixture.pixels(current));
    }

    @Test
    public void aPickedFrontColourIsKeptWithItsPolynomial() throws Exception {
        JSurferRenderPanel current = window.mosaic.getRenderer();
        // The first ColorPicker found is taken as the front colour; setting it must reach the
        // renderer's front material at once.
        ColorPicker front = MosaicFixture.all(window.mosaic, ColorPicker.class).get(0);
        front.setRGB(0, 0, 255);
        Color3f blue = new Color3f(Color.BLUE);
        assertEquals(blue, current.getAlgebraicSurfaceRenderer().getFrontMaterial().getColor());
        // At least one pixel of the redrawn tile must be exactly blue.
        assertTrue(Arrays.stream(MosaicFixture.pixels(current)).anyMatch(p -> p == Color.BLUE.getRGB()));

        window.click(">>");
        // The next polynomial has its own colour, and stepping back brings blue back, so the
        // colour is kept per polynomial.
        assertNotEquals(blue, current.getAlgebraicSurfaceRenderer().getFrontMaterial().getColor());
        window.click("<<");
        assertEquals(blue, current.getAlgebraicSurfaceRenderer().getFrontMaterial().getColor());
    }

    @Test
    public void aStartOrGenerarKeepsTheScenesStoredForTheTilesItFills() throws Exception {
        // Two steps back, that polynomial gets a blue front colour, then >> steps away from it.
        window.click("<<");
        window.click("<<");
        String second = window.expression().getText();
        MosaicFixture.all(window.mosaic, ColorPicker.class).get(0).setRGB(0, 0, 255);
        window.click(">>");

        // A second window opens without forgetting scenes and must show that polynomial and its
        // blue at the same place, both right after start and again after generar.
        window = new MosaicFixture(new JSurferPanelMosaic(2, 2, JSurferPanelMosaic.Layout.FIRST_WITH_SAVE));
        for (String refill : new String[] {"a start", "generar"}) {
            if (refill.equals("generar")) {
                window.click("generar");
            }
            window.click("<<");
            window.click("<<");
            // The message names the pass, "a start" or "generar", that failed.
            assertEquals(refill, second, window.expression().getText());
            assertEquals(refill, new Color3f(Color.BLUE), window.mosaic.getRenderer().getAlgebraicSurfaceRenderer().getFrontMaterial().getColor());
        }
    }

    @Test
    public void theExpressionFieldIsDrawnOrRejected() throws Exception {
        JSurferRenderPanel current = window.mosaic.getRenderer();
        // Color3f.get() gives an AWT Color, so front and back compare as packed RGB ints.
        int front = current.getAlgebraicSurfaceRenderer().getFrontMaterial().getColor().get().getRGB();
        int back = current.getAlgebraicSurfaceRenderer().getBackMaterial().getColor().get().getRGB();
        window.mosaic.setSurfaceExpression("x^2+y^2+z^2-4");
        BufferedImage img = MosaicFixture.image(current);
        int w = img.getWidth();
        int h = img.getHeight();
        // For this sphere the centre shows the front colour and the point 90% across the middle
        // row shows the back colour.
        assertEquals(front, img.getRGB(w / 2, h / 2));
        assertEquals(back, img.getRGB(w * 9 / 10, h / 2));
        // The corner pixel is 0 in ARGB, fully transparent, so the white panel background shows
        // through.
        assertEquals(0, img.getRGB(0, 0));
        assertEquals(Color.WHITE, current.getBackground());

        // A syntax error, the empty string and the named number a are each rejected, and each
        // turns the background REJECTED.
        for (String rejected : new String[] {"x^2+*y", "", "x^2+a*y^2"}) {
            window.mosaic.setSurfaceExpression(rejected);
            assertEquals(rejected, REJECTED, current.getBackground());
        }
        // A valid expression after a rejected one turns the background white again.
        window.mosaic.setSurfaceExpression("x-y");
        assertEquals(Color.WHITE, current.getBackground());
    }

    @Test
    public void generarShowsTheNewSetInEveryTile() throws Exception {
        List<int[]> before = new ArrayList<int[]>();
        for (JSurferRenderPanel tile : window.tiles()) {
            before.add(MosaicFixture.pixels(tile));
        }
        // Field labels are given exactly as shown, colon and trailing blank included.
        window.field("grado: ").setText("3");
        window.click("generar");
        List<JSurferRenderPanel> tiles = window.tiles();
        for (int i = 0; i < tiles.size(); i++) {
            // Every tile must change picture; the message names the tile that failed.
            assertFalse("tile " + i, Arrays.equals(before.get(i), MosaicFixture.pixels(tiles.get(i))));
        }
        // The seed stays 1 and the count 70, and only the degree is 3.
        assertTrue(texts(set(1, 3, 70)).contains(window.expression().getText()));
    }

    @Test
    public void generarImagenesWritesOneImagePerPolynomialOfTheTypedSeed() throws Exception {
        // Seed 7, count 3 and degree 4 are typed, but no set is generated yet.
        window.field("semilla: ").setText("7");
        window.field("cantidad: ").setText("3");
        window.field("grado: ").setText("4");
        List<PolinomioGenerado> expected = set(7, 4, 3);
        Set<String> names = new HashSet<String>();
        for (PolinomioGenerado p : expected) {
            names.add(p.getCaracteristicas().getNombreArchivoPropuesto() + ".png");
        }
        File folder = new File(".");
        // Deletes files from earlier runs whose names hold "S0007G04", so the listing below holds
        // only this run's files.
        for (File f : folder.listFiles((d, name) -> name.contains("S0007G04"))) {
            f.delete();
        }

        window.click("generar \n Imagenes");

        // One name is written out literally, so the file naming is checked itself, not only
        // matched against the generator.
        assertTrue(names.contains("sur_M0001S0007G04ID0001.png"));
        // Exactly the expected files exist afterwards, no more and no fewer.
        assertEquals(names, new HashSet<String>(Arrays.asList(folder.list((d, name) -> name.contains("S0007G04")))));
        Rectangle tile = new Rectangle(window.tiles().get(0).getPreferredSize());
        for (String name : names) {
            BufferedImage img = ImageIO.read(new File(folder, name));
            // Each image has the tile's preferred size, the size JSurferRenderPanel draws at
            // before it is laid out.
            assertEquals(tile, new Rectangle(img.getWidth(), img.getHeight()));
        }

        // After generar the window shows the typed set: the current polynomial plus two steps back
        // give all 3 texts.
        window.click("generar");
        Set<String> shown = new HashSet<String>();
        shown.add(window.expression().getText());
        for (int i = 1; i < expected.size(); i++) {
            window.click("<<");
            shown.add(window.expression().getText());
        }
        assertEquals(texts(expected), shown);
    }
}
