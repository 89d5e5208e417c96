/*
 * Prints the first 101 Fibonacci numbers starting from 1 as one unbroken digit string, then cuts
 * that string into numbered six-digit segments.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import java.math.BigInteger;

public class FibonacciGenerator {



	public static void main(String [] args)
	    {
		int n=100;
		BigInteger fAnt= BigInteger.ZERO;
		BigInteger f= BigInteger.ONE;
		String cadena=""+f;

		System.out.print(f);
		for (int i = 0; i < n; i++) {
			BigInteger fNuevo=f.add(fAnt);
			fAnt=f;
			f=fNuevo;
			System.out.print(f);
			cadena+=f;
		}
		int digitos=6;
		int cont=0;
		System.out.println("\nsegmentado: ");
		// Segments are numbered from 1, and a final remainder shorter than six digits is not
		// printed.
		for (int i = 0; i < cadena.length(); i+=digitos) {
			cont++;
			if (i+digitos<=cadena.length()) {
				String subCadenaActual = cadena.substring(i, i+digitos);
				System.out.println(cont + ": " + subCadenaActual);
			}
		}
	    }
}
