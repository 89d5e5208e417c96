package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CoeficienteMonomioLiteral;
import de.dorrorio.jsurfer.plugins.surferShuffle.Float2;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.DistribucionArbitraria;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.EstrategiaGeneracionPorGrado;

/**
 * @exclude
 * idem MetodoGeneracionPolinomiosPorGrado3 pero con mas puntos
 * en la distribucion de densidades
 * 
 */
public class MetodoGeneracionPolinomiosPorGrado4 extends MetodoGeneracionPolinomiosConcreto {

	/**
	 * Keeps method 3's first four points and adds steps at 0.9, 0.95 and 0.98, shaping the top of
	 * the curve more finely.
	 */
	public MetodoGeneracionPolinomiosPorGrado4(long unaSemilla) {
		super(new EstrategiaGeneracionPorGrado(unaSemilla), 4);
        
	}

    
	@Override
	public void setearParametros() {
        DistribucionArbitraria unMapaCoeficientesCandidatos=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaCoeficientesCandidatos();
        unMapaCoeficientesCandidatos.setCDP(0.1f, new CoeficienteMonomioLiteral(-1));
        unMapaCoeficientesCandidatos.setCDP(1f, new CoeficienteMonomioLiteral(1));
        DistribucionArbitraria unMapaDensidadesCandidatas=((EstrategiaGeneracionPorGrado)laEstrategia).getMapaDensidadesCandidatas();
        unMapaDensidadesCandidatas.setInterpola(true);
        // The first four points match method 3, so the two curves coincide up to cumulative 0.85.
        unMapaDensidadesCandidatas.setCDP(0.4f, new Float2(0f));
        unMapaDensidadesCandidatas.setCDP(0.6f, new Float2(0.3f));
        unMapaDensidadesCandidatas.setCDP(0.8f, new Float2(0.5f));
        unMapaDensidadesCandidatas.setCDP(0.85f, new Float2(0.6f));
        // The points in between must keep rising in both cumulative value and density, or the
        // curve would no longer be monotone.
        unMapaDensidadesCandidatas.setCDP(0.9f, new Float2(0.65f));
        unMapaDensidadesCandidatas.setCDP(0.95f, new Float2(0.7f));
        // The jump from 0.7 to 0.9 over only 0.03 of cumulative mass makes densities in that range
        // rare.
        unMapaDensidadesCandidatas.setCDP(0.98f, new Float2(0.9f));
        unMapaDensidadesCandidatas.setCDP(1f, new Float2(1f));
        
	}
	
}
