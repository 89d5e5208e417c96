package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.INumeroReal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * \class DistribucionArbitraria
 * \brief Distribucion arbitraria definida por probabilidades acumuladas (CDF). 
 */
public class DistribucionArbitraria  implements IDistribucionArbitraria {
	/** Mapa Distribucion Mantiene los valores de CDF */
	Map <Float, INumeroReal> elMapaDistribucion;
	
	/** CDFs almacenados */
	private List<Float> losCDFAlmacenados;
	
	/** Indica si se interpola en alguno de los CDFs seleccionados */
	boolean interpola = false;
	
	/** 
	 * \method DistribucionArbitraria
	 * \brief Constructor, crea una distribucion vacia.
	 */
	public DistribucionArbitraria(){
		this.elMapaDistribucion = new HashMap<Float, INumeroReal>(); 
		this.losCDFAlmacenados = new Vector<Float>();
	}
	
	/**
	 * \method setCDP
	 * \brief Agrega un valor para una probabilidad acumulada.
	 * \param unValor El valor de la probabilidad acumulada
	 * \param unObjeto INumeroReal el valor que lo asume
	 */
	public void setCDP (Float unValor, INumeroReal unObjeto){
		this.elMapaDistribucion.put(unValor, unObjeto); 
		// The sorted key list is rebuilt on every insertion so that lookups can scan the CDFs in
		// ascending order; a repeated key replaces its value.
		this.losCDFAlmacenados = new Vector<Float> (this.elMapaDistribucion.keySet());
		Collections.sort(this.losCDFAlmacenados);
	}
	
	/* (non-Javadoc)
	 * @see IDistribucionArbitraria#getCDF(float)
	 */
	@Override
	public INumeroReal getCDF (float unValor){
		INumeroReal ret;
		
		if (!this.interpola) {
			ret = this.getCDFSinInterpolar(unValor);
		}
		else {
			ret = this.getCDFInterpolando(unValor);
		}
		
		return ret;
	}

	/**
	 * \method getCDFSinInterpolar
	 * \brief Devuelve el valor del primer cdf de la distribucion que no es menor al valor solicitado.
	 * \param unValor El número al cual se busca un CDF que lo contemple
	 * \return El valor asociado al primer CDF tal que valor <= CDF, o null si no hay 
	 */
	public INumeroReal getCDFSinInterpolar(float unValor){
		INumeroReal ret = null;
		
		Iterator<Float> iteradorCDF = this.losCDFAlmacenados.iterator();
				
		// The first CDF that is at least unValor wins; any value above the largest stored CDF
		// yields null.
		while (iteradorCDF.hasNext() && ret == null) {
			Float unCDF = iteradorCDF.next();
			if (unValor <= unCDF){
				ret = this.elMapaDistribucion.get(unCDF);
			}
		}
				
		return ret;
	}
	
	/**
	 * \method getCDFInterpolando
	 * \brief Devuelve el cdf de la distribucion que supera al valor solicitado, interpolado.
	 * la interpolacion entre probabilidades acumuladas es: 
	 * VR = pi*(valor-CDFAnterior)/(CDFActual-CDFAnterior)+ 
	 *                            pa*(CDFActual-valor)/(CDFActual-CDFAnterior)
	 * siendo pi y pa los valores para CDFActual y CDFAnterior respectivamente. 
	 * \param unValor El número al cual se busca un CDF que lo contemple
	 * \return El valor interpolado, o null si no hay CDF tal que valor <= CDF 
	 */
	public INumeroReal getCDFInterpolando(float unValor){
		INumeroReal ret = null;
		
		Iterator<Float> iteradorCDF = this.losCDFAlmacenados.iterator();
		
		// The previous CDF starts at 0, so the first interval interpolates from zero using only
		// the weight of the current value.
		Float unCDFAnterior = 0f;
		
		while (iteradorCDF.hasNext() && ret == null) {
			Float unCDF = iteradorCDF.next();
			
			if (unValor <= unCDF){
				// The stored value is cloned before multiplicar, which keeps it from being changed
				// if multiplicar works in place.
				INumeroReal unaDensidad = (INumeroReal) this.elMapaDistribucion.get(unCDF).clone(); 
				
				// Peso del valor del CDF actual; a key stored at 0 has no interval below it and
				// keeps its whole value.
				ret = unaDensidad.multiplicar(unCDF > unCDFAnterior ?
						(unValor - unCDFAnterior)/
						(unCDF - unCDFAnterior) : 1);
				
				// When the previous CDF is 0 there is no stored neighbour to blend in; a key
				// actually stored at 0 is skipped the same way.
				if (unCDFAnterior>0) {
					
					INumeroReal unaDensidadAnterior = (INumeroReal) this.elMapaDistribucion.get(unCDFAnterior).clone();
					
					ret.sumar(unaDensidadAnterior.multiplicar(
							(unCDF - unValor)/
							(unCDF - unCDFAnterior)));
				}
			}
			
			unCDFAnterior = unCDF;
		}
				
		return ret;
	}
	
	/**
	 * \method isInterpola
	 * \brief Indica si se interpola
	 * \return true Si esta en true
	 */
	public boolean isInterpola (){
		return this.interpola;
	}
	
	/**
	 * \method setInterpola
	 * \brief Permite definir si el valor se debe interpolar
	 * \param unInterpola true para interpolar
	 */
	public void setInterpola (boolean unInterpola) {
		this.interpola = unInterpola;
	}
	
	/**
	 * \method toString
	 * \brief Convierte a formato String  
	 * \return La cadena con formato de exportacion 
	 */
	@Override
	public String toString(){
		String ret = "";
		Iterator <Float> iteradorCDF = this.losCDFAlmacenados.iterator();
		
		while (iteradorCDF.hasNext()) {
			Float unCDF = iteradorCDF.next();
			
			if (ret.length() > 0 ) {
				ret += ",";
			}
			
			// Every key in the sorted list comes from the map, so the lookup is not null unless a
			// null value was stored.
			ret += "<" + unCDF + ">-" + "<" + this.elMapaDistribucion.get(unCDF).toString()+ ">"; 
		}
		
		return ret;
	}
}
