package de.dorrorio.jsurfer.gui;

/**
 * The labels under which a polynomial's characteristics are shown.
 */
public interface TermsDictionary {

    /**
     * One label per characteristic; implementations supply the language.
     */
    String getMethodLabel();

    String getSeedLabel();

    String getDegreeLabel();

    String getIDLabel();

    String getComplexityLabel();
}
