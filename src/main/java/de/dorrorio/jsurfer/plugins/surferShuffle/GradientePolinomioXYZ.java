/*
 * Builds the gradient of a PolinomioXYZ. The constructor computes the three partial derivatives
 * once, in index order 0, 1, 2, and calcularGradiente evaluates each of them at a point to form
 * the x, y and z components.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import java.util.List;
import java.util.Vector;

import javax.vecmath.Point3d;

public class GradientePolinomioXYZ {
	List<PolinomioXYZ> lasDerivadasParciales = new Vector<PolinomioXYZ>();

	public GradientePolinomioXYZ(PolinomioXYZ unPolinomio) {
		initDerivadasParciales(unPolinomio);
	}

	private void initDerivadasParciales(PolinomioXYZ unPolinomio) {
		lasDerivadasParciales.add(unPolinomio.getDerivadaParcial(0));
		lasDerivadasParciales.add(unPolinomio.getDerivadaParcial(1));
		lasDerivadasParciales.add(unPolinomio.getDerivadaParcial(2));
	}

	public Point3d calcularGradiente(Point3d unPunto) {
		return new Point3d(lasDerivadasParciales.get(0).calcular(unPunto),
				lasDerivadasParciales.get(1).calcular(unPunto),
				lasDerivadasParciales.get(2).calcular(unPunto));
	}

}
