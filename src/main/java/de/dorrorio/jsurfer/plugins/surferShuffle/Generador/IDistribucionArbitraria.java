package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.INumeroReal;

/**
 * Esta interface define una distribucion acumulativa arbitraria.
 */
public interface IDistribucionArbitraria {
	/**
	 * Takes a probability and returns the value whose cumulative probability reaches it.
	 */
	INumeroReal getCDF(float unaProbabilidad);
	
}
