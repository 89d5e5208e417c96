/*
 * Holds one view of a surface for the shuffle plugin: front and back colours, a spherical rotation
 * dragger and a scale, either read from a panel's renderer or drawn at random. A random rotation
 * is made by simulating a mouse drag between two random points, and the two points are kept so the
 * same drag can be replayed on the scene's dragger. Two scenes can be blended into a third with
 * interpolar, which mixes colours and scales linearly. The getters hand out the scene's own
 * objects, so changing what they return changes the scene.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import de.dorrorio.jsurfer.gui.ISurferSceneObservable;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.NonPersistentRandomGenerator;
import de.dorrorio.jsurfer.util.RotateSphericalDragger;

import java.awt.Dimension;
import java.awt.Point;

import javax.vecmath.Color3f;
import javax.vecmath.Matrix4f;

public class JsurferScene {

	private Color3f elFrontColor;

	private Color3f elBackColor;

	private RotateSphericalDragger elRSD;

	private float laEscalaComienzo;

	private float laEscalaFin;

	private Dimension elGestureInicio;

	private Dimension elGestureFin;
	
	/**
	 * Upper bound for random scales; the random constructor scales a draw from nextInt(3600) onto
	 * the range from 0 up to this value.
	 */
	private float elRangoEscala = 12;

	private JsurferScene() {
		// Usado por interpolar para crear la escena resultante
	}

	/**
	 * Reads colours, dragger and scale from the panel's renderer; the end scale stays 0 and both
	 * gestures stay null until a random rotation records them.
	 */
	public JsurferScene(ISurferSceneObservable unJSurferPanelShuffle) {
		// Colours are wrapped in new Color3f objects, so changing this scene's colours leaves the
		// renderer's materials alone.
		this.elFrontColor = new Color3f(unJSurferPanelShuffle.getRenderer().getAlgebraicSurfaceRenderer().getFrontMaterial().getColor());
		this.elBackColor = new Color3f(unJSurferPanelShuffle.getRenderer().getAlgebraicSurfaceRenderer().getBackMaterial().getColor());
		this.elRSD = new RotateSphericalDragger(unJSurferPanelShuffle.getRenderer().getRsd());
		this.laEscalaComienzo = unJSurferPanelShuffle.getRenderer().getScale();
	}

	public JsurferScene(ISurferSceneObservable unPanel, NonPersistentRandomGenerator unGenerador, Dimension unasDimensiones) {
		this(unPanel, unGenerador, unasDimensiones, null);
	}
	
	public JsurferScene(ISurferSceneObservable unPanel, NonPersistentRandomGenerator unGenerador, Dimension unasDimensiones, RotateSphericalDragger unRsd) {
		// Starts from the panel's state so the dragger exists before a random drag is applied to
		// it; the colours are then overwritten channel by channel with random values between 0 and
		// 1.
		this(unPanel);
		int unaPrecision = 3600;
		this.elFrontColor.setX(unGenerador.nextFloat(0, 1, unaPrecision));
		this.elFrontColor.setY(unGenerador.nextFloat(0, 1, unaPrecision));
		this.elFrontColor.setZ(unGenerador.nextFloat(0, 1, unaPrecision));
		this.elBackColor.setX(unGenerador.nextFloat(0, 1, unaPrecision));
		this.elBackColor.setY(unGenerador.nextFloat(0, 1, unaPrecision));
		this.elBackColor.setZ(unGenerador.nextFloat(0, 1, unaPrecision));
		// Without a given dragger, the dragger built from the panel is turned by a random
		// simulated drag over the given area; with one, that dragger is used instead and no
		// gestures are recorded.
		if (unRsd == null) {
			setearRotacionAleatoria(unGenerador, unaPrecision, unasDimensiones);
		} else {
			this.elRSD = new RotateSphericalDragger(unRsd);
		}
		// Example: if nextInt(3600) gives 900, the scale is 900 * 12 / 3600 = 3. Start and end
		// scale get the same value.
		float unaEscalaAleatoria = unGenerador.nextInt(unaPrecision) * elRangoEscala / unaPrecision;
		this.laEscalaComienzo = unaEscalaAleatoria;
		this.laEscalaFin = unaEscalaAleatoria;
	}

	/**
	 * Colours and dragger are copied; the gestures are only replaced, never changed, so they are
	 * shared.
	 */
	public JsurferScene(JsurferScene unJsurferScene) {
		this.elFrontColor = new Color3f(unJsurferScene.elFrontColor);
		this.elBackColor = new Color3f(unJsurferScene.elBackColor);
		this.elRSD = new RotateSphericalDragger(unJsurferScene.elRSD);
		this.laEscalaComienzo = unJsurferScene.laEscalaComienzo;
		this.laEscalaFin = unJsurferScene.laEscalaFin;
		this.elGestureInicio = unJsurferScene.elGestureInicio;
		this.elGestureFin = unJsurferScene.elGestureFin;
	}

	/**
	 * Draws the gesture points inside unasDimensiones with no offset.
	 */
	public void setearRotacionAleatoria(NonPersistentRandomGenerator unGenerador, int unaPrecision, Dimension unasDimensiones) {
		setearRotacionAleatoria(unGenerador, unaPrecision, new Dimension(0, 0), unasDimensiones);
	}
	
	public void setearRotacionAleatoria(NonPersistentRandomGenerator unGenerador, int unaPrecision, Dimension unasDimensionesPuntoInicial, Dimension unasDimensiones) {
		setearRotacionAleatoriaSimulandoGestures(unGenerador, unaPrecision, unasDimensionesPuntoInicial, unasDimensiones);
	}

	/**
	 * Needs an earlier random rotation that recorded gestures; otherwise both stored gestures are
	 * null.
	 */
	public void repetirRotacionAleatoria() {
		repetirRotacionSimulandoGestures();
	}

	private void setearRotacionAleatoriaTocandoMatriz(NonPersistentRandomGenerator unGenerador, int unaPrecision) {
		Matrix4f unaRotacion = this.elRSD.getRotation();
		unaRotacion.setM00(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM01(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM02(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM10(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM11(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM12(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM20(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM21(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM22(unGenerador.nextFloat(-1, 1, unaPrecision));
		unaRotacion.setM33(1);
		elRSD.setRotation(unaRotacion);
	}
	
	/**
	 * Picks an optional offset inside unasDimensionesIniciales and two random points inside
	 * unasDimensiones shifted by it, stores them as the gesture pair and drags between them. Each
	 * point's first coordinate is drawn from the height and its second from the width. Example:
	 * with initial size 0x0 and an area 800 wide and 600 high, both offsets are 0, first
	 * coordinates come from nextInt(600) and second ones from nextInt(800). If either side of
	 * unasDimensiones is 0 or less, nothing is drawn or stored and the rotation is left as it was.
	 */
	public void setearRotacionAleatoriaSimulandoGestures(NonPersistentRandomGenerator unGenerador, int unaPrecision, Dimension unasDimensionesIniciales, Dimension unasDimensiones) {
		int xLim = 0;
		// A side of 0 or less gives an offset of 0 and skips the draw, so nextInt is not called
		// with that size here.
		if (unasDimensionesIniciales.height > 0) {
			xLim = unGenerador.nextInt(unasDimensionesIniciales.height);
		}
		int yLim = 0;
		if (unasDimensionesIniciales.width > 0) {
			yLim = unGenerador.nextInt(unasDimensionesIniciales.width);
		}
		if (unasDimensiones.height > 0 && unasDimensiones.width > 0) {
			int xIni = unGenerador.nextInt(unasDimensiones.height) + xLim;
			int yIni = unGenerador.nextInt(unasDimensiones.width) + yLim;
			int xFin = unGenerador.nextInt(unasDimensiones.height) + xLim;
			int yFin = unGenerador.nextInt(unasDimensiones.width) + yLim;
			elGestureInicio = new Dimension(xIni, yIni);
			elGestureFin = new Dimension(xFin, yFin);
			setearRotacionSimulandoGestures(elGestureInicio, elGestureFin);
		}
	}
	
	private void repetirRotacionSimulandoGestures() {
		setearRotacionSimulandoGestures(elGestureInicio, elGestureFin);
	}
	
	/**
	 * The Dimension's width and height become the point's x and y; the calls follow a real mouse
	 * gesture, press point first and then the point dragged to.
	 */
	public void setearRotacionSimulandoGestures(Dimension gestureInicio, Dimension gestureFin) {
		this.elRSD.startDrag(
			new Point((int)gestureInicio.getWidth(), (int)gestureInicio.getHeight()));
		this.elRSD.dragTo(
			new Point((int)gestureFin.getWidth(), (int)gestureFin.getHeight()));
	}
	
	public Color3f getFrontColor() {
		return this.elFrontColor;
	}

	public Color3f getBackColor() {
		return this.elBackColor;
	}

	public RotateSphericalDragger getRSD() {
		return this.elRSD;
	}

	/**
	 * Returns only the start scale; the end scale is not read here.
	 */
	public float getEscala() {
		return this.laEscalaComienzo;
	}

	public String toString() {
		StringBuilder result = new StringBuilder("<FC:").append(elFrontColor.toString()).append(",BC:").append(elBackColor.toString()).append(",RSD:")
		.append(elRSD.toString()).append(", Esc:").append(laEscalaComienzo).append(">");
		return result.toString();
	}
	
	/**
	 * Builds a new scene whose colour channels and both scales are weighted sums, unValor on this
	 * scene and 1 - unValor on otraEscena, so 1 gives this scene's values and 0 the other's. The
	 * dragger is not blended: the result holds this scene's dragger object itself, so rotating one
	 * rotates the other. Gestures stay null in the result.
	 */
	public JsurferScene interpolar(JsurferScene otraEscena, float unValor) {
		JsurferScene ret = new JsurferScene();
		ret.elFrontColor = new Color3f(
			interpolar(this.elFrontColor.x, otraEscena.elFrontColor.x, unValor),
			interpolar(this.elFrontColor.y, otraEscena.elFrontColor.y, unValor),
			interpolar(this.elFrontColor.z, otraEscena.elFrontColor.z, unValor));
		ret.elBackColor = new Color3f(
			interpolar(this.elBackColor.x, otraEscena.elBackColor.x, unValor),
			interpolar(this.elBackColor.y, otraEscena.elBackColor.y, unValor),
			interpolar(this.elBackColor.z, otraEscena.elBackColor.z, unValor));
		ret.laEscalaComienzo = interpolar(this.laEscalaComienzo, otraEscena.laEscalaComienzo, unValor);
		ret.laEscalaFin = interpolar(this.laEscalaFin, otraEscena.laEscalaFin, unValor);
		ret.elRSD = this.elRSD;
		return ret;
	}

	/**
	 * Example: values 2 and 6 with coefficient 0.25 give 0.25*2 + 0.75*6 = 5; coefficients outside
	 * 0 to 1 extrapolate.
	 */
	private float interpolar(float unValor, float otroValor, float unCoeficiente) {
		float ret = (unCoeficiente * unValor)
				+ ((1F - unCoeficiente)* otroValor);
		return ret;
	}
	
}
