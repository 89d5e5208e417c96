/*
 * Method ID 3 on a by-degree strategy seeded from the constructor. Its coefficient table matches
 * methods 1 and 2, and its density table is interpolated like method 2's. The five density points
 * sit at cumulative 0.4, 0.6, 0.8, 0.85 and 1 instead of 0.7, 0.8, 0.9, 0.93 and 1.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CoeficienteMonomioLiteral;
import de.dorrorio.jsurfer.plugins.surferShuffle.Float2;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.DistribucionArbitraria;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.EstrategiaGeneracionPorGrado;

/**
 * @exclude
 * idem MetodoGeneracionPolinomiosPorGrado2 pero con otra
 * distribucion de densidades
 * 
 */
public class MetodoGeneracionPolinomiosPorGrado3 extends MetodoGeneracionPolinomiosConcreto {

	/**
	 * The method ID is fixed at 3, and setearParametros fills the tables during this super call.
	 */
	public MetodoGeneracionPolinomiosPorGrado3(long unaSemilla) {
		super(new EstrategiaGeneracionPorGrado(unaSemilla), 3);
        
	}

    
	@Override
	public void setearParametros() {
        // Same two coefficient points as methods 1, 2 and 4, so only the density table tells these
        // methods apart.
        DistribucionArbitraria unMapaCoeficientesCandidatos=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaCoeficientesCandidatos();
        unMapaCoeficientesCandidatos.setCDP(0.1f, new CoeficienteMonomioLiteral(-1));
        unMapaCoeficientesCandidatos.setCDP(1f, new CoeficienteMonomioLiteral(1));
        DistribucionArbitraria unMapaDensidadesCandidatas=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaDensidadesCandidatas();
        unMapaDensidadesCandidatas.setInterpola(true);
        // The points are moved to lower cumulative values than in method 2, for example density 0.3
        // at 0.6 instead of 0.8, which makes higher densities more likely.
        unMapaDensidadesCandidatas.setCDP(0.4f, new Float2(0f));
        unMapaDensidadesCandidatas.setCDP(0.6f, new Float2(0.3f));
        unMapaDensidadesCandidatas.setCDP(0.8f, new Float2(0.5f));
        unMapaDensidadesCandidatas.setCDP(0.85f, new Float2(0.6f));
        // Densities 0.3, 0.5 and 0.6 match method 2's values, and density 1 stays at cumulative 1,
        // so only the cumulative positions change.
        unMapaDensidadesCandidatas.setCDP(1f, new Float2(1f));
        
	}
	
}
