/*
 * Leaf node for one of the three coordinate variables, held as a Var constant; the parser creates
 * it only for the exact names x, y and z.
 */
package de.dorrorio.jsurfer.algebra;

/**
 * One of the variables x, y and z.
 */
public class PolynomialVariable extends PolynomialOperation {

    public static enum Var {
        x, y, z
    }

    private final Var variable;

    public PolynomialVariable(Var variable) {
        this.variable = variable;
    }

    public Var getVariable() {
        return variable;
    }

    @Override
    public <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param) {
        return visitor.visit(this, param);
    }
}
