/*
 * Mutable float wrapper: multiplicar and sumar change the held value in place and return this same
 * object, so a caller that still needs the old value must clone it first.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

public class Float2 implements INumeroReal {
    float elFloat;
    public Float2(float unNumero) {
	this.elFloat=unNumero;
    }
    public Float2(Float2 unNumero) {
	this.elFloat=new Float(unNumero.elFloat);
    }
    public INumeroReal multiplicar(float unNumero) {
	elFloat*=unNumero;
	return this;
    }

    public INumeroReal multiplicar(INumeroReal unNumero) {
	return multiplicar(unNumero.floatValue());
    }

    public INumeroReal sumar(INumeroReal unNumero) {
	elFloat+=unNumero.floatValue();
	return this;
    }

    public float floatValue() {
	return elFloat;
    }

    public String toString() {
	return elFloat +"";
    }
    public Object clone() {
	return new Float2(this);
    }

}
