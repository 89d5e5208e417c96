/*
 * Gives the fixed English label for each characteristic that TermsDictionary names: method, seed,
 * degree, ID and complexity.
 */
package de.dorrorio.jsurfer.gui;

public class EnglishTermsDictionary implements TermsDictionary {

    public String getMethodLabel() {
        return "Method";
    }

    public String getSeedLabel() {
        return "Seed";
    }

    public String getDegreeLabel() {
        return "Degree";
    }

    public String getIDLabel() {
        return "ID";
    }

    public String getComplexityLabel() {
        return "Complexity";
    }
}
