/*
 * Method ID 1 on a by-degree strategy seeded from the constructor. Its coefficient table registers
 * -1 at cumulative 0.1 and 1 at 1. Its density table has five points, from density 0 at 0.7 up to
 * density 1 at 1, with interpolation switched off.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CoeficienteMonomioLiteral;
import de.dorrorio.jsurfer.plugins.surferShuffle.Float2;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.DistribucionArbitraria;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.EstrategiaGeneracionPorGrado;

public class MetodoGeneracionPolinomiosPorGrado1 extends MetodoGeneracionPolinomiosConcreto {

	/**
	 * The method ID is fixed at 1; setearParametros runs during this super call, so the tables are
	 * filled before the constructor returns.
	 */
	public MetodoGeneracionPolinomiosPorGrado1(long unaSemilla) {
		super(new EstrategiaGeneracionPorGrado(unaSemilla), 1);
        
	}

	@Override
	public void setearParametros() {
        DistribucionArbitraria unMapaCoeficientesCandidatos=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaCoeficientesCandidatos();
        unMapaCoeficientesCandidatos.setCDP(0.1f, new CoeficienteMonomioLiteral(-1));
        unMapaCoeficientesCandidatos.setCDP(1f, new CoeficienteMonomioLiteral(1));
        DistribucionArbitraria unMapaDensidadesCandidatas=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaDensidadesCandidatas();
        // Turning interpolation off is the only setting that separates this method from ID 2,
        // which registers the very same points.
        unMapaDensidadesCandidatas.setInterpola(false);
        unMapaDensidadesCandidatas.setCDP(0.7f, new Float2(0f));
        unMapaDensidadesCandidatas.setCDP(0.8f, new Float2(0.3f));
        unMapaDensidadesCandidatas.setCDP(0.9f, new Float2(0.5f));
        unMapaDensidadesCandidatas.setCDP(0.93f, new Float2(0.6f));
        unMapaDensidadesCandidatas.setCDP(1f, new Float2(1f));
        
	}

}
