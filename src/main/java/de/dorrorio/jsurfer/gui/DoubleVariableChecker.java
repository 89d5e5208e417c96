/*
 * Walks an expression tree depth first and answers true as soon as a DoubleVariable leaf is found.
 * Sums, differences and products check both operands, powers only their base, negations their
 * operand; constants and x, y, z answer false. The Void parameter carries nothing and is passed on
 * as null.
 */
package de.dorrorio.jsurfer.gui;

import de.dorrorio.jsurfer.algebra.DoubleValue;
import de.dorrorio.jsurfer.algebra.DoubleVariable;
import de.dorrorio.jsurfer.algebra.PolynomialAddition;
import de.dorrorio.jsurfer.algebra.PolynomialBinaryOperation;
import de.dorrorio.jsurfer.algebra.PolynomialMultiplication;
import de.dorrorio.jsurfer.algebra.PolynomialNegation;
import de.dorrorio.jsurfer.algebra.PolynomialPower;
import de.dorrorio.jsurfer.algebra.PolynomialSubtraction;
import de.dorrorio.jsurfer.algebra.PolynomialVariable;
import de.dorrorio.jsurfer.algebra.PolynomialVisitor;

/**
 * Answers true when an expression uses a named number, a variable other than x, y and z, for which
 * the renderer has no value.
 */
public class DoubleVariableChecker implements PolynomialVisitor<Boolean, Void> {

    private Boolean visitOperands(PolynomialBinaryOperation op) {
        // The || stops early: in a+x the first operand already answers true, so the second is
        // never visited.
        return op.getFirstOperand().accept(this, null) || op.getSecondOperand().accept(this, null);
    }

    public Boolean visit(PolynomialAddition pa, Void param) {
        return visitOperands(pa);
    }

    public Boolean visit(PolynomialSubtraction ps, Void param) {
        return visitOperands(ps);
    }

    public Boolean visit(PolynomialMultiplication pm, Void param) {
        return visitOperands(pm);
    }

    public Boolean visit(PolynomialPower pp, Void param) {
        // The exponent is a plain int, not a node, so only the base can hold a named number.
        return pp.getBase().accept(this, null);
    }

    public Boolean visit(PolynomialNegation pn, Void param) {
        return pn.getOperand().accept(this, null);
    }

    public Boolean visit(PolynomialVariable pv, Void param) {
        return false;
    }

    public Boolean visit(DoubleValue dv, Void param) {
        return false;
    }

    /**
     * Any DoubleVariable, whatever its name, makes the whole answer true.
     */
    public Boolean visit(DoubleVariable dv, Void param) {
        return true;
    }
}
