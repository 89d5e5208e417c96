/*
 * Shows an n-by-m mosaic of surface render panels, each filled with one polynomial from a
 * generated set. Shared color pickers, an expression field and controls let the user step through
 * the set, regenerate it or export it. Only one panel is current at a time: elPanelActual is the
 * target of the expression field, both color pickers, applyScene and image export, so a change
 * made through the shared controls reaches only that panel. setearProximoPolinomio drives the
 * flow: it moves the browser, applies a stored or default scene, and writes the polynomial into
 * the expression field, whose listener parses it into the current panel. Once the initial fill is
 * over, scenes are kept per polynomial in a GuardaEscenas store and written to its file, and
 * construction must build the widgets before a Layout arranges them and the panels are filled.
 */
package de.dorrorio.jsurfer.gui;

import com.bric.swing.ColorPicker;
import com.sun.java.swing.plaf.nimbus.LoweredBorder;

import de.dorrorio.jsurfer.algebra.PolynomialOperation;
import de.dorrorio.jsurfer.parser.AlgebraicExpressionParser;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.BrowserPolinomiosGenerados;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.NonPersistentRandomGenerator;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomiosPorGrado1;
import de.dorrorio.jsurfer.plugins.surferShuffle.GuardaEscenas;
import de.dorrorio.jsurfer.plugins.surferShuffle.JsurferScene;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferException;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferLogger;
import de.dorrorio.jsurfer.rendering.LightSource;
import de.dorrorio.jsurfer.rendering.Material;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

import org.apache.log4j.Logger;

/**
 * JSurfer Renderer Panel Erweitert um mehrere Komponenten für Shuffle
 */
public class JSurferPanelMosaic extends JPanel implements ISurferSceneObservable{

    /**
     * The layout for the components in this panel.
     */
    public static enum Layout {

        /** Grid mosaic in the centre, color pickers left and right, controls underneath. */
        FIRST {

            // Each constant picks one of the two arrangement methods; the save-button flag is the
            // only other difference between constants.
            @Override
                    void layoutComponents(JSurferPanelMosaic jsp) {
                layoutComponentsFirst(jsp);
            }
        },
        /** Radial mosaic in the centre, color pickers on the right, controls underneath. */
        SECOND {

            @Override
                    void layoutComponents(JSurferPanelMosaic jsp) {
                layoutComponentsSecond(jsp);
            }
        },
        /** Like FIRST. Includes a button for saving the image to a file. */
        FIRST_WITH_SAVE(true) {

            @Override
                    void layoutComponents(JSurferPanelMosaic jsp) {
                layoutComponentsFirst(jsp);
            }
        },
        /** Like SECOND. Includes a button for saving the image to a file. */
        SECOND_WITH_SAVE(true) {

            @Override
                    void layoutComponents(JSurferPanelMosaic jsp) {
                layoutComponentsSecond(jsp);
            }
        };

        /**
         * Read by both arrangement methods to decide whether saveButton is placed east of the
         * expression field; it is set once by the enum constructor.
         */
        boolean showSaveButton;

        /**
         * Used by FIRST and SECOND, which show no save button.
         */
        private Layout() {
            showSaveButton = false;
        }

        /**
         * Used by the _WITH_SAVE constants, which pass true.
         */
        private Layout(boolean showSaveButton) {
            this.showSaveButton = showSaveButton;
        }

        /**
         * Called once from the JSurferPanelMosaic constructor, after initComponents has created
         * every widget this reads.
         */
        abstract void layoutComponents(JSurferPanelMosaic jsp);

        /**
         * Arranges the pickers west and east and the tiles in a grid; it reads surfaceExpression,
         * saveButton, elPanelControlPlugin, both pickers and renderer, so all must already exist.
         */
        void layoutComponentsFirst(JSurferPanelMosaic jsp) {
            // General layout of the panel.
            jsp.setBackground(Color.WHITE);
            // A 7-pixel gap is kept both between the mosaic and the side pickers and between the
            // mosaic and the controls below.
            BorderLayout borderLayout = new BorderLayout();
            borderLayout.setHgap(7);
            borderLayout.setVgap(7);
            jsp.setLayout(borderLayout);

            // Surface expression + control panel plugin goes at the bottom.
            JPanel surfaceExpressionPanel = new JPanel();
            surfaceExpressionPanel.setOpaque(false);
            surfaceExpressionPanel.setLayout(new BorderLayout());
            JLabel surfaceExpressionLabel = new JLabel("0 = ");
            surfaceExpressionLabel.setFont(jsp.surfaceExpression.getFont());
            surfaceExpressionPanel.add(surfaceExpressionLabel, BorderLayout.WEST);
            surfaceExpressionPanel.add(jsp.surfaceExpression, BorderLayout.CENTER);
            // saveButton is always created, but it is added only for the _WITH_SAVE layouts;
            // otherwise it stays outside the component tree.
            if (showSaveButton) {
                surfaceExpressionPanel.add(jsp.saveButton, BorderLayout.EAST);
            }
            // elPanelControlPlugin here is the outer wrapper built at the end of
            // initPanelControlShuffle, holding the arrows, the characteristics field and the
            // generator controls.
            surfaceExpressionPanel.add(jsp.elPanelControlPlugin,BorderLayout.SOUTH);
            
            // Color pickers on the left and on the right.
            JPanel frontColorPickerPanel = new JPanel();
            // Putting each picker in the SOUTH of its own BorderLayout panel keeps it at its
            // preferred height, pinned to the bottom of its side column.
            frontColorPickerPanel.setLayout(new BorderLayout());
            frontColorPickerPanel.setOpaque(false);
            frontColorPickerPanel.add(jsp.frontColorPicker, BorderLayout.SOUTH);
            JPanel backColorPickerPanel = new JPanel();
            backColorPickerPanel.setLayout(new BorderLayout());
            backColorPickerPanel.setOpaque(false);
            backColorPickerPanel.add(jsp.backColorPicker, BorderLayout.SOUTH);

            // Add the panels.
            jsp.add(surfaceExpressionPanel, BorderLayout.SOUTH);
            jsp.add(frontColorPickerPanel, BorderLayout.WEST);
            jsp.add(backColorPickerPanel, BorderLayout.EAST);
            JPanel mosaicPanel = new JPanel();
            // GridLayout fills row by row, n rows of m cells, which matches the row-major index
            // used below.
            mosaicPanel.setLayout(new GridLayout(jsp.n, jsp.m));
            for(int i = 0; i < jsp.n; i++){
                for(int j = 0; j < jsp.m; j++){
                    // Row-major index: in a 5x5 mosaic, row 1, column 2 takes renderer element
                    // 1*5+2 = 7.
                    mosaicPanel.add(jsp.renderer.get(i * jsp.m + j));
                }
            }
            jsp.add(mosaicPanel, BorderLayout.CENTER);

            // Lays out the just-added children at once, without waiting for the next paint.
            jsp.validate();
        }

        /**
         * Same bottom strip as layoutComponentsFirst, but both pickers are stacked on the right
         * and the tiles go to a RadialLayoutManager.
         */
        void layoutComponentsSecond(JSurferPanelMosaic jsp) {
            // General layout of the panel.
            jsp.setBackground(Color.WHITE);
            // The two-argument BorderLayout constructor gives the same 7-pixel gaps as the setter
            // calls in layoutComponentsFirst.
            jsp.setLayout(new BorderLayout(7, 7));

            // Surface expression + control panel goes at the bottom.
            JPanel surfaceExpressionPanel = new JPanel(new BorderLayout());
            surfaceExpressionPanel.setOpaque(false);
            JLabel surfaceExpressionLabel = new JLabel("0 = ");
            surfaceExpressionLabel.setFont(jsp.surfaceExpression.getFont());
            surfaceExpressionPanel.add(surfaceExpressionLabel, BorderLayout.WEST);
            surfaceExpressionPanel.add(jsp.surfaceExpression, BorderLayout.CENTER);
            if (showSaveButton) {
                surfaceExpressionPanel.add(jsp.saveButton, BorderLayout.EAST);
            }
            surfaceExpressionPanel.add(jsp.elPanelControlPlugin,BorderLayout.SOUTH);

            // Color pickers on the right. Each with a title label over it.
            JPanel colorPickerPanel = new JPanel();
            // Y_AXIS stacks the front picker above the back picker.
            colorPickerPanel.setLayout(new BoxLayout(colorPickerPanel, BoxLayout.Y_AXIS));
            colorPickerPanel.setOpaque(false);
            colorPickerPanel.add(jsp.frontColorPicker);
            colorPickerPanel.add(jsp.backColorPicker);
            JPanel colorPickerPanel2 = new JPanel(new BorderLayout());
            colorPickerPanel2.setOpaque(false);
            JPanel dummyPanel = new JPanel();
            dummyPanel.setOpaque(false);
            // The empty panel takes the CENTER space of the east column, which pushes the stacked
            // pickers down to its bottom edge.
            colorPickerPanel2.add(dummyPanel, BorderLayout.CENTER);
            colorPickerPanel2.add(colorPickerPanel, BorderLayout.SOUTH);

            // Add the panels.
            jsp.add(surfaceExpressionPanel, BorderLayout.SOUTH);
            jsp.add(colorPickerPanel2, BorderLayout.EAST);
            JPanel mosaicPanel = new JPanel();
            // The manager is given the total tile count, n*m.
            mosaicPanel.setLayout(new RadialLayoutManager(jsp.n * jsp.m, true));
            for(int i = 0; i < jsp.n ; i++){
                for(int j = 0; j < jsp.m; j++){
                    // Each tile is added under its 1-based position as a string: for n=1, m=5 the
                    // names run from "1" to "5", in the same row-major order as the grid layout.
                    mosaicPanel.add((i * jsp.m + j + 1)+"", jsp.renderer.get(i * jsp.m + j));
                }
            }
            jsp.add(mosaicPanel, BorderLayout.CENTER);

            jsp.validate();
        }
    }
    /**
     * Seed for the initial generation method, browser and generator; the generar button reads its
     * seed from the text field and never changes this field.
     */
    private int laSemilla = 1;
    /**
     * Every browser created in this class is given this one object, and generar changes its seed
     * in place through setSemilla.
     */
    private MetodoGeneracionPolinomios elMetodo = new MetodoGeneracionPolinomiosPorGrado1(laSemilla);
    /**
     * Number of rows: GridLayout(n, m) and the index i*m+j both treat n as the row count.
     */
    public int n; //largo del tablero
    public int m; //ancho del tablero
    private JTextField surfaceExpression;
    private ColorPicker frontColorPicker;
    private ColorPicker backColorPicker;
    /**
     * One render panel per tile, n*m in total, in row-major order; it is filled once in
     * initComponents and never resized.
     */
    private List<JSurferRenderPanel> renderer;
    private ResourceBundle strings;
    private JButton saveButton;
    private int laCantidadPolinomiosXGrado = 70; //TODO: obtener desde propiedades!
    private int elGradoMin = 9; //TODO: obtener desde propiedades!
    private int elGradoMax = 9; //TODO: obtener desde propiedades!
    /**
     * Supplies the polynomials in order; the generar buttons replace it, and the listeners read
     * the field at click time, so they always use the latest one.
     */
    private BrowserPolinomiosGenerados elBrowser;
    /**
     * After initPanelControlShuffle this is the outer BorderLayout wrapper, not the inner 1x8
     * grid.
     */
    private JPanel elPanelControlPlugin;
    private JButton elBotonDer;
    private JButton elBotonIzq;
    private NonPersistentRandomGenerator generator;
    private JTextField elTextoCaracteristicas;
    private JTextField elJGrado;
    private JTextField laJCantidadPolinomios;
    private JTextField laJSemilla;
    /**
     * The same name is used to load the stored scenes and, if loading fails, to create an empty
     * store.
     */
    private String elNombreArchivoEscenas = "resources/jsurferShuffle_scenes";
    /**
     * Maps each polynomial to the scene last shown for it; filled by setearProximoPolinomio when a
     * polynomial is left after the initial fill.
     */
    private GuardaEscenas lasEscenas;
	/**
	 * Built from this panel in the first pass of the constructor loop, before any polynomial is
	 * shown, and applied to polynomials that have no stored scene.
	 */
	private JsurferScene laEscenaDefault;
	private Logger elLogger;
	//TODO: Desharcodear estas variables
    private int tamanioMosaico = 600;
	
	/**
	 * Counts calls to setearProximoPolinomio since construction or the last generar; while it is
	 * below the panel count, it is also the index of the panel that becomes current at the end of
	 * that call.
	 */
	private int elPolinomioActual;
	/**
	 * Panel that the expression field, both color pickers, applyScene, image export and
	 * getRenderer act on.
	 */
	private JSurferRenderPanel elPanelActual;

    /**
     * Five rows by five columns, grid layout without a save button.
     */
    public JSurferPanelMosaic() {
        this(5,5, Layout.FIRST);
    }

    /**
     * A single row of length tiles.
     */
    public JSurferPanelMosaic(int length, Layout l){
        this(1, length, l);
    }

    /**
     * Builds the scene store, browser and widgets, arranges them, then prepares each tile and
     * loads one polynomial into it, so the tiles show consecutive polynomials of the set.
     */
    public JSurferPanelMosaic(int height, int width, Layout l){
        n = height;
        m = width;
        
        //Logger and scene initialization
        elLogger = JsurferLogger.getLogger(this.getClass());
        elLogger.debug("Inicializa panel. Recupera escenas:"+elNombreArchivoEscenas);
        try {
			// If the stored scenes cannot be loaded, the error is logged and an empty store under
			// the same name is used, so construction goes on.
			lasEscenas = GuardaEscenas.getGuardaEscenas(elNombreArchivoEscenas);
		} catch (JsurferException e) {
			e.printStackTrace();
			elLogger.error("excepcion:"+e.getMessage());
			lasEscenas = new GuardaEscenas(elNombreArchivoEscenas);
		}
        elLogger.debug("inicializaBrowser:");
        generator = new NonPersistentRandomGenerator("generadorEscenas", laSemilla*elGradoMax);

        //Browser initialization
        elBrowser = new BrowserPolinomiosGenerados(elMetodo,laSemilla,elGradoMin,elGradoMax,laCantidadPolinomiosXGrado);
        // The bundle must be loaded before initComponents, which reads the frontColor and
        // backColor titles from it.
        strings = ResourceBundle.getBundle("de.dorrorio.jsurfer.jsurfer");
        initComponents();
        l.layoutComponents(this);
        
        // Each pass makes the tile current first, so the listeners and setearProximoPolinomio
        // below act on that tile.
        Iterator<JSurferRenderPanel> iteradorPaneles = renderer.iterator();
        while(iteradorPaneles.hasNext()){
        	JSurferRenderPanel unJSurferRenderPanel = iteradorPaneles.next();
        	elPanelActual = unJSurferRenderPanel;
	        initMaterials(unJSurferRenderPanel);
	        initLights(unJSurferRenderPanel);
	        
	        // Copies the shared picker colors into this tile's materials and parses the current
	        // expression text into it; after the first pass that text is still the previous tile's
	        // polynomial, and setearProximoPolinomio then replaces it.
	        frontColorChanged(unJSurferRenderPanel);
	        backColorChanged(unJSurferRenderPanel);
	        surfaceExpressionChanged(unJSurferRenderPanel);
	        // Created only once, on the first pass, so the default scene reflects tile 0 after its
	        // materials and lights are set.
	        if (laEscenaDefault==null) laEscenaDefault = new JsurferScene(this);
			try {
				// The counter is still below the panel count here, so no scene is stored; the
				// browser moves forward one polynomial and its text lands in this tile.
				setearProximoPolinomio(1);
			} catch (JsurferException e) {
				e.printStackTrace();
			}
             }
    }

    /**
     * Creates the expression field, both pickers, the save button, the tiles and the control
     * strip; each listener it installs acts on whichever panel elPanelActual names at the time of
     * the event.
     */
    private void initComponents() {
        surfaceExpression = new JTextField(); 
        // Every edit, including setText from setearProximoPolinomio, reparses into the current
        // panel; setText replaces text through a removal and an insertion, so the listener runs
        // twice and only the second run sees the new expression.
        surfaceExpression.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
                surfaceExpressionChanged(elPanelActual);
            }

            public void insertUpdate(DocumentEvent e) {
                surfaceExpressionChanged(elPanelActual);
            }

            public void removeUpdate(DocumentEvent e) {
                surfaceExpressionChanged(elPanelActual);
            }
        });
        // The picker is created with false, matching the back picker below; its children are made
        // non-opaque so the white panel background shows through.
        frontColorPicker = new ColorPicker(false);
        frontColorPicker.setOpaque(false);
        frontColorPicker.setForeground(Color.white);
        frontColorPicker.setPreferredSize(new Dimension(150, 150));
        for (Component c : frontColorPicker.getComponents()) {
            if (c instanceof JComponent) {
                ((JComponent) c).setOpaque(false);
            }
        } 
        // Only color changes from the picker's color panel are forwarded to the current panel.
        frontColorPicker.getColorPanel().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ce) {
                frontColorChanged(elPanelActual);
            }            
        });
        // A titled border over an empty border shows just the centred title with no frame.
        TitledBorder ftb = BorderFactory.createTitledBorder(strings.getString("frontColor"));
        ftb.setTitleJustification(TitledBorder.CENTER);
        ftb.setBorder(BorderFactory.createEmptyBorder());
        frontColorPicker.setBorder(ftb);
        backColorPicker = new ColorPicker(false);
        backColorPicker.setOpaque(false);
        backColorPicker.setForeground(Color.white);
        backColorPicker.setPreferredSize(new Dimension(150, 150));
        for (Component c : backColorPicker.getComponents()) {
            if (c instanceof JComponent) {
                ((JComponent) c).setOpaque(false);
            }
        } 
        backColorPicker.getColorPanel().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ce) {
                backColorChanged(elPanelActual);
            }            
        });
        TitledBorder btb = BorderFactory.createTitledBorder(strings.getString("backColor"));
        btb.setTitleJustification(TitledBorder.CENTER);
        btb.setBorder(BorderFactory.createEmptyBorder());
        backColorPicker.setBorder(btb);
        saveButton = new JButton("Save image");
        saveButton.setToolTipText("Save the currently displayed image to a PNG file.");
        // Saves only the current panel, offering the current browser's proposed file name.
        saveButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                saveToPNG(elBrowser.getNombreArchivoPropuesto());
            }
        });
        // The loop below adds n*m panels, so for 5x5 there are 25 tiles.
        renderer = new Vector<JSurferRenderPanel>();
        // Tile width is 600 divided by the columns and height 600 divided by the rows, truncated by
        // the int cast. With 5x5 each tile is 120x120; with 7 rows, 600/7 = 85.7 gives 85.
        float unTamAjustadoX = (float)tamanioMosaico/m;
        float unTamAjustadoY = (float)tamanioMosaico/n;
        for (int i = 0; i < n*m; i++) {
            JSurferRenderPanel unNuevoPanel = new JSurferRenderPanel((int)unTamAjustadoX, (int)unTamAjustadoY);
            // Every tile starts at scale 4; applied scenes may later change that through setScale.
            unNuevoPanel.setScale(4f);
            unNuevoPanel.setBorder(new LoweredBorder());
            renderer.add(unNuevoPanel);
        }
        // Must run before a Layout is applied, since the layouts add elPanelControlPlugin.
        initPanelControlShuffle();
    }
    
    /**
     * Walks the current browser's set and saves one PNG per visited polynomial, each from the
     * current panel, named after the polynomial's characteristics.
     */
    private void exportarPolinomios() throws JsurferException{
        // A fresh generator built with the field values (1*9 = 9 with the defaults), not the
        // text-field entries, so every run produces the same sequence of random scenes.
        NonPersistentRandomGenerator unGenerador = new NonPersistentRandomGenerator("generadorEscenas", laSemilla*elGradoMax);
    	// A move of 0 shows the browser's current polynomial again, which for the new browser is its
    	// first, so the first exported image is the first polynomial of the set.
    	setearProximoPolinomio(0);
    	File f1 = new File(this.elBrowser.getPolinomioActual().getCaracteristicas().getNombreArchivoPropuesto());
		exportarImagen(f1);	
    	// The loop runs once per polynomial in the set, and each pass moves forward one step.
    	for (int i=0; i<elBrowser.getPolinomios().size();i++){
    		setearProximoPolinomio(1);			
    		// The generated scene, sized to the current panel, overrides whatever stored or
    		// default scene setearProximoPolinomio has just applied, before the image is written.
    		JsurferScene unaEscenaGenerada = new JsurferScene(this,unGenerador,elPanelActual.getSize());
        	applyScene(unaEscenaGenerada);
       		File f = new File(this.elBrowser.getPolinomioActual().getCaracteristicas().getNombreArchivoPropuesto());
			exportarImagen(f);
    	}
	}
    
    /**
     * Builds the seed, count and degree fields with the generar buttons in a 1x8 grid (three
     * labels, three fields, two buttons), then wraps that grid with the characteristics field
     * above it and the arrow buttons on each side.
     */
    private JPanel initPanelControlShuffle(){
		this.elPanelControlPlugin = new JPanel();
	    // Eight cells, one per component added below.
	    this.elPanelControlPlugin.setLayout(new GridLayout(1,8));
	    JLabel unLabelTextoSemilla = new JLabel("semilla: ");
        laJSemilla = new JTextField(4);
        laJSemilla.setSize(new Dimension(15,5));
		laJSemilla.setText(laSemilla+"");
        elPanelControlPlugin.add(unLabelTextoSemilla);
        elPanelControlPlugin.add(laJSemilla);
        JLabel unLabelCantidadPolinomios = new JLabel("cantidad: ");
        laJCantidadPolinomios = new JTextField(4);
        laJCantidadPolinomios.setText(laCantidadPolinomiosXGrado+"");
        elPanelControlPlugin.add(unLabelCantidadPolinomios);
        elPanelControlPlugin.add(laJCantidadPolinomios);
        JLabel unLabelGradoPolinomios = new JLabel("grado: ");
        elJGrado = new JTextField(4);        
        elJGrado.setText(""+this.elGradoMax);
        elPanelControlPlugin.add(unLabelGradoPolinomios);        
        elPanelControlPlugin.add(elJGrado);
        JButton unBotonGenerar = new JButton();
        unBotonGenerar.setText("generar");
        unBotonGenerar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent unE) {
            	// new Integer throws NumberFormatException on non-numeric text; all three values
            	// are parsed before anything is changed, so a bad entry leaves the state as it
            	// was.
            	int unaSemilla = new Integer(laJSemilla.getText());
            	int unGrado = new Integer(elJGrado.getText());
            	int unaCantidadPolinomios = new Integer(laJCantidadPolinomios.getText());
            	// The shared method object takes the new seed, so later browsers built from it use
            	// this seed too.
            	elMetodo.setSemilla(unaSemilla);
            	// The degree entry is used as both minimum and maximum, giving a set of a single
            	// degree.
            	elBrowser = new BrowserPolinomiosGenerados(elMetodo, unaSemilla, unGrado, unGrado, unaCantidadPolinomios);
            	// The tiles are filled again from the first one.
            	elPolinomioActual = 0;
            	try {
					Iterator<JSurferRenderPanel> iteradorPaneles = renderer.iterator();
			        while(iteradorPaneles.hasNext()){
			        	JSurferRenderPanel unJSurferRenderPanel = iteradorPaneles.next();
			        	elPanelActual = unJSurferRenderPanel;
			        	// With the counter reset to 0, these n*m calls store no scenes and give
			        	// each tile the next polynomial of the new set.
			        	setearProximoPolinomio(1);			        	       
					}
        		} catch (JsurferException e) {
        			e.printStackTrace();
        		}
            }
          });
        elPanelControlPlugin.add(unBotonGenerar);
        JButton unBotonGenerarTodos = new JButton();
        unBotonGenerarTodos.setText("generar \n Imagenes");
        // Builds a browser from the entered values and exports its whole set; it does not reset
        // the counter or change the method's seed.
        unBotonGenerarTodos.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent unE) {
            	int unaSemilla = new Integer(laJSemilla.getText());
            	int unGrado = new Integer(elJGrado.getText());
            	int unaCantidadPolinomios = new Integer(laJCantidadPolinomios.getText());
            	elBrowser = new BrowserPolinomiosGenerados(elMetodo, unaSemilla, unGrado, unGrado, unaCantidadPolinomios);
            	try {
					exportarPolinomios();
        		} catch (JsurferException e) {
        			e.printStackTrace();
        		}
            }
          });
        elPanelControlPlugin.add(unBotonGenerarTodos);
        // The inner grid is kept in a local while the field is reassigned to the wrapper, which is
        // what the layouts place.
        JPanel unPanelControl = elPanelControlPlugin;
        elPanelControlPlugin = new JPanel();
        elPanelControlPlugin.setLayout(new BorderLayout());
        elPanelControlPlugin.add(unPanelControl,BorderLayout.CENTER);
        // Shows the characteristics of the polynomial last set by setearProximoPolinomio.
        elTextoCaracteristicas = new JTextField();
        elPanelControlPlugin.add(elTextoCaracteristicas,BorderLayout.NORTH);
        // << moves the browser one polynomial back, >> one forward; both act on the current panel.
        elBotonIzq = new JButton();
        elBotonIzq.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent unE) {
            	try {
					accionBotonIzquierdo();
				} catch (JsurferException e) {
					e.printStackTrace();
				}
            }
          });
        elBotonIzq.setText("<<");
        elPanelControlPlugin.add(elBotonIzq,BorderLayout.WEST);
        elBotonDer = new JButton();
        elBotonDer.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent unE) {
				try {
					accionBotonDerecho();
				} catch (JsurferException e) {
					e.printStackTrace();
				}
            	
            }
          });
        elBotonDer.setText(">>");
        elPanelControlPlugin.add(elBotonDer,BorderLayout.EAST);   
        return elPanelControlPlugin;
	}

    /**
     * Gives the panel fresh front and back materials with fixed colors and lighting terms, then
     * moves the shared pickers to those colors, so every tile starts with the same two colors.
     */
    private void initMaterials(JSurferRenderPanel panel) {
        Material frontMaterial = new Material();
        frontMaterial.setColor(new Color3f(0.70588f, 0.22745f, 0.14117f));
        frontMaterial.setAmbientIntensity(0.4f);
        frontMaterial.setDiffuseIntensity(0.8f);
        frontMaterial.setSpecularIntensity(0.5f);
        frontMaterial.setShininess(30);
        panel.getAlgebraicSurfaceRenderer().setFrontMaterial(frontMaterial);
        // Color3f.get() turns the float color into a java.awt.Color, whose 0-255 components the
        // picker takes.
        Color cf = frontMaterial.getColor().get();
        frontColorPicker.setRGB(cf.getRed(), cf.getGreen(), cf.getBlue());

        Material backMaterial = new Material();
        backMaterial.setColor(new Color3f(1.0f, 0.8f, 0.4f));
        backMaterial.setAmbientIntensity(0.4f);
        backMaterial.setDiffuseIntensity(0.8f);
        backMaterial.setSpecularIntensity(0.5f);
        backMaterial.setShininess(30);        
        panel.getAlgebraicSurfaceRenderer().setBackMaterial(backMaterial);  
        Color cb = backMaterial.getColor().get();
        backColorPicker.setRGB(cb.getRed(), cb.getGreen(), cb.getBlue());
    }

    /**
     * Gives the panel three white lights: upper left, upper right and below, all in front of the
     * surface.
     */
    private void initLights(JSurferRenderPanel panel) {
        // The array has eight slots but only indexes 0 to 2 are filled; indexes 3 to 7 stay null
        // and are passed as such.
        LightSource[] lights = new LightSource[8];

        lights[0] = new LightSource();
        lights[0].setPosition(new Point3f(-100.0f, 100.0f, 100.0f));
        lights[0].setIntensity(0.5f);
        lights[0].setColor(new Color3f(1,1,1));

        lights[1] = new LightSource();
        lights[1].setPosition(new Point3f(100.0f, 100.0f, 100.0f));
        lights[1].setIntensity(0.7f);
        lights[1].setColor(new Color3f(1,1,1));

        lights[2] = new LightSource();
        lights[2].setPosition(new Point3f(0.0f, -100.0f, 100.0f));
        lights[2].setIntensity(0.3f);
        lights[2].setColor(new Color3f(1,1,1));

        for (int i = 0; i < lights.length; i++) {
            panel.getAlgebraicSurfaceRenderer().setLightSource(i, lights[i]);
        }
    }

    /**
     * Reads the material from the renderer, sets its color from the front picker, sets it back and
     * repaints.
     */
    private void frontColorChanged(JSurferRenderPanel panel) {
        Material m = panel.getAlgebraicSurfaceRenderer().getFrontMaterial();
        m.setColor(new Color3f(frontColorPicker.getColor()));
        panel.getAlgebraicSurfaceRenderer().setFrontMaterial(m);
        panel.repaintImage();
    }
    
    /**
     * Same as frontColorChanged, for the back material and the back picker.
     */
    private void backColorChanged(JSurferRenderPanel panel) {
        Material m = panel.getAlgebraicSurfaceRenderer().getBackMaterial();
        m.setColor(new Color3f(backColorPicker.getColor()));
        panel.getAlgebraicSurfaceRenderer().setBackMaterial(m);
        panel.repaintImage();
    }

    /**
     * Parses the field text into the panel's renderer; any failure in parsing or in the check
     * below leaves the previous surface in place and tints the panel background instead.
     */
    private void surfaceExpressionChanged(JSurferRenderPanel panel) {
        try {
            PolynomialOperation p = AlgebraicExpressionParser.parse(surfaceExpression.getText());
            // check if the surface uses more than one variable in double quantity:
            // x^2+y^2 is valid but x^2+a*y^2 is not.
            if (p.accept(new DoubleVariableChecker(), null)) {
                // Thrown only to reach the catch below, the same as a parse error.
                throw new Exception();
            }
            panel.getAlgebraicSurfaceRenderer().setSurfaceExpression(p);
            panel.repaintImage();
            // A successful parse clears any earlier error tint.
            panel.setBackground(Color.WHITE);
        } catch (Exception e) {
            // brighter() divides each nonzero component by 0.7 and caps it at 255, so the tint
            // becomes (255, 128, 128).
            panel.setBackground(new Color(255, 90, 90).brighter());
        }
    }
    
    /**
     * The text change fires the document listener, so the expression is parsed into the current
     * panel.
     */
    public void setSurfaceExpression(String s) {
        surfaceExpression.setText(s);
    }
    
    /**
     * Lets the user pick a PNG target, starting at the proposed name, and saves the current
     * panel's image; a cancelled dialog saves nothing.
     */
    public void saveToPNG(String unNombrePropuesto) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setAcceptAllFileFilterUsed(false);
        PNGFilter pngFilter = new PNGFilter();
        fc.addChoosableFileFilter(pngFilter);
        // The proposed name is only a starting choice; the user may pick any other file.
        fc.setSelectedFile(new File(unNombrePropuesto));
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File f = fc.getSelectedFile();
            exportarImagen(f);
        }
    }
    
    /**
     * The file passes through PNGFilter.ensureExtension before saving; a write failure is logged
     * and not rethrown, so an export loop goes on with the next image.
     */
    private void exportarImagen(File f) {
    	f = PNGFilter.ensureExtension(f);
    	try {
    		elPanelActual.saveToPNG(f);
    	} catch (IOException e) {
    		e.printStackTrace();
    		elLogger.error("no se pudo guardar " + f + ": " + e.getMessage());
    	}
    }


    /**
     * Moves the browser one polynomial back on the current panel, storing the scene being left
     * once the initial fill is over.
     */
    private void accionBotonIzquierdo() throws JsurferException {
    	setearProximoPolinomio(-1);
	}
    
    /**
     * Moves the browser by unI, shows each polynomial reached in the current panel with its stored
     * or default scene, and then advances the panel counter.
     */
    private void setearProximoPolinomio(int unI) throws JsurferException {
    	// Captured before moving, since this is the polynomial whose scene is stored.
    	PolinomioGenerado unPolinomioActualEnBrowser = elBrowser.getPolinomioActual();
    	// While the tiles are being filled, the current tile is a new one that does not show the
    	// polynomial being left, so its scene is not stored.
    	if((unPolinomioActualEnBrowser!=null) && elPolinomioActual >= renderer.size()){
    		// The scene of the polynomial being left is stored and the scenes file is rewritten on
    		// every such call, including unI == 0.
    		lasEscenas.put(unPolinomioActualEnBrowser.getPolinomio(),new JsurferScene(this));
        	lasEscenas.guardarEnArchivo();
    	}
    	// The sign of unI gives the direction and its size gives the number of steps. 0 shows the
    	// browser's current polynomial again (for a new browser, its first); it still saves the
    	// scene and advances the panel counter. For example, -2 steps back twice.
    	for (int j=0; j < Math.max(Math.abs(unI), 1); j++){
    		int unSentido = Integer.signum(unI);
    		// The browser returns the polynomial it now points to; for unI = -2 this runs twice
    		// with direction -1.
    		PolinomioGenerado unPolinomioActual = elBrowser.setearProximoPolinomio(unSentido);
    		elLogger.debug("hay "+lasEscenas.getPolinomios().size()+" polinomios guardados");
    		// A polynomial seen before gets back the colors, view and scale it had when it was
    		// left.
    		if(lasEscenas.contains(unPolinomioActual.getPolinomio())){
    			applyScene(lasEscenas.get(unPolinomioActual.getPolinomio()));        		
    		}
    		else {
    		   	// laEscenaDefault is set in the constructor before the first call, so this
    		   	// fallback applies from the start.
    		   	if (laEscenaDefault!=null) applyScene(laEscenaDefault);
    		}
    		// Any exception while reading the polynomial, its characteristics or while parsing it
    		// into the panel is printed, and the loop goes on.
    		try { // TODO: sacar el asqueroso try/catch
    			String unStringPolinomioActual = unPolinomioActual.getPolinomio().toString();
    			elLogger.debug("Se muestra ecuacion "+unPolinomioActual.getCaracteristicas()+": "+unStringPolinomioActual);
    			elTextoCaracteristicas.setText(unPolinomioActual.getCaracteristicas().toString());
    			// Setting the text fires the document listener, which parses this polynomial into
    			// the current panel before elPanelActual is advanced below.
    			surfaceExpression.setText(unStringPolinomioActual);		        			
    		}
    		catch (Exception e){
    			e.printStackTrace();
    		}
    	}
    	// elPanelActual changes only while the counter is below the panel count. After the first
    	// n*m calls (from the start or from "generar"), later moves keep rendering into the last
    	// panel while the counter keeps growing.
    	if (elPolinomioActual < renderer.size()){
    		elPanelActual = renderer.get(elPolinomioActual);
    	}
    	elPolinomioActual ++ ; //incrementar
	}

    private void setearProximoPolinomioNew(int unI) throws JsurferException {
    	PolinomioGenerado unPolinomioActualEnBrowser = elBrowser.getPolinomioActual();
    	if((unPolinomioActualEnBrowser!=null)){
    		lasEscenas.put(unPolinomioActualEnBrowser.getPolinomio(),new JsurferScene(this));
        	lasEscenas.guardarEnArchivo();
    	}
    	PolinomioGenerado unPolinomioActual = elBrowser.setearProximoPolinomio(unI);
    	elLogger.debug("hay "+lasEscenas.getPolinomios().size()+" polinomios guardados");
    	if(lasEscenas.contains(unPolinomioActual.getPolinomio())){
    		applyScene(lasEscenas.get(unPolinomioActual.getPolinomio()));        		
    	}
    	else {
    	   	if (laEscenaDefault!=null) {
    	   		JsurferScene unaEscenaGenerada = new JsurferScene(this,generator,elPanelActual.getSize());
    	   		applyScene(unaEscenaGenerada);
    	   	}
    	}
    	try { // TODO: sacar el asqueroso try/catch
    		String unStringPolinomioActual = unPolinomioActual.getPolinomio().toString();
    		elLogger.debug("Se muestra ecuacion "+unPolinomioActual.getCaracteristicas()+": "+unStringPolinomioActual);
    		elTextoCaracteristicas.setText(elBrowser.getNumeroPolinomioActual()+"");
    		surfaceExpression.setText(unStringPolinomioActual);		        			
    	}
    	catch (Exception e){
    		e.printStackTrace();
    	}
	}

	/**
	 * Puts the scene's front and back colors, rotation (setRsd) and scale on the current panel,
	 * changing its material objects in place.
	 */
	private void applyScene(JsurferScene unJsurferScene) {
		elLogger.debug("aplicar Escena "+ unJsurferScene.toString());
    	// The material object held by the renderer is changed directly, with no new Material set.
    	elPanelActual.getAlgebraicSurfaceRenderer().getFrontMaterial().setColor(unJsurferScene.getFrontColor());
    	elPanelActual.repaintImage();    	
    	elPanelActual.getAlgebraicSurfaceRenderer().getBackMaterial().setColor(unJsurferScene.getBackColor());
    	elPanelActual.repaintImage();
    	// The view from the scene replaces the panel's view, and its scale replaces the default of
    	// 4 set in initComponents.
    	elPanelActual.setRsd(unJsurferScene.getRSD());
    	elPanelActual.setScale(unJsurferScene.getEscala());
    	elPanelActual.repaintImage();
		}

	/**
	 * Moves the browser one polynomial forward on the current panel.
	 */
	private void accionBotonDerecho() throws JsurferException {
		setearProximoPolinomio(1);	
	}
	
	/***********************************
	 * Implementacion ISurferSceneObservable
	 **********************************/
	@Override
	public JSurferRenderPanel getRenderer() {
		// The panel that the shared controls currently target, not a fixed tile.
		return elPanelActual;
	}

    /**
     * Starts a window with a 5x5 grid mosaic that includes the save button.
     */
    public static void main(String[] args) {
    	// Logging is configured first, since the panel constructor logs through JsurferLogger.
    	JsurferLogger.crearConfiguracion("/Jsurfer.debug.log4j.properties");
        JFrame f = new JFrame("jSurfer Shuffle - www.surface-show.example");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JSurferPanelMosaic jsp = new JSurferPanelMosaic(5,5, JSurferPanelMosaic.Layout.FIRST_WITH_SAVE);
        jsp.setBorder(new EmptyBorder(10, 10, 10, 10));
        f.getContentPane().add(jsp);
        f.pack();
        // The fixed size set after pack replaces the packed size.
        f.setSize(1200,650);
        f.setVisible(true);
    }
}
