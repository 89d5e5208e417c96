package de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;

public abstract class MetodoGeneracionPolinomios {
    protected int elIDMetodo;

    public MetodoGeneracionPolinomios(int unID) {
        elIDMetodo=unID;
    }

    public int getIDMetodo() {
        return elIDMetodo;
    }

    /**
     * genera un polinomio
     * 
     * @param unasCaracteristicasPolinomio
     *            [in] el estado de los invariantes del polinomio a generar
     */
    public abstract PolinomioGenerado generarPolinomio(
            CaracteristicasPolinomio unasCaracteristicasPolinomio);

    public abstract long getSemilla();

    /**
     * resetea el RandomGenerator de la estrategia de aleatoriedad usada
     * 
     * @param unString
     */
    public abstract void resetRandomGenerator(String unString);

    /**
     * Operacion propia de las clases heredadas */
    public abstract void setSemilla(long unaSemilla);

    @Override
    public abstract String toString();

    public abstract String getDescription();

    @Override
    public boolean equals(Object object) {
        boolean ret = false;
        // Subclasses of either branch compare equal when ID and seed match, even if their
        // generating parameters differ.
        if (object instanceof MetodoGeneracionPolinomios) {
            MetodoGeneracionPolinomios otroMetodo = (MetodoGeneracionPolinomios) object;
            ret = getIDMetodo() == otroMetodo.getIDMetodo();
            // The seed takes part in equality and in hashCode, so changing a method's seed after it
            // is stored in a hash-based collection leaves it in the wrong slot.
            ret &= getSemilla() == otroMetodo.getSemilla();
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return 31 * getIDMetodo() + Long.hashCode(getSemilla());
    }
}
