/*
 * Defines how two polynomials combine: building the combined polynomial, printing it, evaluating
 * it at a point and taking its partial derivative, each given both operands.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import javax.vecmath.Point3d;

public
 abstract class OperacionPolinomioBinaria {
	 public abstract PolinomioXYZ aplicar(PolinomioXYZ unPolinomio, PolinomioXYZ unOtroPolinomio);

	public abstract String toString(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB);

	public abstract double calcular(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB, Point3d unPunto);

	public abstract PolinomioXYZ getDerivadaParcial(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB, int unaVariable);
	
}
