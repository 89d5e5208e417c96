/*
 * Recursive-descent parser in which each grammar rule of the class comment is one method, from
 * parseSum down to parsePrimary. They share the text and a cursor that only moves forward, and
 * parse makes a new parser for each call. nextChar skips blanks before every token, and accept
 * consumes one expected character. Failures are ParseExceptions that carry the cursor position.
 */
package de.dorrorio.jsurfer.parser;

import de.dorrorio.jsurfer.algebra.DoubleValue;
import de.dorrorio.jsurfer.algebra.DoubleVariable;
import de.dorrorio.jsurfer.algebra.PolynomialAddition;
import de.dorrorio.jsurfer.algebra.PolynomialMultiplication;
import de.dorrorio.jsurfer.algebra.PolynomialNegation;
import de.dorrorio.jsurfer.algebra.PolynomialOperation;
import de.dorrorio.jsurfer.algebra.PolynomialPower;
import de.dorrorio.jsurfer.algebra.PolynomialSubtraction;
import de.dorrorio.jsurfer.algebra.PolynomialVariable;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a polynomial expression such as "1.0+x*y^2-z^3+2.0*x^9" into a tree.
 *
 * <pre>
 * sum     := product (('+' | '-') product)*
 * product := signed ('*' signed)*
 * signed  := ('-' | '+') signed | power
 * power   := primary ('^' integer)*
 * primary := number | name | '(' sum ')'
 * </pre>
 *
 * So "^" binds tighter than a unary minus (-x^2 is -(x^2)), products tighter than sums, and sums
 * and differences go left to right. The names x, y and z are the variables; any other name is a
 * named number.
 */
public class AlgebraicExpressionParser {

    /** Numbers as Java writes floats: 1.0, 0.3, 2.5E-4. */
    private static final Pattern NUMBER = Pattern.compile("(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");

    private final String text;
    /**
     * Index of the next unread character, counted from 0; each method leaves it just past what it
     * consumed.
     */
    private int position;

    private AlgebraicExpressionParser(String text) {
        this.text = text;
    }

    public static PolynomialOperation parse(String s) throws ParseException {
        AlgebraicExpressionParser parser = new AlgebraicExpressionParser(s);
        PolynomialOperation result = parser.parseSum();
        // A complete sum may stop before the end, as in "x)" or "x y"; the text that is left is
        // then an error, not ignored.
        if (parser.nextChar() != 0) {
            throw parser.error("unexpected '" + parser.nextChar() + "'");
        }
        return result;
    }

    private PolynomialOperation parseSum() throws ParseException {
        PolynomialOperation result = parseProduct();
        while (true) {
            if (accept('+')) {
                // The tree built so far becomes the left operand each round, so a-b+c becomes
                // (a-b)+c.
                result = new PolynomialAddition(result, parseProduct());
            } else if (accept('-')) {
                result = new PolynomialSubtraction(result, parseProduct());
            } else {
                return result;
            }
        }
    }

    private PolynomialOperation parseProduct() throws ParseException {
        PolynomialOperation result = parseSigned();
        // Only an explicit '*' makes a product: in "2x" the number 2 is read, x is left over, and
        // parse rejects it.
        while (accept('*')) {
            result = new PolynomialMultiplication(result, parseSigned());
        }
        return result;
    }

    private PolynomialOperation parseSigned() throws ParseException {
        // Signs recurse, so --x is a double negation and +x is x itself; since signed sits below
        // product, x*-y parses as x*(-y), and x--y as x minus (-y).
        if (accept('-')) {
            return new PolynomialNegation(parseSigned());
        }
        if (accept('+')) {
            return parseSigned();
        }
        return parsePower();
    }

    private PolynomialOperation parsePower() throws ParseException {
        PolynomialOperation result = parsePrimary();
        while (accept('^')) {
            // Skips blanks after '^', so "x^ 2" is read, but the digits of the exponent must
            // follow one another without gaps.
            nextChar();
            int start = position;
            while (position < text.length() && Character.isDigit(text.charAt(position))) {
                position++;
            }
            // Rejects a missing exponent such as x^y or x^-1, and a decimal one such as x^2.5,
            // where the digit loop stops at the '.' that nextChar then sees.
            if (start == position || nextChar() == '.') {
                throw error("integer exponent expected");
            }
            // With "2^10" the digits "10" become the exponent 10, around the base read so far.
            result = new PolynomialPower(result, Integer.parseInt(text.substring(start, position)));
        }
        return result;
    }

    private PolynomialOperation parsePrimary() throws ParseException {
        // A parenthesis starts again at parseSum, so any expression can be nested; the closing ')'
        // is required.
        if (accept('(')) {
            PolynomialOperation result = parseSum();
            if (!accept(')')) {
                throw error("')' expected");
            }
            return result;
        }
        char c = nextChar();
        // A name starts with a letter and runs on over letters and digits, so "x2" and "xy" are
        // each one named number, not products.
        if (Character.isLetter(c)) {
            int start = position;
            while (position < text.length() && Character.isLetterOrDigit(text.charAt(position))) {
                position++;
            }
            String name = text.substring(start, position);
            // Only the exact names x, y and z become variables; valueOf matches them because the
            // case labels are the enum's constant names.
            switch (name) {
                case "x":
                case "y":
                case "z":
                    return new PolynomialVariable(PolynomialVariable.Var.valueOf(name));
                default:
                    return new DoubleVariable(name);
            }
        }
        // region starts the match at the cursor, and lookingAt anchors it there without the rest
        // of the text having to match; ".5", "1." and "2.5E-4" are read, while a sign is left to
        // parseSigned.
        Matcher m = NUMBER.matcher(text).region(position, text.length());
        if (m.lookingAt()) {
            position = m.end();
            return new DoubleValue(Double.parseDouble(m.group()));
        }
        // Reached on any other character, such as ')' or '*'; nextChar gives 0 at the end, so an
        // empty string ends up here as "unexpected end of expression".
        throw error(c == 0 ? "unexpected end of expression" : "unexpected '" + c + "'");
    }

    /** Skips blanks and gives the next character, or 0 at the end. */
    private char nextChar() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
        return position < text.length() ? text.charAt(position) : 0;
    }

    private boolean accept(char c) {
        // Consumes only on a match, so a caller can try '+' and then '-' at the same place.
        if (nextChar() == c) {
            position++;
            return true;
        }
        return false;
    }

    private ParseException error(String message) {
        // The cursor goes both into the message and into the error offset, which is where the
        // parser stopped reading, after any blanks that nextChar skipped.
        return new ParseException(message + " at position " + position + " of \"" + text + "\"", position);
    }
}
