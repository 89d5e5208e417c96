/*
 * Records descriptive values for a generated polynomial (a seed, a degree, a degree ID, a
 * complexity count and a method number) and renders them either as a labelled summary or as a
 * proposed file name. The labels come from one static TermsDictionary shared by every instance, so
 * calling setTermsDictionary changes the output of every later toString. Merging two records keeps
 * the larger degree and adds the complexities.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import de.dorrorio.jsurfer.gui.EnglishTermsDictionary;
import de.dorrorio.jsurfer.gui.TermsDictionary;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CaracteristicasPolinomio {
	/**
	 * Shared by all instances and defaults to English labels until setTermsDictionary replaces it.
	 */
	private static TermsDictionary termsDictionary =  new EnglishTermsDictionary();
	private long laSemilla;
	private int elGrado;
	private long elIDGrado;
	private int laComplejidad;
	private int elMetodo;

	public static void setTermsDictionary(TermsDictionary unTermsDictionary) {
		CaracteristicasPolinomio.termsDictionary = unTermsDictionary;
	}

	/**
	 * Sets the seed through the one-argument constructor, then the degree; method, ID and
	 * complexity stay at zero.
	 */
	public CaracteristicasPolinomio(long unaSemilla, int unGrado)
	{
		this(unaSemilla);
		this.elGrado = unGrado;
	}

	public CaracteristicasPolinomio(long unaSemilla)
	{
		this.laSemilla=unaSemilla;
	}

	/**
	 * All five fields are primitives, so the copy shares no state with its source.
	 */
	public CaracteristicasPolinomio(CaracteristicasPolinomio unasCaracteristicas) {
		this.laSemilla = unasCaracteristicas.laSemilla;
		this.elGrado = unasCaracteristicas.elGrado;
		this.elMetodo = unasCaracteristicas.elMetodo;
		this.elIDGrado = unasCaracteristicas.elIDGrado;
		this.laComplejidad = unasCaracteristicas.laComplejidad;
	}

	public int getGrado() {
		return elGrado;
	}

	public void setGrado(int unGrado) {
		elGrado = unGrado;
	}

	public void setIDGrado(long unID) {
		elIDGrado = unID;
	}

	public long getSemilla() {
		return laSemilla;
	}

	/**
	 * Pieces are joined with "| " in a fixed order: method, seed, degree, ID, complexity.
	 */
	public String toString()
	{
		String ret = termsDictionary.getMethodLabel()+ ": " + elMetodo;
		ret += "| " + termsDictionary.getSeedLabel() + ": " + laSemilla;
		ret += "| " + termsDictionary.getDegreeLabel() + ": " + elGrado;
		ret += "| " + termsDictionary.getIDLabel() + ": " + this.elIDGrado;

		ret += "| "  + termsDictionary.getComplexityLabel() + ": " + laComplejidad;
		return ret;
	}

	/**
	 * Degree becomes the larger of the two, e.g. 3 and 5 gives 5, while complexity accumulates,
	 * e.g. 4 plus 6 gives 10; method, seed and ID keep this object's values.
	 */
	public void sumaCaracteristicas(CaracteristicasPolinomio unasCaracteristicas) {
		this.elGrado = Math.max(this.elGrado, unasCaracteristicas.elGrado);
		this.laComplejidad += unasCaracteristicas.laComplejidad;
	}

	/**
	 * Zero-pads method, seed and ID to at least four digits and degree to at least two, so method
	 * 3, seed 42, degree 5, ID 7 gives sur_M0003S0042G05ID0007; wider values such as seed 12345
	 * are written in full, not cut.
	 */
	public String getNombreArchivoPropuesto() {
		NumberFormat unFormato4 = new DecimalFormat("0000");
		NumberFormat unFormato2=new DecimalFormat("00");
		String ret="sur_";
		ret +="M" + unFormato4.format(elMetodo);
		ret +="S" + unFormato4.format(laSemilla);
		ret +="G" + unFormato2.format(elGrado);
		ret +="ID" + unFormato4.format(this.elIDGrado);
		return ret;
	}

	public void setComplejidad(int unaComplejidad) {
		this.laComplejidad = unaComplejidad;

	}
	public int getMetodo() {
		return elMetodo;
	}

	public void setMetodo(int unMetodo) {
		this.elMetodo = unMetodo;
	}
}
