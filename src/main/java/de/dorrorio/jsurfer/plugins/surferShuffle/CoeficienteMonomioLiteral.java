package de.dorrorio.jsurfer.plugins.surferShuffle;

public class CoeficienteMonomioLiteral extends CoeficienteMonomio {
	private float elCoeficiente;

	private CoeficienteMonomioLiteral() {
		// La idea es que esto no se use, y que se inicialice obligatoriamente
		// poniendo el valor en el constructor
	}

	public CoeficienteMonomioLiteral(float unCoeficienteMonomio) {
		this.elCoeficiente = unCoeficienteMonomio;
	}

	public CoeficienteMonomioLiteral(CoeficienteMonomioLiteral unCoeficienteMonomioLiteral) {
		this(unCoeficienteMonomioLiteral.floatValue());
	}

	public Object clone() {
		return new CoeficienteMonomioLiteral(this);
	}

	public String toString() {
		return elCoeficiente + "";
	}

	/**
	 * @return true, si el coeficiente es positivo, falso en otro caso.
	 */
	public boolean isPositivo() {
		// Strictly greater than 0, so zero is neither positive nor negative.
		boolean ret;
		if(this.elCoeficiente > 0)
			ret = true;
		else
			ret = false;
		return ret;
	}

	/**
	 * @return true, si el coeficiente es negativo, falso en otro caso.
	 */
	public boolean isNegativo() {
		boolean ret;
		if(this.elCoeficiente < 0)
			ret = true;
		else
			ret = false;
		return ret;
	}

	public boolean esCero() {
		return this.elCoeficiente == 0;
	}

	public float floatValue() {
		return this.elCoeficiente;
	}

	/**
	 * The value times 1000 is truncated toward zero, so 0.0012 and 0.0019 both hash to 1. Values
	 * equal under == always get the same hash.
	 */
	public int hashCode() {
		int ret = (int) (this.elCoeficiente * 1000);
		return ret;
	}

	public boolean equals(Object unOtroObjeto) {
		boolean ret;
		if(unOtroObjeto instanceof CoeficienteMonomioLiteral){
			CoeficienteMonomioLiteral otroCoeficiente = (CoeficienteMonomioLiteral) unOtroObjeto;
			ret = (this.elCoeficiente == otroCoeficiente.elCoeficiente);
		}else{
			ret = false;
		}
		return ret;
	}

	/**
	 * This changes the coefficient in place and returns the same object, so anyone holding this
	 * instance sees the new value. Clone first to keep the original. sumar works the same way.
	 */
	public INumeroReal multiplicar(float unNumero) {
		this.elCoeficiente *= unNumero;
		return this;
	}

	public INumeroReal multiplicar(INumeroReal unNumero) {
		return multiplicar(unNumero.floatValue());
	}

	public INumeroReal sumar(INumeroReal unNumero) {
		this.elCoeficiente += unNumero.floatValue();
		return this;
	}

	/**
	 * Siempre retorna 0; la comparacion por valor la hace
	 * compareTo(CoeficienteMonomio).
	 */
	public int compareTo(INumeroReal unO) {
		int ret = 0;
		return ret;
	}

	/**
	 * Orders by the sign of the float difference. For example, 2.5 against 1.0 gives 1, and equal
	 * values give 0.
	 */
	public int compareTo(CoeficienteMonomio unCoeficiente) {
		int ret;
		float comp = floatValue() - unCoeficiente.floatValue();
		if(comp < 0){
			ret = -1;
		}else if(comp > 0){
			ret = 1;
		}else
			ret = 0;
		return ret;
	}
}
