/*
 * Arithmetic contract for real values; the implementations shown update themselves and return
 * this.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

public interface INumeroReal {
    INumeroReal multiplicar(float unNumero);
    INumeroReal multiplicar(INumeroReal unNumero);
    INumeroReal sumar(INumeroReal unNumero);
    float floatValue();
    Object clone();
}
