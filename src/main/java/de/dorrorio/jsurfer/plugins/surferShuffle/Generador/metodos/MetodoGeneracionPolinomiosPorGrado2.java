package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CoeficienteMonomioLiteral;
import de.dorrorio.jsurfer.plugins.surferShuffle.Float2;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.DistribucionArbitraria;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.EstrategiaGeneracionPorGrado;

/**
 * @exclude
 * idem MetodoGeneracionPolinomiosPorGrado1 pero interpolando
 * la distribucion de densidades
 * 
 */

public class MetodoGeneracionPolinomiosPorGrado2 extends MetodoGeneracionPolinomiosConcreto {
        
	/**
	 * Identical to method 1 except that the density table is interpolated, so exported CDF curves
	 * for IDs 1 and 2 differ only by interpolation.
	 */
	public MetodoGeneracionPolinomiosPorGrado2(long unaSemilla) {
		super(new EstrategiaGeneracionPorGrado(unaSemilla), 2);
        
	}

	@Override
	public void setearParametros() {
        DistribucionArbitraria unMapaCoeficientesCandidatos=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaCoeficientesCandidatos();
        unMapaCoeficientesCandidatos.setCDP(0.1f, new CoeficienteMonomioLiteral(-1));
        unMapaCoeficientesCandidatos.setCDP(1f, new CoeficienteMonomioLiteral(1));
        DistribucionArbitraria unMapaDensidadesCandidatas=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaDensidadesCandidatas();
        // With interpolation, values between points are blended; for example 0.85 falls between
        // 0.8->0.3 and 0.9->0.5, giving about 0.4 if the blend is linear.
        unMapaDensidadesCandidatas.setInterpola(true);
        // These are the same points as method 1, so interpolation is the only difference between
        // the two.
        unMapaDensidadesCandidatas.setCDP(0.7f, new Float2(0f));
        unMapaDensidadesCandidatas.setCDP(0.8f, new Float2(0.3f));
        unMapaDensidadesCandidatas.setCDP(0.9f, new Float2(0.5f));
        unMapaDensidadesCandidatas.setCDP(0.93f, new Float2(0.6f));
        unMapaDensidadesCandidatas.setCDP(1f, new Float2(1f));
	}

}
