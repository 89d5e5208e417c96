/*
 * Holds a seeded list of generated polynomials and a cursor that steps through it. The constructor
 * seeds the generation method, turns on product-style display for every PolinomioXYZMonomios and
 * MonomioXYZ, and builds the full list at once, for each degree from unGradoMin to unGradoMax.
 * setearProximoPolinomio moves and clamps the cursor and caches the polynomial it lands on. The
 * other getters read that cached state.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.PolinomioXYZMonomios;

import java.util.List;

public class BrowserPolinomiosGenerados {
 
	private GeneradorPolinomios elGeneradorPolinomios;
	private List<PolinomioGenerado> losPolinomios;
	private PolinomioGenerado elPolinomioActual;
	private int elNumeroPolinomioActual;
	
	public BrowserPolinomiosGenerados(MetodoGeneracionPolinomios unMetodoGeneracion, int unaSemilla
			, int unGradoMin, int unGradoMax, int unaCantidadPolinomiosXGrado) {
		unMetodoGeneracion.setSemilla(unaSemilla);
		this.elGeneradorPolinomios = new GeneradorPolinomios(unMetodoGeneracion);
		PolinomioXYZMonomios.setMuestraProducto(true);
		this.losPolinomios = this.elGeneradorPolinomios.getPolinomiosGenerados(
				unaCantidadPolinomiosXGrado, unGradoMin, unGradoMax);
	}
	
	/**
	 * Moves by unOffset and clamps to [0, size-1]. With 5 polynomials at index 3, offset +4 gives
	 * 7, then 4. An empty list clamps to 0, and get(0) throws.
	 */
	public PolinomioGenerado setearProximoPolinomio(int unOffset) {
		this.elNumeroPolinomioActual += unOffset;
		this.elNumeroPolinomioActual = Math.min(this.elNumeroPolinomioActual, this.losPolinomios.size() - 1);
		this.elNumeroPolinomioActual = Math.max(this.elNumeroPolinomioActual, 0);

		this.elPolinomioActual = this.losPolinomios.get(this.elNumeroPolinomioActual);
		return this.elPolinomioActual;
	}

	/**
	 * Works only after setearProximoPolinomio has set the current polynomial; before that the
	 * field is null.
	 */
	public String getNombreArchivoPropuesto() {
		return this.elPolinomioActual.getCaracteristicas().getNombreArchivoPropuesto();
	}

	public PolinomioGenerado getPolinomioActual() {
		return this.elPolinomioActual;
	}

	public List<PolinomioGenerado> getPolinomios() {
		return this.losPolinomios;
	}

	/**
	 * One-based for display: index 0 reports 1.
	 */
	public int getNumeroPolinomioActual() {
		return this.elNumeroPolinomioActual + 1;
	}

}
