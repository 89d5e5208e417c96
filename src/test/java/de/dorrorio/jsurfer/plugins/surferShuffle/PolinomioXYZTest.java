/*
 * Checks polynomials built from monomials in x, y and z. Multiplying or adding must change only
 * the polynomial it is called on, even when others share its monomials. Equality needs the same
 * monomials, and derivatives, gradients and the fade blend must give the worked values. A last
 * test shows that a copied scene keeps its own colours and rotation.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import de.dorrorio.jsurfer.gui.JSurferRenderPanel;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.GeneradorMonomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.GeneradorPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.NonPersistentRandomGenerator;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.PolinomioGenerado;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomiosPorGrado1;

import java.awt.Dimension;
import java.awt.Point;
import java.util.List;

import javax.vecmath.Point3d;

import org.junit.BeforeClass;
import org.junit.Test;

public class PolinomioXYZTest {

	@BeforeClass
	public static void cargarMonomios() {
		// Los monomios reciben su ID solo si su grado ya fue generado
		GeneradorMonomios.getCantidadMonomiosGrado(5);
	}

	private static PolinomioXYZMonomios polinomio(MonomioXYZ... unosMonomios) {
		PolinomioXYZMonomios ret = new PolinomioXYZMonomios();
		for (MonomioXYZ unMonomio : unosMonomios) {
			ret.suma(unMonomio);
		}
		return ret;
	}

	@Test
	public void multiplicarNoCambiaOtrosPolinomiosQueCompartenMonomiosOCoeficientes() {
		List<PolinomioGenerado> unos = new GeneradorPolinomios(new MetodoGeneracionPolinomiosPorGrado1(3)).getPolinomiosGenerados(2, 5, 5);
		PolinomioXYZMonomios p = unos.get(0).getPolinomio();
		PolinomioXYZMonomios q = unos.get(1).getPolinomio();
		Point3d unPunto = new Point3d(0.5, -1.5, 2);
		double pAntes = p.calcular(unPunto);
		double qAntes = q.calcular(unPunto);
		String qTexto = q.toString();

		// p and q come from one generator and may share monomial or coefficient objects, so q's
		// value and text are checked as unchanged after p is doubled.
		p.multiplicar(new CoeficienteMonomioLiteral(2));
		assertEquals(2 * pAntes, p.calcular(unPunto), 1e-9);
		assertEquals(qAntes, q.calcular(unPunto), 0);
		assertEquals(qTexto, q.toString());

		// Una copia comparte los monomios del original
		PolinomioXYZMonomios r = polinomio(new MonomioXYZ(0, 0, 0, 1f), new MonomioXYZ(2, 1, 0, 1f), new MonomioXYZ(0, 0, 3, -2f));
		String rTexto = r.toString();
		PolinomioXYZMonomios tres = new PolinomioXYZMonomios(r);
		tres.multiplicar(new CoeficienteMonomioLiteral(3));
		// r is 1 + x^2*y - 2*z^3; at (1, 2, 3) this is 1 + 2 - 54 = -51. The tripled copy gives
		// -153, while r keeps -51.
		assertEquals(-153, tres.calcular(new Point3d(1, 2, 3)), 1e-9);
		assertEquals(-51, r.calcular(new Point3d(1, 2, 3)), 1e-9);
		assertEquals(rTexto, r.toString());

		p.multiplicar(new CoeficienteMonomioLiteral(0));
		// Multiplying by zero leaves no terms, so the text is empty.
		assertEquals("", p.toString());
		assertEquals(0, p.calcular(unPunto), 0);
	}

	@Test
	public void sumarUnMonomioPresenteSumaLosCoeficientesSinCambiarElOriginal() {
		PolinomioXYZMonomios r = polinomio(new MonomioXYZ(2, 1, 0, 1f));
		PolinomioXYZMonomios laCopia = new PolinomioXYZMonomios(r);
		laCopia.suma(new MonomioXYZ(2, 1, 0, 2f));
		// The copy's x^2*y coefficient becomes 1 + 2 = 3, giving 3*1*2 = 6 at (1, 2, 3), while r
		// keeps 1*1*2 = 2.
		assertEquals(6, laCopia.calcular(new Point3d(1, 2, 3)), 1e-9);
		assertEquals(2, r.calcular(new Point3d(1, 2, 3)), 1e-9);
	}

	@Test
	public void dosPolinomiosSonIgualesSoloConLosMismosMonomios() {
		PolinomioXYZMonomios x2y = polinomio(new MonomioXYZ(2, 1, 0));
		PolinomioXYZMonomios x2yMasZ = polinomio(new MonomioXYZ(2, 1, 0), new MonomioXYZ(0, 0, 1));
		// Both directions are checked, so a one-way containment test would not pass. The order in
		// which the monomials are added does not matter.
		assertNotEquals(x2y, x2yMasZ);
		assertNotEquals(x2yMasZ, x2y);
		assertEquals(x2yMasZ, polinomio(new MonomioXYZ(0, 0, 1), new MonomioXYZ(2, 1, 0)));
	}

	@Test
	public void lasCaracteristicasPorGradoGuardanElGrado() {
		// G04 holds the degree 4 padded to two digits.
		assertEquals("sur_M0000S0000G04ID0000", new CaracteristicasPolinomioPorGrado(4).getNombreArchivoPropuesto());
	}

	@Test
	public void elGradienteEvaluaLasTresDerivadasParciales() {
		PolinomioXYZMonomios x2y = polinomio(new MonomioXYZ(2, 1, 0));
		// The gradient of x^2*y is (2xy, x^2, 0), which is (4, 1, 0) at (1, 2, 3); a monomial
		// built without a coefficient thus counts as 1.
		assertEquals(new Point3d(4, 1, 0), new GradientePolinomioXYZ(x2y).calcularGradiente(new Point3d(1, 2, 3)));
	}

	@Test
	public void lasDerivadasDejanFueraLosTerminosCero() {
		PolinomioXYZMonomios unoMasX2y = polinomio(new MonomioXYZ(0, 0, 0), new MonomioXYZ(2, 1, 0));
		// With respect to z, both 1 and x^2*y give zero terms, which are dropped, leaving empty
		// text.
		assertEquals("", unoMasX2y.getDerivadaParcial(2).toString());
		assertEquals(new Point3d(4, 1, 0), new GradientePolinomioXYZ(unoMasX2y).calcularGradiente(new Point3d(1, 2, 0)));
	}

	@Test
	public void elFadeMezclaValoresYDerivadas() {
		PolinomioXYZ elFade = new OperacionFade(0.25f).aplicar(polinomio(new MonomioXYZ(2, 0, 0)), polinomio(new MonomioXYZ(0, 1, 0)));
		Point3d unPunto = new Point3d(2, 3, 0);
		// The fade weights the first polynomial by 0.25 and the second by 0.75. At (2, 3, 0) this
		// gives 0.25*4 + 0.75*3 = 3.25, and the gradient is (0.25*2x, 0.75, 0) = (1, 0.75, 0).
		assertEquals(3.25, elFade.calcular(unPunto), 1e-9);
		assertEquals("0.25*(x^2)+0.75*(y)", elFade.toString());
		assertEquals(new Point3d(1, 0.75, 0), new GradientePolinomioXYZ(elFade).calcularGradiente(unPunto));
	}

	@Test
	public void laCopiaDeUnaEscenaEsIndependiente() {
		JSurferRenderPanel unPanel = new JSurferRenderPanel(40, 40);
		JsurferScene laOriginal = new JsurferScene(() -> unPanel, new NonPersistentRandomGenerator("escena", 4), new Dimension(40, 40));
		String elTexto = laOriginal.toString();
		JsurferScene laCopia = new JsurferScene(laOriginal);
		assertEquals(elTexto, laCopia.toString());

		// The copy's colours are changed in place, then its rotation is changed twice; the
		// original's text must stay as it was.
		laCopia.getFrontColor().set(0, 0, 0);
		laCopia.getBackColor().set(0, 0, 0);
		laCopia.repetirRotacionAleatoria();
		laCopia.getRSD().startDrag(new Point(0, 0));
		laCopia.getRSD().dragTo(new Point(5, 9));
		assertEquals(elTexto, laOriginal.toString());
		assertNotEquals(elTexto, laCopia.toString());
	}
}
