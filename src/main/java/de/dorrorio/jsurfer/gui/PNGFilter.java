package de.dorrorio.jsurfer.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The file chooser's filter for folders and PNG files.
 */
public class PNGFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Folders stay listed so the chooser can move into them.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".png");
    }

    @Override
    public String getDescription() {
        return "PNG images (*.png)";
    }

    /**
     * Adds ".png" to a file name that lacks it.
     */
    public static File ensureExtension(File f) {
        // Case-insensitive: "a.PNG" is kept as it is, "a" becomes "a.png".
        if (f.getName().toLowerCase().endsWith(".png")) {
            return f;
        }
        return new File(f.getPath() + ".png");
    }
}
