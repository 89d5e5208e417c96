package de.dorrorio.jsurfer.algebra;

/**
 * A named number: any name other than x, y and z, such as a.
 */
public class DoubleVariable extends PolynomialOperation {

    private final String name;

    /**
     * Built by the parser for any name but x, y and z, e.g. "x2".
     */
    public DoubleVariable(String name) {
        this.name = name;
    }

    @Override
    public <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param) {
        return visitor.visit(this, param);
    }
}
