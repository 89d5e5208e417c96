/*
 * Drives a MetodoGeneracionPolinomios to produce batches of polynomials over a range of degrees.
 * For each degree it resets the method's random generator and fills in the characteristics: seed,
 * degree, method ID and per-degree number. It then lets the method generate, records the text
 * length as complexity and keeps the polynomial only when tieneSolucionesReales holds. Rejected
 * polynomials are logged and not retried, so a degree can yield fewer than requested. One main
 * prints monomials per degree; the other runs a sample batch.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.CaracteristicasPolinomio;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.Generador.metodos.MetodoGeneracionPolinomiosPorGrado1;
import de.dorrorio.jsurfer.plugins.surferShuffle.MonomioXYZ;
import de.dorrorio.jsurfer.plugins.surferShuffle.PolinomioXYZMonomios;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferLogger;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Polynomial generator based on a generation method.
 */
public class GeneradorPolinomios {
	
	/**
	 * Does all the generating; this class only fills in characteristics and filters the results.
	 */
	private MetodoGeneracionPolinomios elMetodo;
	private Logger elLogger = JsurferLogger.getLogger(getClass());
	
	public GeneradorPolinomios(MetodoGeneracionPolinomios unMetodo){
		this.elMetodo = unMetodo;
	}
	
	/**
	 * Generate one polynomial from the characteristics passed
	 */
	public PolinomioGenerado generarPolinomio(CaracteristicasPolinomio unasCaracteristicasPolinomio)
	{
		// The characteristics passed in are set on the result after the method has run.
		PolinomioGenerado unPolinomioGenerado = elMetodo.generarPolinomio(unasCaracteristicasPolinomio);
		unPolinomioGenerado.setCaracteristicas(unasCaracteristicasPolinomio);	
		return unPolinomioGenerado;
	}
	
	/**
	 * Prints, for degrees 0 to 7, only the exponent triples with g_z <= g_y <= g_x, e.g. two for
	 * degree 2: (2,0,0) and (1,1,0).
	 */
	public static void mainRestringido(String[] args){
		boolean muestraMonomios = true;
		
		int unMaxGrado = 8;
		Vector<Vector<MonomioXYZ>> losMonomiosPorGrado = new Vector<Vector<MonomioXYZ>>();
		for (int grado = 0; grado<unMaxGrado; grado++)
		{
			Vector<MonomioXYZ> losMonomiosPorGradoActual = new Vector<MonomioXYZ>();
			losMonomiosPorGrado.add(losMonomiosPorGradoActual);
			
			for(int g_z=0; g_z <= grado; g_z++){
				
				for(int g_y=g_z; g_y <= grado - g_z && g_z <= g_y; g_y++){
					
					for(int g_x=g_y; g_x <= grado - g_z - g_y && g_y <= g_x; g_x++)
					{
						if (g_x + g_y + g_z == grado)
						{
							MonomioXYZ unMonomio = new MonomioXYZ(g_x, g_y, g_z);
							losMonomiosPorGradoActual.add(unMonomio);
						}
						
					}
					
				}
			}
			System.out.print("Monomios grado "+grado+" son "+losMonomiosPorGradoActual.size()+"\n");
		

			Iterator<MonomioXYZ> unIteradorMonomios = losMonomiosPorGradoActual.iterator();
			
			if (muestraMonomios){
				String losMonomios = "";
				while (unIteradorMonomios.hasNext()){
					MonomioXYZ unMonomio = unIteradorMonomios.next();
					losMonomios = losMonomios + unMonomio.toString() + "  ";
				}
				System.out.print(losMonomios+"\n");
			}
		}//fin for grado
	}
	
	public static void main(String[] args){
		long unaSemilla = 1;
		JsurferLogger.crearConfiguracion();		

		// Runs degrees 2 to 7 with up to 20 attempts each and seed 1; the returned list is
		// discarded, so the run shows only in the log.
		GeneradorPolinomios unGenerador = new GeneradorPolinomios(new MetodoGeneracionPolinomiosPorGrado1(unaSemilla));
		
		unGenerador.getPolinomiosGenerados(20, 7);
	}
	
	public List<PolinomioGenerado> getPolinomiosGenerados(int cantidadPolinomiosXGrado, 
					int unGradoMax){
		// Lowest degree defaults to 2.
		return getPolinomiosGenerados(cantidadPolinomiosXGrado, 2, unGradoMax);
	}

	public List<PolinomioGenerado> getPolinomiosGenerados(int cantidadPolinomiosXGrado, 
			int unGradoMin, int unGradoMax){
		
		List<PolinomioGenerado> losPolinomiosGenerados = new Vector<PolinomioGenerado>();
		elLogger.debug("Comienzan a generarse ecuaciones algebraicas a las "+ new Date() + " con la semilla "+elMetodo.getSemilla());
		elLogger.debug(cantidadPolinomiosXGrado+" polinomios por grado");
		elLogger.debug("y estrategia de generacion\n"+elMetodo.toString());

		for(int grado=unGradoMin; grado<=unGradoMax; grado++){
			// Starts at 1 and moves only when a polynomial is kept, so a rejected attempt's
			// IDGrado is given again to the next attempt.
			long contadorPolinomios=1;
			
			// Reset once per degree with a label naming it, so each degree starts from a reset
			// generator rather than continuing the previous degree's sequence.
			resetRandomGenerator("grado "+grado);
			// Caps attempts, not kept polynomials, at min(requested, 2^n) for the degree's n
			// monomials; e.g. degree 2 has 6 monomials, so 20 requested gives min(20, 64) = 20
			// attempts.
			for(int i=0; i<Math.min(cantidadPolinomiosXGrado, Math.pow(2, GeneradorMonomios.getCantidadMonomiosGrado(grado))); i++){
				
				CaracteristicasPolinomio unasCaracteristicas = new CaracteristicasPolinomio(elMetodo.getSemilla());	
				unasCaracteristicas.setGrado(grado);
				unasCaracteristicas.setMetodo(elMetodo.getIDMetodo());
				unasCaracteristicas.setIDGrado(contadorPolinomios);
				
				PolinomioGenerado unPolinomioGenerado = generarPolinomio(unasCaracteristicas);
				PolinomioXYZMonomios unPolinomio = unPolinomioGenerado.getPolinomio();
				unasCaracteristicas.setComplejidad(unPolinomio.toString().length());
				
				if (unPolinomio.tieneSolucionesReales())
				{
					contadorPolinomios++;

					// The counter has just been incremented, so the number logged is one above
					// this polynomial's IDGrado.
					String unaDescripcion = "la ecuacion no "+contadorPolinomios + " de grado "+grado ;
					
					losPolinomiosGenerados.add(unPolinomioGenerado);
					elLogger.debug(unaDescripcion + ": " + unPolinomioGenerado.getPolinomio().toString());
				}
				else
					elLogger.debug("Se descarto una EA con soluciones no reales: " + unPolinomioGenerado.toString());
			}
		}
		
		return losPolinomiosGenerados;
	}

	private void resetRandomGenerator(String unString) {
		elMetodo.resetRandomGenerator(unString);
	}

}
