package de.dorrorio.jsurfer.plugins.surferShuffle;

/**
 * compareTo(CoeficienteMonomio) is a separate overload; sorting through Comparable calls
 * compareTo(INumeroReal) instead.
 */
public abstract class CoeficienteMonomio
implements INumeroReal, Comparable<INumeroReal>
{

	/**
	 * @return true, si el coeficiente es positivo, falso en otro caso.
	 */
	public abstract boolean isPositivo();

	/**
	 * @return true, si el coeficiente es negativo, falso en otro caso.
	 */
	public abstract boolean isNegativo();

	public abstract float floatValue();

	public abstract int hashCode();

	public abstract boolean equals(Object unOtroObjeto);

	public abstract Object clone();

	public abstract int compareTo(CoeficienteMonomio unCoeficiente);

	/**
	 * @return true, si el coeficiente es cero, falso en otro caso.
	 */
	public abstract boolean esCero();

}
