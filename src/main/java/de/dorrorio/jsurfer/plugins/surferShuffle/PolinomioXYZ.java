package de.dorrorio.jsurfer.plugins.surferShuffle;

import javax.vecmath.Point3d;

public
 abstract class PolinomioXYZ {
	 public abstract String toString();

	/**
	 * Variables 0, 1 and 2 are x, y and z.
	 */
	public abstract PolinomioXYZ getDerivadaParcial(int unaVariable);

	public abstract double calcular(Point3d unPunto);
}
