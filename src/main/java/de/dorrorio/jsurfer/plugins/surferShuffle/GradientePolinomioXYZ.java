package de.dorrorio.jsurfer.plugins.surferShuffle;

import java.util.List;
import java.util.Vector;

import javax.vecmath.Point3d;

public class GradientePolinomioXYZ {
	List<PolinomioXYZ> lasDerivadasParciales = new Vector<PolinomioXYZ>();

	public GradientePolinomioXYZ(PolinomioXYZ unPolinomio) {
		initDerivadasParciales(unPolinomio);
	}

	// PolinomioXYZ no ofrece getDerivadaParcial(int)
	private void initDerivadasParciales(PolinomioXYZ xyz) {
		throw new Error("Unresolved compilation problems: \n\tThe method getDerivadaParcial(int) is undefined for the type PolinomioXYZ\n\tThe method getDerivadaParcial(int) is undefined for the type PolinomioXYZ\n\tThe method getDerivadaParcial(int) is undefined for the type PolinomioXYZ\n");
	}

	// PolinomioXYZ no ofrece calcular(Point3d)
	public Point3d calcularGradiente(Point3d unPunto) {
		throw new Error("Unresolved compilation problems: \n\tThe method calcular(Point3d) is undefined for the type PolinomioXYZ\n\tThe method calcular(Point3d) is undefined for the type PolinomioXYZ\n\tThe method calcular(Point3d) is undefined for the type PolinomioXYZ\n\tSyntax error, insert \";\" to complete BlockStatements\n");
	}

}
