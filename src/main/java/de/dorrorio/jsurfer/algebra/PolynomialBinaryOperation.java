/*
 * Base that the addition, subtraction and multiplication nodes extend, storing their two operands
 * in the order given. Both fields are final, so a node never changes after construction and
 * visitors read the same pair through the getters.
 */
package de.dorrorio.jsurfer.algebra;

/**
 * A node with two operands.
 */
public abstract class PolynomialBinaryOperation extends PolynomialOperation {

    private final PolynomialOperation firstOperand;
    private final PolynomialOperation secondOperand;

    protected PolynomialBinaryOperation(PolynomialOperation firstOperand, PolynomialOperation secondOperand) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
    }

    public PolynomialOperation getFirstOperand() {
        return firstOperand;
    }

    public PolynomialOperation getSecondOperand() {
        return secondOperand;
    }
}
