/*
 * A polynomial formed from two operands and a binary operation; it keeps no result of its own and
 * passes every call to the operation together with both operands.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import javax.vecmath.Point3d;

public
 class PolinomioXYZCompuesto extends PolinomioXYZ {
		protected	PolinomioXYZ elPolinomioA;
		protected PolinomioXYZ elPolinomioB;
		protected OperacionPolinomioBinaria laOperacion;
		
		public PolinomioXYZCompuesto(PolinomioXYZ unPolinomio, PolinomioXYZ otroPolinomio, OperacionPolinomioBinaria unaOperacion) {
			super();
			this.elPolinomioA = unPolinomio;
			this.elPolinomioB = otroPolinomio;
			this.laOperacion = unaOperacion;
		}
		
		public String toString() {
			return this.laOperacion.toString(this.elPolinomioA, this.elPolinomioB);
		}

		/**
		 * The derivative's form depends on the operation; OperacionFade, for instance, returns a
		 * new composite of the operands' derivatives.
		 */
		public PolinomioXYZ getDerivadaParcial(int unaVariable) {
			return this.laOperacion.getDerivadaParcial(this.elPolinomioA, this.elPolinomioB, unaVariable);
		}

		public double calcular(Point3d unPunto) {
			return this.laOperacion.calcular(this.elPolinomioA, this.elPolinomioB, unPunto);
		}
	}
