/*
 * Runs the package's command-line programs with System.out redirected to a buffer and checks what
 * they print. System.out and the log4j setup are put back after each test. A last test draws
 * floats from a named generator and checks their range.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.GeneradorPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.NonPersistentRandomGenerator;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.ExportadorFuncionesDensidadMetodos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.apache.log4j.LogManager;
import org.junit.After;
import org.junit.Test;

public class ProgramasTest {

	/**
	 * Taken when JUnit builds the test instance, before any test replaces System.out.
	 */
	private final PrintStream laSalida = System.out;

	/** Lo que el programa escribe en la consola. */
	private String salidaDe(Runnable unPrograma) {
		ByteArrayOutputStream unaSalida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(unaSalida, true));
		unPrograma.run();
		System.out.flush();
		return unaSalida.toString();
	}

	@After
	public void restaurar() {
		System.setOut(laSalida);
		LogManager.resetConfiguration();
	}

	@Test
	public void generadorPolinomiosMuestraLosPolinomiosGenerados() {
		String laSalida = salidaDe(() -> GeneradorPolinomios.main(new String[0]));
		assertTrue(laSalida, laSalida.contains("la ecuacion no 2 de grado 2: "));
		assertTrue(laSalida.contains(" de grado 7: "));
	}

	@Test
	public void exportadorEscribeLasDensidadesDeCadaMetodo() {
		String[] lasLineas = salidaDe(() -> ExportadorFuncionesDensidadMetodos.main(new String[0])).split("\\R");
		// Counts lines of the form method;number;number, where the method is 1 to 4 and the second
		// number may carry an exponent; exactly 4000 are expected.
		assertEquals(4000, Arrays.stream(lasLineas).filter(l -> l.matches("[1-4];[0-9.]+;[0-9.E-]+")).count());
		assertTrue(Arrays.asList(lasLineas).contains("1;0.75;0.3"));
	}

	@Test
	public void fibonacciEscribeLosTerminosSinDesbordar() {
		String laSalida = salidaDe(() -> FibonacciGenerator.main(new String[0]));
		// The term printed just before segmentado is far beyond the range of a long, so it has to
		// be printed exactly as a whole number.
		assertTrue(laSalida.contains("354224848179261915075573147844013817084101\nsegmentado"));
	}

	@Test
	public void nextFloatQuedaEnElRangoPedido() {
		NonPersistentRandomGenerator unGenerador = new NonPersistentRandomGenerator("rango", 5);
		for (int i = 0; i < 100; i++) {
			float unValor = unGenerador.nextFloat(1, 2, 100);
			assertTrue("" + unValor, unValor >= 1 && unValor < 2);
		}
	}
}
