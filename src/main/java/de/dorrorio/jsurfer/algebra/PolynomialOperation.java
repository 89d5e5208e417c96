package de.dorrorio.jsurfer.algebra;

/**
 * A node of a polynomial expression in x, y and z.
 */
public abstract class PolynomialOperation {

    /**
     * Each subclass calls back the visitor overload for its own type.
     */
    public abstract <RETURN_TYPE, PARAM_TYPE> RETURN_TYPE accept(PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> visitor, PARAM_TYPE param);
}
