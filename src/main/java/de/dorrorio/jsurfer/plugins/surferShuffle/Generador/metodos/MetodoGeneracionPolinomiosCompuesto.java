/*
 * Wraps another generation method and adds a post-processing step. Seed access and the
 * random-generator reset all go straight to the wrapped method. generarPolinomio lets the wrapped
 * method build the polynomial and then calls the subclass's aplicarMetodo on it. The wrapper keeps
 * its own ID, so equality compares that ID with the wrapped method's seed.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;

/**
 * @exclude
 * Metodo que envuelve otro metodo y aplica un paso adicional
 * al polinomio generado
 * 
 */
public abstract class MetodoGeneracionPolinomiosCompuesto extends MetodoGeneracionPolinomios {
    protected MetodoGeneracionPolinomios elMetodo;

    public MetodoGeneracionPolinomiosCompuesto(int unId, MetodoGeneracionPolinomios unMetodo) {
        super(unId);
        elMetodo = unMetodo;
    }

    @Override
    public PolinomioGenerado generarPolinomio(CaracteristicasPolinomio unasCaracteristicasPolinomio) {
        PolinomioGenerado ret = elMetodo.generarPolinomio(unasCaracteristicasPolinomio);
        // aplicarMetodo returns nothing, so its work must change the polynomial in place before it
        // is returned.
        aplicarMetodo(ret);
        return ret;
    }

    protected abstract void aplicarMetodo(PolinomioGenerado unPolinomio);

    @Override
    public long getSemilla() {
        return elMetodo.getSemilla();
    }

    @Override
    public void setSemilla(long unaSemilla) {
        elMetodo.setSemilla(unaSemilla);
    }

    @Override
    public void resetRandomGenerator(String unString) {
        elMetodo.resetRandomGenerator(unString);
    }

    @Override
    public String toString() {
        String ret = elIDMetodo + " Metodo " + elMetodo.toString();
        return ret;
    }
}
