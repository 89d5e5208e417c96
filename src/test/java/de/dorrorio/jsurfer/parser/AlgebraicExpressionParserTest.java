/*
 * Parses expression text and prints the resulting tree with every operator node in brackets, so
 * the tests can read off precedence and grouping directly. Powers bind tightest, then unary minus,
 * then products, then sums and differences, each grouped left to right. Malformed text must fail
 * with a plain ParseException.
 */
package de.dorrorio.jsurfer.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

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

import java.text.ParseException;

import org.junit.Test;

public class AlgebraicExpressionParserTest {

    /** Writes the tree back with every node in brackets; a named number shows as #. */
    private static class Bracketed implements PolynomialVisitor<String, Void> {

        private String binary(PolynomialBinaryOperation op, String sign) {
            return "(" + op.getFirstOperand().accept(this, null) + sign + op.getSecondOperand().accept(this, null) + ")";
        }

        public String visit(PolynomialAddition pa, Void v) {
            return binary(pa, "+");
        }

        public String visit(PolynomialSubtraction ps, Void v) {
            return binary(ps, "-");
        }

        public String visit(PolynomialMultiplication pm, Void v) {
            return binary(pm, "*");
        }

        public String visit(PolynomialPower pp, Void v) {
            return "(" + pp.getBase().accept(this, v) + "^" + pp.getExponent() + ")";
        }

        public String visit(PolynomialNegation pn, Void v) {
            return "(-" + pn.getOperand().accept(this, v) + ")";
        }

        public String visit(PolynomialVariable pv, Void v) {
            return pv.getVariable().name();
        }

        public String visit(DoubleValue dv, Void v) {
            return Double.toString(dv.getValue());
        }

        public String visit(DoubleVariable dv, Void v) {
            // A named number such as a or b2 shows as # whatever its name, so the tests check only
            // where it stands.
            return "#";
        }
    }

    private static String read(String s) throws ParseException {
        return AlgebraicExpressionParser.parse(s).accept(new Bracketed(), null);
    }

    @Test
    public void powersBeforeProductsBeforeSumsAndSumsLeftToRight() throws Exception {
        // Here ^ binds first, then *, then + and - from left to right: 1.0+(x*(y^2)) is formed
        // before z^3 is subtracted from it.
        assertEquals("((1.0+(x*(y^2)))-(z^3))", read("1.0+x*y^2-z^3"));
        assertEquals("((x-y)-z)", read("x-y-z"));
        assertEquals("((x*y)*z)", read("x*y*z"));
        assertEquals("(((x+y)*z)^2)", read("( (x + y)*z )^2"));
    }

    @Test
    public void aUnaryMinusBindsLooserThanAPower() throws Exception {
        assertEquals("(-(x^2))", read("-x^2"));
        // The brackets show a negation node around the literal 1.0; a literal -1.0 would print
        // without them.
        assertEquals("(-1.0)", read("-1.0"));
        assertEquals("(((-(x^2))*y)*(z^6))", read("-x^2*y*z^6"));
        assertEquals("(x-(-y))", read("x--y"));
        // A unary plus leaves no node behind.
        assertEquals("(x*y)", read("+x*+y"));
    }

    @Test
    public void numbersAsJavaWritesFloatsAndNamedNumbers() throws Exception {
        assertEquals("((2.5E-4*x)+0.3)", read("2.5E-4*x+0.3"));
        // Literals print through Double.toString, so 12 comes back as 12.0.
        assertEquals("(1.0E10+12.0)", read("1.0E10+12"));
        assertEquals("((#*(y^2))+#)", read("a*y^2+b2"));
    }

    @Test
    public void malformedTextIsRejected() {
        for (String s : new String[] {"", "  ", "(x+y", "x+y)", "x+", "*x", "x^", "x^2.5", "x^y", "x^-1",
                "x % y", "2x", "x y", "1.0E"}) {
            try {
                AlgebraicExpressionParser.parse(s);
                fail("accepted: " + s);
            } catch (ParseException e) {
                // The exact class is checked, so a subclass of ParseException would fail the test.
                assertEquals(ParseException.class, e.getClass());
            }
        }
    }
}
