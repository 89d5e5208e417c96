package de.dorrorio.jsurfer.plugins.surferShuffle.librerias;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Da los loggers del plugin y configura log4j.
 */
public class JsurferLogger {

	public static Logger getLogger(Class<?> unaClase) {
		return Logger.getLogger(unaClase);
	}

	/**
	 * Configura log4j desde un recurso properties del classpath, por ejemplo
	 * "/Jsurfer.log4j.properties".
	 */
	public static void crearConfiguracion(String unNombreRecurso) {
		// A leading "/" looks from the classpath root; without it, from this class's package.
		PropertyConfigurator.configure(JsurferLogger.class.getResource(unNombreRecurso));
	}

	/**
	 * Configuracion basica de log4j: todo por consola.
	 */
	public static void crearConfiguracion() {
		BasicConfigurator.configure();
	}
}
