/*
 * Keeps a map from PolinomioXYZMonomios to JsurferScene together with the file name it is stored
 * under, and persists the whole object through a GuardaEstadosEnFilesXStream. getGuardaEscenas is
 * the loading entry point: it reads the file, or, when the file is missing or cannot be converted,
 * starts an empty map and writes it right away. The saver field is transient and is rebuilt by
 * wakeUp after both construction and loading, so guardarEnArchivo depends on that call having
 * happened. It also sets up logging from a properties resource.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import com.thoughtworks.xstream.converters.ConversionException;

import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.GuardaEstadosEnFiles;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.GuardaEstadosEnFilesXStream;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferException;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Esta clase permite guardar un mapa de escenas (JsurferScene) recordando
 * ademas el nombre de archivo asignado al mapa de entrada.
 */
public class GuardaEscenas {
	/**
	 * Keys go through HashMap lookups, so their equals and hashCode decide which polynomials count
	 * as the same.
	 */
	Map<PolinomioXYZMonomios, JsurferScene> elMapa;
	/**
	 * Transient, so it is not written with the object and stays null after loading until wakeUp
	 * runs.
	 */
	private transient GuardaEstadosEnFiles elGuardaEstadosEnFiles;
	private String elNombreArchivo;
	private static final String elArchivoLogDefault = "/Jsurfer.log4j.properties";
	private String elNombreArchivoLog = elArchivoLogDefault;

	public String getNombreArchivoLog()
	{
		return this.elNombreArchivoLog;
	}

	public void setNombreArchivoLog(String unNombreArchivoLog)
	{
		this.elNombreArchivoLog = unNombreArchivoLog;
	}

	private GuardaEscenas() {
		super();
	}

	public GuardaEscenas(String unNombreArchivo) {
		this.elNombreArchivo = unNombreArchivo;
		this.elMapa = new HashMap<PolinomioXYZMonomios, JsurferScene>();
		// Without this, guardarEnArchivo would dereference a null saver.
		wakeUp();
	}

	/**
	 * Se llama al crear el objeto ponerlo activo
	 */
	private void wakeUp() {
		this.elGuardaEstadosEnFiles = new GuardaEstadosEnFilesXStream();
	}

	public JsurferScene get(PolinomioXYZMonomios unPolinomio) {
		return this.elMapa.get(unPolinomio);
	}

	public void put(PolinomioXYZMonomios unPolinomio, JsurferScene unJsurferScene) {
		this.elMapa.put(unPolinomio, unJsurferScene);
	}

	public boolean contains(PolinomioXYZMonomios unPolinomio) {
		return this.elMapa.keySet().contains(unPolinomio);
	}

	public String toString() {
		return this.elMapa.toString();
	}

	public void guardarEnArchivo() throws JsurferException {
		// Writes this whole object, map included, under the remembered file name.
		this.elGuardaEstadosEnFiles.saveObjeto(this.elNombreArchivo, false, this);
	}

	public static GuardaEscenas getGuardaEscenas(String unNombreArchivo) throws JsurferException {
		GuardaEscenas ret;

		try {
			GuardaEstadosEnFilesXStream unGuardaEstados = new GuardaEstadosEnFilesXStream();
			ret = (GuardaEscenas) unGuardaEstados.loadObjeto(unNombreArchivo);
			// The name is reset to the one actually read from, replacing whatever name was stored
			// inside the file.
			ret.setNombreArchivo(unNombreArchivo);
			// Restores the transient saver that deserialization leaves unset.
			ret.wakeUp();
		}
		catch(FileNotFoundException e) {
			// Como no existe el archivo hay que crearlo y guardarlo con poco contenido
			ret = new GuardaEscenas(unNombreArchivo);
			ret.guardarEnArchivo();
		}
		catch(ConversionException e) {
			// Copiar el archivo actual
			DateFormat unFormatoFecha = new SimpleDateFormat("yyMMdd");
			try {
				// Backs up the unreadable file as the name plus bak, a yyMMdd date and .gz, e.g.
				// scenes.gz becomes scenesbakYYMMDD.gz; a failed copy is only printed and the
				// store is still reset.
				copyFile(new File(unNombreArchivo + ".gz"),
						 new File(unNombreArchivo + "bak" + unFormatoFecha.format(new Date()) + ".gz"));
			}
			catch(IOException e1) {
				e1.printStackTrace();
			}
			// Como el archivo no se pudo leer, se crea uno nuevo con poco contenido
			ret = new GuardaEscenas(unNombreArchivo);
			ret.guardarEnArchivo();
		}
		return ret;
	}

	/**
	 * Returns the map's live key set, so removing a key here also removes its scene.
	 */
	public Set<PolinomioXYZMonomios> getPolinomios() {
		return this.elMapa.keySet();
	}

	public String getNombreArchivo() {
		return this.elNombreArchivo;
	}

	public void setNombreArchivo(String unNombreArchivo) {
		this.elNombreArchivo = unNombreArchivo;
	}

	/**
	 * Creates the target if it is absent, then copies the whole source in one transferFrom call;
	 * the finally block closes whichever channels were opened, even when the copy throws.
	 */
	public static void copyFile(File sourceFile, File destFile) throws IOException {
		if(!destFile.exists()) {
			destFile.createNewFile();
		}

		FileChannel source = null;
		FileChannel destination = null;

		try {
			source = new FileInputStream(sourceFile).getChannel();
			destination = new FileOutputStream(destFile).getChannel();
			destination.transferFrom(source, 0, source.size());
		}
		finally {
			if(source != null) {
				source.close();
			}
			if(destination != null) {
				destination.close();
			}
		}
	}

	public void configurateLog()
	{
		// Falls back to the default resource when no name is set or the name cannot be found as a
		// resource relative to JsurferLogger.
		if(this.elNombreArchivoLog == null || JsurferLogger.class.getResource(this.elNombreArchivoLog) == null)
		{
			this.elNombreArchivoLog = elArchivoLogDefault;
			this.setNombreArchivoLog(this.elNombreArchivoLog);
		}
		JsurferLogger.crearConfiguracion(this.elNombreArchivoLog);
	}
}
