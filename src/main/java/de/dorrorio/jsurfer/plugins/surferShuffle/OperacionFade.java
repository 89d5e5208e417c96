/*
 * Blends two polynomials as t*A + (1-t)*B; aplicar wraps both in a PolinomioXYZCompuesto that
 * calls back into this operation for evaluation, derivatives and printing.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import javax.vecmath.Point3d;

public
 class OperacionFade extends OperacionPolinomioBinaria {
	 private float elParametro;
		
		public OperacionFade(float unValor) {
			super();
			this.elParametro = unValor;
		}
		
		@Override
		public PolinomioXYZ aplicar(PolinomioXYZ unPolinomio, PolinomioXYZ unOtroPolinomio) {
			return new PolinomioXYZCompuesto(unPolinomio, unOtroPolinomio, this);
		}

		/**
		 * t*A + (1-t)*B, con t el parametro.
		 */
		@Override
		public double calcular(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB, Point3d unPunto) {
			return this.elParametro * unPolinomioA.calcular(unPunto)
					+ (1F - this.elParametro) * unPolinomioB.calcular(unPunto);
		}

		/**
		 * Como el fade es lineal, su derivada es el mismo fade de las derivadas.
		 */
		@Override
		public PolinomioXYZ getDerivadaParcial(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB, int unaVariable) {
			return aplicar(unPolinomioA.getDerivadaParcial(unaVariable), unPolinomioB.getDerivadaParcial(unaVariable));
		}

		@Override
		public String toString(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB) {
			String ret = "";
			// A term whose weight is 0 or below is left out: t = 0.25 prints 0.25*(A)+0.75*(B),
			// while t = 1 prints only 1.0*(A).
			if (this.elParametro > 0) {
				ret += this.elParametro + "*(" + unPolinomioA.toString() + ")";
			}
			if (1F - this.elParametro > 0) {
				if (ret.length() > 0) {
					ret += "+";
				}
				ret += (1F - this.elParametro) + "*(" + unPolinomioB.toString() + ")";
			}
			return ret;
		}
	}
