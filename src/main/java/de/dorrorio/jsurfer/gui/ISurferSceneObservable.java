package de.dorrorio.jsurfer.gui;

/**
 * Gives the surface panel whose scene is captured or applied.
 */
public interface ISurferSceneObservable {

    /**
     * Callers read and set rotation, scale and renderer through this panel.
     */
    JSurferRenderPanel getRenderer();
}
