/*
 * Node for the unary minus of one operand; the parser builds it for a leading '-', so -x^2 is a
 * negation around the power, routed by accept to the negation overload.
 */
package de.dorrorio.jsurfer.algebra;

public class PolynomialNegation extends PolynomialOperation {

    private final PolynomialOperation operand;

    public PolynomialNegation(PolynomialOperation operand) {
        this.operand = operand;
    }

    public PolynomialOperation getOperand() {
        return operand;
    }

    @Override
    public <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param) {
        return visitor.visit(this, param);
    }
}
