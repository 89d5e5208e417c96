/*
 * Node for the product of two operands, left first; the parser chains a*b*c as ((a*b)*c), and
 * accept routes it to the multiplication overload.
 */
package de.dorrorio.jsurfer.algebra;

public class PolynomialMultiplication extends PolynomialBinaryOperation {

    public PolynomialMultiplication(PolynomialOperation firstOperand, PolynomialOperation secondOperand) {
        super(firstOperand, secondOperand);
    }

    @Override
    public <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param) {
        return visitor.visit(this, param);
    }
}
