/*
 * Prints the density table of each of the four by-degree generation methods as semicolon-separated
 * lines of method ID, sample point and getCDF result. main sets up logging, then builds each
 * method with seed 1 and passes it to exportar. exportar reaches the table through the method's
 * EstrategiaGeneracionPorGrado strategy and samples it at 1000 evenly spaced points.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.DistribucionArbitraria;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.EstrategiaGeneracionPorGrado;
import de.dorrorio.jsurfer.plugins.surferShuffle.INumeroReal;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferLogger;

/**
 * 
 * app que genera los graficos de las distribuciones de densidad definidas
 * por c/ metodo
 * 
 */
public class ExportadorFuncionesDensidadMetodos {
    /**
     * The cast requires the method's strategy to be an EstrategiaGeneracionPorGrado; any other
     * strategy fails with a ClassCastException on the first iteration.
     */
    private void exportar(MetodoGeneracionPolinomiosConcreto unMetodo)
    {
        int maxValor=1000;
        for (int i=0; i<maxValor; i++)
        {
            DistribucionArbitraria unMapa=((EstrategiaGeneracionPorGrado)unMetodo.getEstrategia()).getMapaDensidadesCandidatas();
            // i/((float)maxValor) yields 0, 0.001, …, 0.999, so the point 1.0 itself is never
            // sampled.
            INumeroReal unRes=unMapa.getCDF(i/((float)maxValor));
            System.out.println(unMetodo.getIDMetodo()+";"+(((float)i)/maxValor)+";"+unRes);
        }
    }
    public static void main(String[] args) {
        JsurferLogger.crearConfiguracion("/Jsurfer.log4j.properties");
        ExportadorFuncionesDensidadMetodos unExportador=new ExportadorFuncionesDensidadMetodos();
        unExportador.exportar(new MetodoGeneracionPolinomiosPorGrado1(1));
        unExportador.exportar(new MetodoGeneracionPolinomiosPorGrado2(1));
        unExportador.exportar(new MetodoGeneracionPolinomiosPorGrado3(1));
        unExportador.exportar(new MetodoGeneracionPolinomiosPorGrado4(1));
    }

}
