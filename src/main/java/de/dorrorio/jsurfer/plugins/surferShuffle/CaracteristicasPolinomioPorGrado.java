package de.dorrorio.jsurfer.plugins.surferShuffle;

public class CaracteristicasPolinomioPorGrado extends CaracteristicasPolinomio {
	int[] laCantidadMonomiosPorGrado;

	public CaracteristicasPolinomioPorGrado(int unGrado) {
		super(0, unGrado);
		this.laCantidadMonomiosPorGrado = new int[unGrado];
	}

	/**
	 * This overloads the parent method and does not call it, so degree and complexity are not
	 * merged here. Counts are added index by index over this array's length, and a shorter other
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	public void sumaCaracteristicas(CaracteristicasPolinomioPorGrado unasCaracteristicas) {
		// Ojo falta que sea general y no solo hasta el grado
		for (int i = 0; i < laCantidadMonomiosPorGrado.length; i++) {
			int otraCantMonomiosXGrado = unasCaracteristicas.laCantidadMonomiosPorGrado[i];
			this.laCantidadMonomiosPorGrado[i] += otraCantMonomiosXGrado;
		}
	}

	public String toString()
	{
		String ret = super.toString();

		// Example: counts {2,0,5} append "| CantGrado:0->2,1->0,2->5".
		ret += "| CantGrado:";
		String  retCant ="";
		// Ojo falta que sea general y no solo hasta el grado
		for (int i = 0; i < laCantidadMonomiosPorGrado.length; i++) {

			if (retCant.length()>0) retCant +=",";
			retCant = retCant  + i + "->" + laCantidadMonomiosPorGrado[i];
		}


		ret += retCant;
		return ret;
	}

}
