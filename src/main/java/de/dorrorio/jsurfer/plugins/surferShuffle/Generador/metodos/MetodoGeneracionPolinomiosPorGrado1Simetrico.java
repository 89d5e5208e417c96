/*
 * Method ID 4, wrapping a method 1 built with the same seed. After generation it adds the
 * polynomial's completarSimetrias result to it, and its description nests method 1's.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;
import de.dorrorio.jsurfer.plugins.surferShuffle.PolinomioXYZMonomios;

/**
 * @exclude
 * idem MetodoGeneracionPolinomiosPorGrado1 pero con simetrias
 * completas
 * 
 */
public class MetodoGeneracionPolinomiosPorGrado1Simetrico extends MetodoGeneracionPolinomiosCompuesto{
    public MetodoGeneracionPolinomiosPorGrado1Simetrico(long unaSemilla) {
		super(4, new MetodoGeneracionPolinomiosPorGrado1(unaSemilla));
	}

	@Override
	protected void aplicarMetodo(PolinomioGenerado unPolinomio) {
		// The symmetric terms are computed first and then summed into the same polynomial object.
		PolinomioXYZMonomios unasSimetrias=unPolinomio.getPolinomio().completarSimetrias();
		unPolinomio.getPolinomio().suma(unasSimetrias);
		
	}

	@Override
	public String getDescription() {
		return "ID " + elIDMetodo + " Metodo " + elMetodo.getDescription();
	}
}
