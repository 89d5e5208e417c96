/*
 * Checks that two empty rotating lists are equal and differ from one of size 3, and that toArray,
 * given a too short Integer array, returns a new Integer array holding 1, 2, 3.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ListaRotableTest {

	@Test
	public void unaListaSinEspecialSeComparaConOtra() {
		assertEquals(new ListaRotable(), new ListaRotable());
		assertNotEquals(new ListaRotable(), new ListaRotable(3));
	}

	@Test
	public void toArrayConUnArregloCortoDevuelveUnoNuevoDelMismoTipo() {
		Integer[] losElementos = (Integer[]) new ListaRotable(3).toArray(new Integer[0]);
		assertArrayEquals(new Integer[] {1, 2, 3}, losElementos);
	}
}
