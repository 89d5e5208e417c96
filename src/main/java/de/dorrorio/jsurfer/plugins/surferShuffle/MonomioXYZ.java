/*
 * Models one term coefficient * x^a * y^b * z^c of a polynomial in three variables, where the
 * coefficient is a CoeficienteMonomio object that several terms may share. Each constructor hands
 * the new term to GeneradorMonomios.setId, which can store an id through setID. Besides printing,
 * a term can tell from exponent parity and coefficient sign whether it is never negative, never
 * positive or takes both signs, list the terms made by permuting its exponents, return a partial
 * derivative as a new term and evaluate itself at a point. A static flag, mirrored into
 * PolinomioXYZMonomios, chooses whether printed factors are joined by '*'.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.CodificadorCombinatoria;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.GeneradorMonomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.ListaRotable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.vecmath.Point3d;

public class MonomioXYZ implements Comparable {
	
	private static boolean isMuestraProducto;
	/**
	 * Forwards the setting only when it changes, keeping both classes' flags in step.
	 */
	public static void setMuestraProducto(boolean unB) {
		if (isMuestraProducto != unB) {
			isMuestraProducto = unB;
			PolinomioXYZMonomios.setMuestraProducto(unB);
		}
	}
	
	private MonomioXYZ() {
	}

	/**
	 * One shared instance gives coefficient 1 to every term built without one; multiplicar clones
	 * before changing, so this shared value is not altered there.
	 */
	private static CoeficienteMonomio elCoeficienteDefault = new CoeficienteMonomioLiteral(1F);
	int elG_x;
	int elG_y;
	int elG_z;
	CoeficienteMonomio elCoeficiente;
	private Long elID;

	public MonomioXYZ(int unG_x, int unG_y, int unG_z) {
		this(unG_x, unG_y, unG_z, elCoeficienteDefault);
	}

	public MonomioXYZ(int unG_x, int unG_y, int unG_z, float unCoeficienteMonomio) {
		this(unG_x, unG_y, unG_z, new CoeficienteMonomioLiteral(unCoeficienteMonomio));
	}

	public MonomioXYZ(int unG_x, int unG_y, int unG_z, CoeficienteMonomio unCoeficiente) {
		this.elG_x = unG_x;
		this.elG_y = unG_y;
		this.elG_z = unG_z;
		// A default coefficient is set before GeneradorMonomios.setId sees the half-built term, so
		// it never meets a null coefficient; the real one is put in afterwards.
		this.elCoeficiente = elCoeficienteDefault;
		GeneradorMonomios.setId(this);
		this.elCoeficiente = unCoeficiente;
	}

	public MonomioXYZ(MonomioXYZ unMonomioXYZ) {
		this.elG_x = unMonomioXYZ.elG_x;
		this.elG_y = unMonomioXYZ.elG_y;
		this.elG_z = unMonomioXYZ.elG_z;
		this.elCoeficiente = elCoeficienteDefault;
		GeneradorMonomios.setId(this);
		this.elCoeficiente = unMonomioXYZ.elCoeficiente;
	}

	@Override
	public String toString() {
		String ret = "";
		// Example: exponents 2,1,0 with coefficient -1.0 print as -x^2y, or -x^2*y with the
		// product flag on; coefficient 3.0 gives 3.0*x^2y; degree 0 prints only the coefficient.
		int unGrado = this.getGrado();
		if (unGrado > 0) {
			if (this.elG_x > 0) {
				if (this.elG_x == 1) {
					ret += "x";
				} else {
					ret += "x^" + this.elG_x;
				}
			}
			if (this.elG_y > 0) {
				if (ret.length() > 0) {
					ret += isMuestraProducto ? "*" : "";
				}
				if (this.elG_y == 1) {
					ret += "y";
				} else {
					ret += "y^" + this.elG_y;
				}
			}
			if (this.elG_z > 0) {
				if (ret.length() > 0) {
					ret += isMuestraProducto ? "*" : "";
				}
				if (this.elG_z == 1) {
					ret += "z";
				} else {
					ret += "z^" + this.elG_z;
				}
			}
			String unStringCoeficient = this.elCoeficiente.toString();
			// The check goes by the coefficient's text, so only values printing exactly as 1.0 or
			// -1.0 are hidden or turned into a bare minus sign.
			if (!unStringCoeficient.equals("1.0")) {
				if (unStringCoeficient.equals("-1.0")) {
					ret = "-" + ret;
				} else {
					ret = this.elCoeficiente + "*" + ret;
				}
			}
		} else {
			ret = "" + this.elCoeficiente;
		}
		return ret;
	}
	
	public Long getID() {
		return elID;
	}

	/**
	 * Returns the sum of both coefficients as a number; neither term is changed and the exponents
	 * are not compared.
	 */
	public double merge(MonomioXYZ unMonomio) {
		return this.elCoeficiente.floatValue() + unMonomio.elCoeficiente.floatValue();
	}

	/**
	 * Multiplica una copia del coeficiente, que puede estar compartido con otros monomios.
	 */
	public void multiplicar(CoeficienteMonomio unCoeficiente) {
		CoeficienteMonomio unaCopia = (CoeficienteMonomio) this.elCoeficiente.clone();
		unaCopia.multiplicar(unCoeficiente);
		this.elCoeficiente = unaCopia;
	}

	public void setCoeficiente(CoeficienteMonomio unCoeficiente) {
		this.elCoeficiente = unCoeficiente;
	}

	/**
	 * True only when every exponent is even and the coefficient is positive, so the term is
	 * nowhere negative; isNegativo mirrors this for negative coefficients.
	 */
	public boolean isPositivo() {
		if (this.gradosPares() && this.elCoeficiente.isPositivo()) {
			return true;
		} else {
			return false;
		}
	}

	private boolean gradosPares() {
		boolean ret = this.elG_x % 2 == 0;
		ret &= this.elG_y % 2 == 0;
		ret &= this.elG_z % 2 == 0;
		return ret;
	}

	public boolean isNegativo() {
		if (this.gradosPares() && this.elCoeficiente.isNegativo()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any odd exponent, as in x^3*y^2, makes this true; the coefficient is not looked at.
	 */
	public boolean isPositivoYNegativo() {
		return !this.gradosPares();
	}

	public void setID(long unID) {
		this.elID = unID;
	}

	public CoeficienteMonomio getCoeficiente() {
		return this.elCoeficiente;
	}
	
	/**
	 * Compares exponents and coefficients; the id is not part of equality.
	 */
	public boolean equals(Object otroObjeto) {
		boolean ret = true;
		if (otroObjeto instanceof MonomioXYZ) {
			MonomioXYZ otroMonomio = (MonomioXYZ) otroObjeto;
			ret &= this.elG_x == otroMonomio.elG_x;
			ret &= this.elG_y == otroMonomio.elG_y;
			ret &= this.elG_z == otroMonomio.elG_z;
			ret &= this.elCoeficiente.equals(otroMonomio.elCoeficiente);
		} else {
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Example: exponents 1,2,0 give 7 + 22 = 29, multiplied by the coefficient's hash.
	 */
	public int hashCode() {
		int ret = 0;
		ret += this.elG_x*7;
		ret += this.elG_y*11;
		ret += this.elG_z*19;
		ret *= this.elCoeficiente.hashCode();
		return ret;
	}
	
	/**
	 * Orders first by total degree, then by the difference in x exponents, then y, then by
	 * coefficient; anything that is not a MonomioXYZ compares as 0.
	 */
	public int compareTo(Object otroObjeto) {
		int ret = 0;
		if (otroObjeto instanceof MonomioXYZ) {
			MonomioXYZ otroMonomio = (MonomioXYZ) otroObjeto;
			if (this.getGrado() < otroMonomio.getGrado()) {
				ret = -1;
			} else if (this.getGrado() > otroMonomio.getGrado()) {
				ret = 1;
			} else {
				ret = this.elG_x - (otroMonomio.elG_x);
				if (ret == 0) { // Salgo tempranamente, si sé que ya diferí
					ret = this.elG_y - (otroMonomio.elG_y);
				}
				if (ret == 0) {
					ret &= this.elG_z - (otroMonomio.elG_z);
				}
				if (ret == 0) {
					ret = this.elCoeficiente.compareTo(otroMonomio.elCoeficiente);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Permutes the exponent list by each index the codificador counts for three items and keeps
	 * each distinct result once, all sharing this term's coefficient object. Example: exponents
	 * 2,2,1 can only yield 2,2,1, then 2,1,2 and 1,2,2.
	 */
	public Set<MonomioXYZ> getSimetrias() {
		Set<MonomioXYZ> ret = new HashSet<MonomioXYZ>();
		Integer unX = new Integer(this.elG_x);
		Integer unY = new Integer(this.elG_y);
		Integer unZ = new Integer(this.elG_z);
		ListaRotable unaLista = new ListaRotable(unX);
		unaLista.add(unY);
		unaLista.add(unZ);
		CodificadorCombinatoria unCodificador = new CodificadorCombinatoria();
		for (int i=0; i < unCodificador.cantidadPermutaciones(3); i++) {
			List<Integer> unaListaPermutada = unCodificador.permutarLista(unaLista, i);
			MonomioXYZ unNuevoMonomio = new MonomioXYZ(unaListaPermutada.get(0).intValue(), unaListaPermutada.get(1).intValue(), unaListaPermutada.get(2).intValue());
			if (!ret.contains(unNuevoMonomio)) {
				unNuevoMonomio.setCoeficiente(this.getCoeficiente());
				ret.add(unNuevoMonomio);
			}
		}
		return ret;
	}

	public int getGrado() {
		return this.elG_x + this.elG_y + this.elG_z;
	}

	/**
	 * Example: 3x^2y with variable 0 gives 6xy. A variable with exponent 0 gives coefficient 0
	 * while max keeps the exponent at 0; an index other than 0, 1 or 2 returns an unchanged copy.
	 * The result always has a literal float coefficient.
	 */
	public MonomioXYZ getDerivadaParcial(int unaVariable) {
		int xDer = this.elG_x;
		int yDer = this.elG_y;
		int zDer = this.elG_z;
		float coefDer = this.elCoeficiente.floatValue();
		switch (unaVariable) {
			case 0:
				coefDer *= this.elG_x;
				xDer = Math.max(xDer - 1, 0);
				break;
			case 1:
				coefDer *= this.elG_y;
				yDer = Math.max(yDer - 1, 0);
				break;
			case 2:
				coefDer *= this.elG_z;
				zDer = Math.max(zDer - 1, 0);
				break;
		}
		MonomioXYZ ret = new MonomioXYZ(xDer, yDer, zDer, coefDer);
		return ret;
	}

	/**
	 * Math.pow(v, 0) is 1 even for v = 0, so absent variables do not zero the product at the
	 * origin.
	 */
	public double calcular(Point3d unPunto) {
		double ret = this.elCoeficiente.floatValue() *
				Math.pow(unPunto.getX(), this.elG_x) *
				Math.pow(unPunto.getY(), this.elG_y) *
				Math.pow(unPunto.getZ(), this.elG_z)
				;
		return ret;
	}

}
