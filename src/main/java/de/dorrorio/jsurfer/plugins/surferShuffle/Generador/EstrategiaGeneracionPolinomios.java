package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferLogger;

import org.apache.log4j.Logger;

/**
 * \class EstrategiaGeneracionPolinomios
 * \brief Clase Base para las estrategias de generacion de polinomios.
 */ 
public abstract class EstrategiaGeneracionPolinomios {
	/** Se Agrega el logger */
	protected Logger elLogger = JsurferLogger.getLogger(this.getClass());
	
	/** elGeneradorAleatorio El generador aleatorio de la estrategia */
	protected IRandomGenerator elGeneradorAleatorio;
		
	/** laSemilla La semilla del generador aleatorio */
	protected long laSemilla;
	
	/** 
	 * \method EstrategiaGeneracionPolinomios
	 * \brief Constructor Por defecto
	 * \param unaSemilla Semilla Para el polinomio  
	 * \return (void)
	 */
	public EstrategiaGeneracionPolinomios (long unaSemilla) {
		// Se la setea
		this.laSemilla = unaSemilla;
				
		// Resetea el Generador aletorio
		this.resetRandomGenerator("");
	}

	/** \method generarPolinomio
	 * \brief Genera el PolinomioGenerado.
	 * \param unasCaracteristicas Las caracteristicas formales que debe tener el Polinomio
	 * \return El polinomio que cumple con las caracteristicas anteriores.
	 */
	public abstract PolinomioGenerado generarPolinomio(CaracteristicasPolinomio unasCaracteristicas);
	
	/** \method resetRandomGenerator
	 * \brief Resetea el generador pseudo aleatorio de acuerdo con la instancia
	 * \param unString Cadena identificando el generador
	 */
	public void resetRandomGenerator (String unString) {
		// Inicia con la semilla esperada
		this.elGeneradorAleatorio = new NonPersistentRandomGenerator ("GeneradorPolinomios " + unString, this.laSemilla);
	}

	/**
	 * \method getSemilla
	 * \brief obtiene la semilla del generador actual
	 * \return long La semilla del generador
	*/
	public long getSemilla (){
		return this.laSemilla;
	}
	
	/** \method setSemilla
	 * \brief asigna una semilla y reinicializa el generador de numeros al azar.
	 * \param unaSemilla La nueva semilla a ejecutar 
	 * \return void
	 */
	public void setSemilla (long unaSemilla){
		// Se la setea
		this.laSemilla = unaSemilla;
		
		// Resetea el Generador
		this.resetRandomGenerator("");
	}
	/** 
	 * \method toString
	 * \brief Representa a la clase en forma de String. 
	 * \return Una cadena naturalmente.
	 */
	@Override
	public abstract String toString ();

	/** 
	 * \method getDescription
	 * \brief Obtiene Una breve descripcion de lo que hace la estrategia. 
	 * \return Una cadena naturalmente.
	 */
	public abstract String getDescription ();
}
