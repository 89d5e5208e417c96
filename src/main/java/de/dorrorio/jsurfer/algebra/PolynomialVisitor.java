package de.dorrorio.jsurfer.algebra;

/**
 * Visits the nodes of a polynomial expression.
 *
 * @param <RETURN_TYPE> what a visit answers
 * @param <PARAM_TYPE> what a visit is handed
 */
public interface PolynomialVisitor<RETURN_TYPE, PARAM_TYPE> {

    /**
     * One overload per node type; a new node type needs an overload here and in every visitor.
     */
    RETURN_TYPE visit(PolynomialAddition pa, PARAM_TYPE param);

    RETURN_TYPE visit(PolynomialSubtraction ps, PARAM_TYPE param);

    RETURN_TYPE visit(PolynomialMultiplication pm, PARAM_TYPE param);

    RETURN_TYPE visit(PolynomialPower pp, PARAM_TYPE param);

    RETURN_TYPE visit(PolynomialNegation pn, PARAM_TYPE param);

    RETURN_TYPE visit(PolynomialVariable pv, PARAM_TYPE param);

    RETURN_TYPE visit(DoubleValue dv, PARAM_TYPE param);

    RETURN_TYPE visit(DoubleVariable dv, PARAM_TYPE param);
}
