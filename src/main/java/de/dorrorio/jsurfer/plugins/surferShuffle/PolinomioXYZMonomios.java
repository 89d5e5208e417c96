/*
 * A sparse polynomial in x, y, z, stored as a map from monomial ID to MonomioXYZ. Each addition
 * goes through sumarMonomio, including the constructors, both suma overloads and
 * getDerivadaParcial. Each addition also bumps per-sign counters, which tieneSolucionesReales
 * reads. The symmetry methods build a new polynomial from only the symmetric images that are not
 * already terms. A static flag switches the display mode for this class and for MonomioXYZ
 * together.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.vecmath.Point3d;

/**
 * Polynomial in x, y, z held as monomials keyed by ID. Adding a monomial whose ID is already
 * present merges it with the stored one.
 */
public class PolinomioXYZMonomios extends PolinomioXYZ {

	/**
	 * Static, so one call changes the display mode for every instance; the setter keeps
	 * MonomioXYZ's flag in step.
	 */
	private static boolean isMuestraProducto = false;

	public static void setMuestraProducto(boolean unB) {
		PolinomioXYZMonomios.isMuestraProducto = unB;
		MonomioXYZ.setMuestraProducto(unB);
	}

	Map<Long, MonomioXYZ> losMonomios;
	
	/**
	 * These counters count additions, not current terms. They rise for each monomial passed to
	 * sumarMonomio, even when it cancels out. No method here lowers or resets them, so they
	 * survive a clear in multiplicar.
	 */
	private int monomiosPositivos = 0;
	private int monomiosNegativos = 0;
	private int monomiosPositivosYNegativos = 0;
	
	public PolinomioXYZMonomios() {
		this.losMonomios = new HashMap<Long, MonomioXYZ>();
	}
	
	public PolinomioXYZMonomios(MonomioXYZ unMonomioXYZ) {
		this();
		this.sumarMonomio(unMonomioXYZ);
	}

	public PolinomioXYZMonomios(PolinomioXYZMonomios unPolinomioXYZ) {
		this();
		
		// Each source monomial object is added as is, so the copy shares the source's MonomioXYZ
		// instances. The counters are rebuilt from scratch.
		Iterator<Long> iteradorMonomios = unPolinomioXYZ.losMonomios.keySet().iterator();
		while(iteradorMonomios.hasNext()) {
			Long unId = iteradorMonomios.next();
			this.sumarMonomio(unPolinomioXYZ.losMonomios.get(unId));
		}
	}
	
	/**
	 * For a new ID the given monomial object itself is stored. For an existing ID, merge returns
	 * the resulting coefficient, and the entry is removed only when that coefficient is exactly 0;
	 * otherwise a copy holding it replaces the stored monomial, which a copied polynomial shares.
	 */
	public void sumarMonomio(MonomioXYZ unMonomio) {
		MonomioXYZ otroMonomio = this.losMonomios.get(unMonomio.getID());
		if (otroMonomio == null) {
			this.losMonomios.put(unMonomio.getID(), unMonomio);
		} else {
			double coeficiente = otroMonomio.merge(unMonomio);
			if (coeficiente == 0) {
				this.losMonomios.remove(unMonomio.getID());
			} else {
				MonomioXYZ unaSuma = new MonomioXYZ(otroMonomio);
				unaSuma.setCoeficiente(new CoeficienteMonomioLiteral((float) coeficiente));
				this.losMonomios.put(unMonomio.getID(), unaSuma);
			}
			
			normalizarCoeficientes(coeficiente);
		}
		
		// The counters look at the incoming monomial, whatever the merge did with the stored one.
		if (unMonomio.isPositivo())
			monomiosPositivos++;
		if (unMonomio.isNegativo())
			monomiosNegativos++;
		if (unMonomio.isPositivoYNegativo()) 
			monomiosPositivosYNegativos++;
	}
	
	private void normalizarCoeficientes(double unCoeficiente) {
	}

	public void suma(PolinomioXYZMonomios unPolinomio) {
		Iterator<MonomioXYZ> unosMonomios = unPolinomio.getMonomios().values().iterator();
		while (unosMonomios.hasNext()) {
			MonomioXYZ unMonomioXYZ = unosMonomios.next();
			this.sumarMonomio(unMonomioXYZ);
		}
	}

	public void multiplicar(CoeficienteMonomio unCoeficiente) {
		// A zero factor empties the map instead of scaling each term to zero, so no
		// zero-coefficient entries remain.
		if (unCoeficiente.esCero()) {
			this.losMonomios.clear();
		} else {
			Iterator<Map.Entry<Long, MonomioXYZ>> unosMonomios = this.losMonomios.entrySet().iterator();
			while (unosMonomios.hasNext()) {
				// A copy is multiplied, since a copied polynomial shares its monomials.
				Map.Entry<Long, MonomioXYZ> unaEntrada = unosMonomios.next();
				// setValue on an entry does not change the map's structure, so the iteration
				// continues without a ConcurrentModificationException.
				unaEntrada.setValue(new MonomioXYZ(unaEntrada.getValue()));
				unaEntrada.getValue().multiplicar(unCoeficiente);
			}
		}
	}
	
	private Map<Long, MonomioXYZ> getMonomios() {
		return this.losMonomios;
	}

	/**
	 * Wraps the monomial in a one-term polynomial; the given object still ends up stored or merged
	 * through sumarMonomio.
	 */
	public void suma(MonomioXYZ unMonomio) {
		this.suma(new PolinomioXYZMonomios(unMonomio));
	}
	
	/*
	 * Tiene por lo menos un positivo y un negativo (o y+-)
	 * */
	public boolean tieneSolucionesReales() {
		// Needs at least one term that can be negative and one that can be positive. Two positives
		// and nothing else give 0+0 for the first sum, so false. One positive and one negative
		// give true.
		if (((this.monomiosNegativos + this.monomiosPositivosYNegativos) > 0) &&
				((this.monomiosPositivos + this.monomiosPositivosYNegativos) > 0))
			return true;
		return false;
	}
	
	@Override
	public boolean equals(Object otroObjeto) {
		boolean ret = true;
		
		if (otroObjeto instanceof PolinomioXYZMonomios) {
			PolinomioXYZMonomios otroPolinomio = (PolinomioXYZMonomios) otroObjeto;
			// Unequal sizes make ret false. The & chain then keeps it false, and the per-term
			// equals is skipped.
			ret = this.losMonomios.size() == otroPolinomio.losMonomios.size();
			Iterator<Long> iteradorMonomios = this.losMonomios.keySet().iterator();
			while (iteradorMonomios.hasNext()) {
				Long unIDMonomio = iteradorMonomios.next();
				MonomioXYZ unMonomio = this.losMonomios.get(unIDMonomio);
				
				ret = ret & otroPolinomio.losMonomios.containsKey(unIDMonomio);
				if (ret) {
					ret = ret & unMonomio.equals(otroPolinomio.losMonomios.get(unIDMonomio));
				}
			}
		} else {
			ret = false;
		}
		return ret;
	}

	@Override
	public int hashCode() {
		int ret = 0;
		Iterator<Long> iteradorMonomios = this.losMonomios.keySet().iterator();
		while (iteradorMonomios.hasNext()) {
			MonomioXYZ unMonomio = this.losMonomios.get(iteradorMonomios.next());
			// Addition ignores HashMap iteration order, so equal term sets give equal hashes;
			// overflow simply wraps.
			ret = ret + 61 * unMonomio.hashCode();
		}
		return ret;
	}
	
	@Override
	public String toString() {
		String ret = "";
		
		// IDs are sorted so the output does not depend on HashMap order. A "+" goes only between
		// terms and only before a non-negative coefficient.
		List<Long> unKeySet = new Vector<Long>(this.losMonomios.keySet());
		Collections.sort(unKeySet);
		
		Iterator<Long> iteradorMonomios = unKeySet.iterator();
		while (iteradorMonomios.hasNext()) {
			MonomioXYZ unMonomio = this.losMonomios.get(iteradorMonomios.next());
			if (ret.length() > 0 && !unMonomio.getCoeficiente().isNegativo()) 
				ret += "+";
			ret += unMonomio.toString();
		}
		return ret;
	}
	
	public PolinomioXYZMonomios completarSimetriasOld() {
		PolinomioXYZMonomios ret = new PolinomioXYZMonomios();
		
		Iterator<Long> unIteradorMonomios = this.losMonomios.keySet().iterator();
		// Presence is tested with MonomioXYZ.equals and hashCode, not by ID. The result holds only
		// the missing images, never the original terms.
		Collection<MonomioXYZ> unaListaMonomios = new HashSet<MonomioXYZ>(this.losMonomios.values());
		while (unIteradorMonomios.hasNext()) {
			Long unIDMonomio = unIteradorMonomios.next();
			MonomioXYZ unMonomio = this.losMonomios.get(unIDMonomio);
			
			Set<MonomioXYZ> unasSimetriasMonomio = unMonomio.getSimetrias();
			Iterator<MonomioXYZ> iteradorMonomiosSimetricos = unasSimetriasMonomio.iterator();
			while (iteradorMonomiosSimetricos.hasNext()) {
				MonomioXYZ unMonomioSimetria = iteradorMonomiosSimetricos.next();
				if (!unaListaMonomios.contains(unMonomioSimetria))
					ret.suma(unMonomioSimetria);
			}
		}
		return ret;
	}
	
	public PolinomioXYZMonomios completarSimetrias() {
		PolinomioXYZMonomios ret = new PolinomioXYZMonomios();
				
		// The copy is drained one symmetry class at a time, so each class is expanded once instead
		// of once per member.
		PolinomioXYZMonomios unaCopia = new PolinomioXYZMonomios (this);
		
		Collection<MonomioXYZ> unaListaMonomios = new HashSet<MonomioXYZ>(this.losMonomios.values());
		while (unaCopia.size() > 0) {
			Long unIDMonomio = unaCopia.getMonomios().keySet().iterator().next();
			MonomioXYZ unMonomio = this.losMonomios.get(unIDMonomio);
			
			Set<MonomioXYZ> unasSimetriasMonomio = unMonomio.getSimetrias();
			// The loop ends only if this removes the chosen ID, that is, if the symmetry set holds
			// a monomial with that ID.
			unaCopia.quitarMonomios (unasSimetriasMonomio);
			Iterator<MonomioXYZ> iteradorMonomiosSimetricos = unasSimetriasMonomio.iterator();
			while (iteradorMonomiosSimetricos.hasNext()) {
				MonomioXYZ unMonomioSimetria = iteradorMonomiosSimetricos.next();
				if (!unaListaMonomios.contains(unMonomioSimetria))
					ret.suma(unMonomioSimetria);
			}
		}
		return ret;
	}
	
	private void quitarMonomios(Set<MonomioXYZ> unosMonomios) {
		Iterator<MonomioXYZ> unIteradorMonomios = unosMonomios.iterator();
		while (unIteradorMonomios.hasNext()) {
			MonomioXYZ unMonomioXYZ = unIteradorMonomios.next();
			if (this.losMonomios.keySet().contains (unMonomioXYZ.getID())) {
				this.losMonomios.remove(unMonomioXYZ.getID());
			}
		}
	}

	/*
	 * Devuelve la derivada parcial
	 * */
	public PolinomioXYZMonomios getDerivadaParcial(int unaVariable) {
		PolinomioXYZMonomios ret = new PolinomioXYZMonomios();
		
		Iterator<MonomioXYZ> unIteradorMonomios = this.losMonomios.values().iterator();
		while (unIteradorMonomios.hasNext()) {
			MonomioXYZ unMonomioXYZ = unIteradorMonomios.next();
			// Each term is differentiated in the variable passed as unaVariable; an empty
			// polynomial gives an empty result.
			MonomioXYZ unaDerivada = unMonomioXYZ.getDerivadaParcial(unaVariable);
			// Going through suma merges derivatives that share an ID; zero terms are left out.
			if (!unaDerivada.getCoeficiente().esCero())
				ret.suma(unaDerivada);
		}
		return ret;
	}

	private int size() {
		return this.losMonomios.size();
	}

	/*
	 * Calcula para x,y,z 
	 * */
	public double calcular(Point3d unPunto) {
		// Evaluates each term at the point and adds them up; an empty polynomial evaluates to 0.
		double ret = 0;
		
		Iterator<MonomioXYZ> unIteradorMonomios = this.losMonomios.values().iterator();
		while (unIteradorMonomios.hasNext()) {
			MonomioXYZ unMonomioXYZ = unIteradorMonomios.next();
			ret += unMonomioXYZ.calcular(unPunto);
		}
		return ret;
	}

}
