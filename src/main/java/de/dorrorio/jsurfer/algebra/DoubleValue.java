/*
 * Leaf node holding a constant double read by the parser; accept hands it to the visitor's
 * DoubleValue overload, so each visitor decides what a constant means.
 */
package de.dorrorio.jsurfer.algebra;

/**
 * A number.
 */
public class DoubleValue extends PolynomialOperation {

    private final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param) {
        return visitor.visit(this, param);
    }
}
