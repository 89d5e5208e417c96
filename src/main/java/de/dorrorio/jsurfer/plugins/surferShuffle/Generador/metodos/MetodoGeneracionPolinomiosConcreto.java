/*
 * Base for methods that hand all their work to a single strategy. Generation, seed get/set and
 * random reset are forwarded to it. toString and getDescription prefix the method ID to the
 * strategy's own text. Each subclass fills in the strategy's tables through setearParametros.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.EstrategiaGeneracionPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;

/**
 * @exclude
 * Metodo basico para generar polinomios delegando en una estrategia
 * 
 */
public abstract class MetodoGeneracionPolinomiosConcreto extends MetodoGeneracionPolinomios {
    /**
     * Package-private, so the same-package subclasses read it directly and cast it to the concrete
     * strategy type they built.
     */
    EstrategiaGeneracionPolinomios laEstrategia;

    public MetodoGeneracionPolinomiosConcreto(EstrategiaGeneracionPolinomios unaEstrategia,
            int unID) {
        super(unID);
        laEstrategia = unaEstrategia;
        // This call runs inside the superclass constructor. That is after laEstrategia is assigned
        // but before any subclass field initializer or constructor body runs, so implementations
        // may use laEstrategia but not fields of their own.
        setearParametros();
    }

    /**
     * el juego particular de parametros que definen los aspectos concretos del metodo
     * 
     */
    public abstract void setearParametros();

    public EstrategiaGeneracionPolinomios getEstrategia() {
        return laEstrategia;
    }

    @Override
    public void setSemilla(long unaSemilla) {
        laEstrategia.setSemilla(unaSemilla);
    }

    @Override
    public String toString() {
        String ret = elIDMetodo + ": " + laEstrategia.toString();
        return ret;
    }

    @Override
    public String getDescription() {
        String ret = "ID " + elIDMetodo + ": " + laEstrategia.getDescription();
        return ret;
    }

    @Override
    public PolinomioGenerado generarPolinomio(CaracteristicasPolinomio unasCaracteristicasPolinomio) {
        return getEstrategia().generarPolinomio(unasCaracteristicasPolinomio);
    }

    @Override
    public long getSemilla() {
        return getEstrategia().getSemilla();
    }

    @Override
    public void resetRandomGenerator(String unString) {
        getEstrategia().resetRandomGenerator(unString);
    }
}
