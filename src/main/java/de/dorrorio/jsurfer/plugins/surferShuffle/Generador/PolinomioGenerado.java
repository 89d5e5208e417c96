/*
 * Pairs a PolinomioXYZMonomios with the CaracteristicasPolinomio that go with it, so both are
 * carried and combined together. suma merges another pair by passing its polynomial to
 * elPolinomio.suma and then its characteristics to sumaCaracteristicas, and toString prints both
 * inside angle brackets.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.PolinomioXYZMonomios;

public class PolinomioGenerado {
	private PolinomioXYZMonomios elPolinomio;
	private CaracteristicasPolinomio lasCaracteristicas;
	
	public PolinomioGenerado(PolinomioXYZMonomios unPolinomio, CaracteristicasPolinomio unasCaracteristicas){
		elPolinomio=unPolinomio;
		lasCaracteristicas=unasCaracteristicas;
	}
	public PolinomioGenerado(long unaSemilla) {
		this(new PolinomioXYZMonomios(),new CaracteristicasPolinomio(unaSemilla));
	}
	public PolinomioXYZMonomios getPolinomio() {
		return elPolinomio;
	}
	public CaracteristicasPolinomio getCaracteristicas() {
		return lasCaracteristicas;
	}
	/**
	 * Suma a este polinomio el polinomio y las caracteristicas de unPolinomio.
	 * @param unPolinomio
	 */
	public void suma(PolinomioGenerado unPolinomio) {
		elPolinomio.suma(unPolinomio.getPolinomio());
		lasCaracteristicas.sumaCaracteristicas(unPolinomio.getCaracteristicas());
	}
	public void setCaracteristicas(CaracteristicasPolinomio unasCaracteristicasPolinomio) {
		// Replaces only the characteristics reference; elPolinomio is left as it is.
		lasCaracteristicas=unasCaracteristicasPolinomio;
	}
	public String toString(){
		String ret ="<" + elPolinomio.toString()+ " | Car: " +lasCaracteristicas.toString()+">"; 
		return ret;
	}
}
