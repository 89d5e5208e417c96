/*
 * Exercises the scene store kept as a gzip file. Scenes put under generated polynomials are saved,
 * read back through getGuardaEscenas and found again by an equal polynomial from a fresh
 * generator. With no file, the store starts empty and is written at once. A file it cannot read is
 * copied aside under a dated backup name and replaced.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.dorrorio.jsurfer.gui.JSurferRenderPanel;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.GeneradorPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomiosPorGrado1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.vecmath.Color3f;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuardaEscenasTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private static List<PolinomioGenerado> polinomios() {
        return new GeneradorPolinomios(new MetodoGeneracionPolinomiosPorGrado1(5)).getPolinomiosGenerados(2, 4, 4);
    }

    /**
     * Builds a scene whose front colour and scale follow from rojo, so stored scenes can be told
     * apart: for 0.5 the colour is (0.5, 0, 0) and the scale 5. The drag is the same on every
     * call, which lets the test rebuild the expected rotation.
     */
    private static JsurferScene escena(float rojo) {
        JSurferRenderPanel unPanel = new JSurferRenderPanel(10, 10);
        unPanel.getAlgebraicSurfaceRenderer().getFrontMaterial().setColor(new Color3f(rojo, 0, 0));
        unPanel.setScale(rojo * 10);
        unPanel.getRsd().startDrag(new java.awt.Point(0, 0));
        unPanel.getRsd().dragTo(new java.awt.Point(7, 3));
        return new JsurferScene(() -> unPanel);
    }

    @Test
    public void lasEscenasGuardadasSeEncuentranParaUnPolinomioIgual() throws Exception {
        // The sub folder does not exist yet, so the save must create it for this test to pass.
        String unNombre = new File(carpeta.getRoot(), "sub/escenas").getPath();
        List<PolinomioGenerado> unosPolinomios = polinomios();
        GuardaEscenas lasEscenas = new GuardaEscenas(unNombre);
        lasEscenas.put(unosPolinomios.get(0).getPolinomio(), escena(0.25f));
        lasEscenas.put(unosPolinomios.get(1).getPolinomio(), escena(0.5f));
        lasEscenas.guardarEnArchivo();

        GuardaEscenas lasLeidas = GuardaEscenas.getGuardaEscenas(unNombre);
        // The lookup uses polynomials from a second generation rather than those put in, so the
        // store is expected to match them by value.
        List<PolinomioGenerado> otrosPolinomios = polinomios();
        assertEquals(2, lasLeidas.getPolinomios().size());
        JsurferScene unaEscena = lasLeidas.get(otrosPolinomios.get(1).getPolinomio());
        assertEquals(new Color3f(0.5f, 0, 0), unaEscena.getFrontColor());
        assertEquals(5f, unaEscena.getEscala(), 0);
        assertEquals(escena(0.5f).getRSD().getRotation(), unaEscena.getRSD().getRotation());
    }

    @Test
    public void sinArchivoHayUnAlmacenVacioQueSeGuardaEnseguida() throws Exception {
        String unNombre = new File(carpeta.getRoot(), "nuevo").getPath();
        assertTrue(GuardaEscenas.getGuardaEscenas(unNombre).getPolinomios().isEmpty());
        // The file on disk is the given name plus .gz.
        assertTrue(new File(unNombre + ".gz").isFile());
    }

    @Test
    public void unArchivoDeOtraVersionSeCopiaYSeReemplaza() throws Exception {
        String unNombre = new File(carpeta.getRoot(), "viejo").getPath();
        try (OutputStream unOut = new GZIPOutputStream(new FileOutputStream(unNombre + ".gz"))) {
            // Writes a store whose root element is the class's full name but which holds a field
            // the class lacks, so it cannot be read back.
            unOut.write(("<" + GuardaEscenas.class.getName() + "><unCampoQueYaNoEsta>1</unCampoQueYaNoEsta></"
                    + GuardaEscenas.class.getName() + ">").getBytes(StandardCharsets.UTF_8));
        }
        byte[] elContenido = Files.readAllBytes(new File(unNombre + ".gz").toPath());

        assertTrue(GuardaEscenas.getGuardaEscenas(unNombre).getPolinomios().isEmpty());

        // The backup name is the store name, then bak, today's date as yyMMdd and .gz. It must
        // hold the old bytes unchanged, while the main file is rewritten.
        File laCopia = new File(unNombre + "bak" + new SimpleDateFormat("yyMMdd").format(new Date()) + ".gz");
        assertArrayEquals(elContenido, Files.readAllBytes(laCopia.toPath()));
        assertFalse(Arrays.equals(elContenido, Files.readAllBytes(new File(unNombre + ".gz").toPath())));
    }
}
