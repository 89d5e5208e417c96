package de.dorrorio.jsurfer.plugins.surferShuffle;

public
 class OperacionFade extends OperacionPolinomioBinaria {
	 private float elParametro;
		
		public OperacionFade(float unValor) {
			super();
			this.elParametro = unValor;
		}
		
		@Override
		public PolinomioXYZ aplicar(PolinomioXYZ unPolinomio, PolinomioXYZ unOtroPolinomio) {
			return null;
		}

		@Override
		public String toString(PolinomioXYZ unPolinomioA, PolinomioXYZ unPolinomioB) {
			String ret = "";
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
