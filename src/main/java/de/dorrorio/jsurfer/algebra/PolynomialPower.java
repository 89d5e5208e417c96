/*
 * Node for a base raised to an int exponent, routed by accept to the visitor's power overload.
 */
package de.dorrorio.jsurfer.algebra;

/**
 * A base raised to a non-negative integer exponent.
 */
public class PolynomialPower extends PolynomialOperation {

    private final PolynomialOperation base;
    /**
     * The parser stores only a run of digits here, so a parsed exponent is 0 or more; x^2^3 nests
     * as (x^2)^3.
     */
    private final int exponent;

    public PolynomialPower(PolynomialOperation base, int exponent) {
        this.base = base;
        this.exponent = exponent;
    }

    public PolynomialOperation getBase() {
        return base;
    }

    public int getExponent() {
        return exponent;
    }

    @Override
    public <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param) {
        return visitor.visit(this, param);
    }
}
