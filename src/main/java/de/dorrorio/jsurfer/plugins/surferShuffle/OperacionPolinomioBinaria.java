package de.dorrorio.jsurfer.plugins.surferShuffle;

public
 abstract class OperacionPolinomioBinaria {
	 public abstract PolinomioXYZ aplicar(PolinomioXYZ unPolinomio, PolinomioXYZ unOtroPolinomio);

	public abstract String toString(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB);
	
}
