/*
 * Builds a random polynomial degree by degree: for each degree from 0 up to the requested one it
 * draws how many of that degree's monomials to include and which ones, then gives each a
 * coefficient. Both draws map a uniform ratio in [0,1] through a DistribucionArbitraria. One map
 * turns the ratio into the fraction of the degree's monomials to keep, and the other turns it into
 * the coefficient. The random generator, seed and logger come from the parent strategy, and each
 * degree's monomial list comes from the shared GeneradorMonomios cache. The per-degree pieces are
 * summed into one PolinomioGenerado.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.CoeficienteMonomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.CoeficienteMonomioLiteral;
import de.dorrorio.jsurfer.plugins.surferShuffle.Float2;
import de.dorrorio.jsurfer.plugins.surferShuffle.MonomioXYZ;
import de.dorrorio.jsurfer.plugins.surferShuffle.PolinomioXYZMonomios;

import java.util.List;
import java.util.Vector;

/**
 * Genera polinomios por grado. La cantidad de terminos por grado se elige a traves de una curva de probabilidades
 */
public class EstrategiaGeneracionPorGrado extends EstrategiaGeneracionPolinomios{
	
	/**
	 * Maps a ratio in [0,1] to the fraction of a degree's monomials that get included;
	 * getTerminosGradoActual reads the answer through floatValue().
	 */
	private DistribucionArbitraria elMapaDensidadesCandidatas;
	/**
	 * Maps a ratio in [0,1] to the coefficient attached to each chosen monomial; getCoeficiente
	 * casts whatever getCDF returns, so every value stored here must be a CoeficienteMonomio.
	 */
	private DistribucionArbitraria elMapaCoeficientesCandidatos = new DistribucionArbitraria();
	
	public EstrategiaGeneracionPorGrado(long unaSemilla){
		super(unaSemilla);
		elMapaDensidadesCandidatas = new DistribucionArbitraria();
	}

	/**
	 * Never called, so both maps start empty unless filled through the getters.
	 */
	private void initMapasDistribucionesDefault() {
		elMapaCoeficientesCandidatos = new DistribucionArbitraria();
		elMapaCoeficientesCandidatos.setCDP(0.1f, new CoeficienteMonomioLiteral(-1.0f));
		elMapaCoeficientesCandidatos.setCDP(1.0f, new CoeficienteMonomioLiteral(1.0f));
		
		elMapaDensidadesCandidatas = new DistribucionArbitraria();
		elMapaDensidadesCandidatas.setInterpola(false);
		elMapaDensidadesCandidatas.setCDP(0.7f, new Float2(0));
		elMapaDensidadesCandidatas.setCDP(0.8f, new Float2(0.3f));
		elMapaDensidadesCandidatas.setCDP(0.9f, new Float2(0.5f));
		elMapaDensidadesCandidatas.setCDP(0.93f, new Float2(0.6f));
		elMapaDensidadesCandidatas.setCDP(1f, new Float2(1.0f));
		
		
	}

	/**
	 * Degrees run from 0 through getGrado() inclusive, so degree 3 sums four per-degree pieces.
	 */
	@Override
	public PolinomioGenerado generarPolinomio(CaracteristicasPolinomio unasCaracteristicasPolinomio) {

		PolinomioGenerado ret = new PolinomioGenerado(unasCaracteristicasPolinomio.getSemilla());
		elLogger.trace("Se genera polinomio " + unasCaracteristicasPolinomio.toString());
		
		for (int i = 0; i <= unasCaracteristicasPolinomio.getGrado(); i++)
		{
			PolinomioGenerado unPolinomioGradoActual = 
				getTerminosGradoActual(i, unasCaracteristicasPolinomio.getGrado());
			ret.suma(unPolinomioGradoActual);
		}
	
		return ret;
	}

	/**
	 * Builds one degree's terms in their own PolinomioGenerado, whose fresh characteristics carry
	 * the strategy seed and, as complexity, the length of the text.
	 */
	private PolinomioGenerado getTerminosGradoActual(int unGrado, int unGradoMax) {
		int unaCantidadMonomios = GeneradorMonomios.getCantidadMonomiosGrado(unGrado);
		PolinomioXYZMonomios retPol = new PolinomioXYZMonomios();
		CaracteristicasPolinomio retCar = new CaracteristicasPolinomio(laSemilla);
		PolinomioGenerado ret = new PolinomioGenerado(retPol, retCar);
		
		// The draw r lies in [0, n], so r/n lies in [0,1]; n is at least 1, since degree 0 has one
		// monomial, so the division never divides by zero. Example: degree 2 has n=6, and r=3 asks
		// the map at 0.5; if the map answers 0.5, the degree gets (int)(0.5*6)=3 monomials.
		int elRandomCantidadTerminos = elGeneradorAleatorio.nextInt(unaCantidadMonomios+1);
		int laCantidadMonomiosDelGrado = (int)(elMapaDensidadesCandidatas.getCDF((float)elRandomCantidadTerminos/unaCantidadMonomios).floatValue()*unaCantidadMonomios);
		// Keeps at least one term at the top degree so the result really has the requested degree;
		// lower degrees may end up with none.
		if (unGrado == unGradoMax)
			laCantidadMonomiosDelGrado = Math.max(laCantidadMonomiosDelGrado, 1);
		
		elLogger.trace("Para el grado " + unGrado + " se generan " + laCantidadMonomiosDelGrado + " monomios");
		
		// Candidates are the one-based positions 1..n that getMonomio accepts. Each pick is
		// removed, so no monomial repeats. The count above must therefore be at most n, because
		// nextInt on an empty list's size of 0 throws.
		List<Integer> unosCandidatos = new Vector<Integer>();
		for (int i = 1; i <= unaCantidadMonomios; i++)
			unosCandidatos.add(new Integer(i));
		
		for (int i =0; i < laCantidadMonomiosDelGrado; i++){
			int unNumeroCandidato = elGeneradorAleatorio.nextInt(unosCandidatos.size());
			int unNumeroMonomioActual = unosCandidatos.get(unNumeroCandidato);
			MonomioXYZ unMonomioActual =GeneradorMonomios.getMonomio(unGrado, unNumeroMonomioActual);
			CoeficienteMonomio unCoeficiente = getCoeficiente(unGrado, unaCantidadMonomios);
			unMonomioActual.setCoeficiente(unCoeficiente);
			retPol.suma(unMonomioActual);
			unosCandidatos.remove(unNumeroCandidato);
		}
		retCar.setComplejidad(retPol.toString().length());
		return ret;
	}

	private CoeficienteMonomio getCoeficiente(int unGrado, int unaCantidadMonomios) {
		// Same ratio scheme as the term count: a draw in [0, n] divided by n, so how finely the
		// coefficient map is sampled depends on how many monomials the degree has.
		int unNumeroCoeficiente = elGeneradorAleatorio.nextInt(unaCantidadMonomios+1);
		
		CoeficienteMonomio ret = (CoeficienteMonomio) elMapaCoeficientesCandidatos.getCDF((float)unNumeroCoeficiente/unaCantidadMonomios);
		return ret;
	}
	
	public String toString(){
		String ret = "";
		
		ret = ret + "EstrategiaGeneracionPorGrado\n";
		
		return ret;
	}
	
	/**
	 * Unlike toString, also dumps both distribution maps.
	 */
	public String getDescription(){
		String ret = "";
		
		ret = ret + "EstrategiaGeneracionPorGrado\n";
		ret = ret + "MapaDensidadesCandidatas=" + elMapaDensidadesCandidatas.toString()+"\n";
		ret = ret + "MapaCoeficientesCandidatos=" + elMapaCoeficientesCandidatos.toString()+"\n";
		
		return ret;
	}

	/**
	 * Returns the live map, so callers fill or change this strategy's distribution through it.
	 */
	public DistribucionArbitraria getMapaDensidadesCandidatas() {
		return elMapaDensidadesCandidatas;
	}
	
	public DistribucionArbitraria getMapaCoeficientesCandidatos() {
		return elMapaCoeficientesCandidatos;
	}

}
