package de.dorrorio.jsurfer.plugins.surferShuffle.librerias;

import java.io.FileNotFoundException;

/**
 * Guarda objetos en archivos y los recupera.
 */
public interface GuardaEstadosEnFiles {

	/**
	 * @param unNombre el nombre del archivo, sin la extension
	 * @param agregar true para agregar al final del archivo, false para reemplazarlo
	 * @param unObjeto el objeto a guardar
	 */
	void saveObjeto(String unNombre, boolean agregar, Object unObjeto) throws JsurferException;

	/**
	 * @param unNombre el nombre del archivo, sin la extension
	 * @return el objeto guardado
	 * @throws FileNotFoundException si el archivo no existe
	 */
	Object loadObjeto(String unNombre) throws FileNotFoundException, JsurferException;
}
