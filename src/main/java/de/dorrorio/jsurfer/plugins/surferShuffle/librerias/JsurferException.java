/*
 * Checked exception of the plugin that carries only a message, such as the file store's save and
 * load errors.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.librerias;

/**
 * Excepcion propia del plugin.
 */
public class JsurferException extends Exception {
	private static final long serialVersionUID = 1L;

	public JsurferException(String unMensaje) {
		super(unMensaje);
	}
}
