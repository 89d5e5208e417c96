/*
 * Stores an object as XStream XML inside a gzip file named after the given name plus ".gz", and
 * reads it back. Each save and each load opens its own stream and closes it through
 * try-with-resources, with UTF-8 used both ways. The one XStream instance is shared by both, and
 * the constructor sets the allowed type patterns before any load.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.librerias;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Guarda los objetos como XML de XStream comprimido con gzip, en el archivo nombre + ".gz".
 */
public class GuardaEstadosEnFilesXStream implements GuardaEstadosEnFiles {
	private XStream elXStream;

	public GuardaEstadosEnFilesXStream() {
		this.elXStream = new XStream();
		// Solo los tipos que guarda un almacen de escenas
		this.elXStream.allowTypesByWildcard(new String[] {"de.dorrorio.jsurfer.**", "javax.vecmath.**"});
	}

	public void saveObjeto(String unNombre, boolean agregar, Object unObjeto) throws JsurferException {
		// The extension is added here, so callers pass the name without it; a name that already
		// ends in ".gz" gets a second one.
		File unArchivo = new File(unNombre + ".gz");
		// The absolute path gives a bare name such as "escenas" the working folder as parent;
		// mkdirs creates missing folders, and a folder it cannot create shows up as the
		// IOException of the file stream.
		File unaCarpeta = unArchivo.getAbsoluteFile().getParentFile();
		if (unaCarpeta != null) {
			unaCarpeta.mkdirs();
		}
		// With agregar true the file opens for appending, so another gzip stream is written after
		// the existing bytes; closing the writer also writes the gzip trailer.
		try (Writer unWriter = new OutputStreamWriter(new GZIPOutputStream(new FileOutputStream(unArchivo, agregar)), StandardCharsets.UTF_8)) {
			this.elXStream.toXML(unObjeto, unWriter);
		}
		catch (IOException e) {
			throw new JsurferException("No se pudo guardar " + unArchivo + ": " + e.getMessage());
		}
	}

	public Object loadObjeto(String unNombre) throws FileNotFoundException, JsurferException {
		File unArchivo = new File(unNombre + ".gz");
		try (Reader unReader = new InputStreamReader(new GZIPInputStream(new FileInputStream(unArchivo)), StandardCharsets.UTF_8)) {
			return this.elXStream.fromXML(unReader);
		}
		catch (FileNotFoundException e) {
			// Rethrown as it is, so callers can tell a missing file from one that cannot be read;
			// caught before IOException, of which it is a subclass.
			throw e;
		}
		catch (IOException e) {
			// Only the cause's message text is kept in the new exception.
			throw new JsurferException("No se pudo leer " + unArchivo + ": " + e.getMessage());
		}
	}
}
