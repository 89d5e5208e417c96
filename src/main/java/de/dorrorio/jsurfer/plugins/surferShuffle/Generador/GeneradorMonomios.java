/*
 * Lazily builds and caches, per degree, every monomial in three variables with that total degree,
 * and hands out monomials by degree and one-based position. Two static structures indexed by
 * degree are filled together: the ordered list in losMonomios and a map from each monomial to its
 * position in losMonomiosXEcuacion. Degrees must be cached in order, so getMonomio recurses to
 * build every lower degree first. IDs number all monomials globally: every monomial of the lower
 * degrees comes first, then the position within the degree. The two main methods only print
 * per-degree counts and listings.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.MonomioXYZ;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Static class to create Monomial lists per degree
 */
public class GeneradorMonomios {
	
	/**
	 * Per degree, maps each monomial to its one-based position; setId reads it to rebuild the ID
	 * of an equal monomial.
	 */
	private static List<Map<MonomioXYZ, Integer>> losMonomiosXEcuacion;
	static {
		losMonomiosXEcuacion = new Vector<Map<MonomioXYZ, Integer>>();
	}
	
	public static int getCantidadMonomiosGrado(int unGrado){
		// carga los monomios del grado si todavia no existen
		getMonomio(unGrado, 1);
		// Degree d has (d+1)(d+2)/2 monomials, e.g. 10 for degree 3.
		return losMonomios.get(unGrado).size();
	}
	
	/**
	 * Lists, for degrees 0 to 7, only the exponent triples with g_z <= g_y <= g_x, one per set of
	 * exponents ignoring order; degree 2 gives (2,0,0) and (1,1,0).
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
	
	/**
	 * Counts every triple for degrees 0 to 1999, each line stamped with the time; with
	 * guardaMonomios false nothing is stored, so the printed maximum is the counter.
	 */
	public static void main(String[] args){
		boolean muestraMonomios = false;
		boolean guardaMonomios = false;
		int unMaxGrado = 2000;
		
		Vector<Vector<MonomioXYZ>> losMonomiosPorGrado = new Vector<Vector<MonomioXYZ>>();
		for (int grado = 0; grado<unMaxGrado; grado++)
		{
			long contadorMonomios=0;	
			Vector<MonomioXYZ> losMonomiosPorGradoActual = new Vector<MonomioXYZ>();
			losMonomiosPorGrado.add(losMonomiosPorGradoActual);
			
			for(int g_z=0; g_z <= grado; g_z++){
				
				for(int g_y=0; g_y <= grado - g_z; g_y++){
					
					for(int g_x=0; g_x <= grado - g_z - g_y; g_x++)
					{
						if (g_x + g_y + g_z == grado)
						{
							MonomioXYZ unMonomio = new MonomioXYZ(g_x, g_y, g_z);
							if (guardaMonomios)
								losMonomiosPorGradoActual.add(unMonomio);
							else
								contadorMonomios++;
						}
						
					}
					
				}
			}
			System.out.print( "" + new Date() + "| Monomios grado |" + grado + " |" +  Math.max(losMonomiosPorGradoActual.size(), contadorMonomios) + "\n" );
		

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
	
	/**
	 * Index is the degree; each list keeps the loop order of getMonomio, and that order fixes the
	 * positions and IDs.
	 */
	private static List<List<MonomioXYZ>> losMonomios = new Vector<List<MonomioXYZ>>();
	
	/**
	 * unNumeroMonomioDelGrado must be at least 1; larger values are clamped to the last monomial,
	 * so the recursive call's 10000 only serves to force the lower degree into the cache.
	 */
	public static MonomioXYZ getMonomio(int unGrado, int unNumeroMonomioDelGrado){
		MonomioXYZ ret = null;
		//se verifico que exista el grado, sino se crea
		if (losMonomios.size()-1 < unGrado - 1)
			getMonomio(unGrado-1, 10000);
		
		// List.add(index, ...) needs index <= size, so the recursion above makes the size equal
		// unGrado before this degree is appended.
		if (losMonomios.size()-1 < unGrado)
		{
			int contadorMonomios=1;
			Map<MonomioXYZ, Integer> unosMonomiosDelGradoXEq = new HashMap<MonomioXYZ, Integer>();
			List<MonomioXYZ> unosMonomiosDelGrado = new Vector<MonomioXYZ>();
			
			// Only g_x = unGrado - g_z - g_y passes the check, so the order is by g_z, then g_y;
			// as (g_x,g_y,g_z), degree 2 yields (2,0,0), (1,1,0), (0,2,0), (1,0,1), (0,1,1),
			// (0,0,2).
			for(int g_z=0; g_z <= unGrado; g_z++){
				
				for(int g_y=0; g_y <= unGrado - g_z; g_y++){
					
					for(int g_x=0; g_x <= unGrado - g_z - g_y; g_x++)
					{
						if (g_x + g_y + g_z == unGrado)
						{
							MonomioXYZ unMonomio = new MonomioXYZ(g_x, g_y, g_z);
							unosMonomiosDelGrado.add(unMonomio);
							unosMonomiosDelGradoXEq.put(unMonomio, contadorMonomios);
							if (contadorMonomios == unNumeroMonomioDelGrado)
								ret = unMonomio;
							contadorMonomios++;
						}
						
					}
					
				}
			}
			losMonomios.add(unGrado, unosMonomiosDelGrado);
			losMonomiosXEcuacion.add(unGrado, unosMonomiosDelGradoXEq);
		}
		// Example: asking degree 1 for number 10000 gives min(9999, 2) = index 2, the last of its
		// three monomials; a number of zero or less gives a negative index and get throws.
		int unNumeroMonomioCorregido = Math.min(unNumeroMonomioDelGrado-1, losMonomios.get(unGrado).size()-1);
		
		ret = new MonomioXYZ(losMonomios.get(unGrado).get(unNumeroMonomioCorregido));
		
		int laCantidadMonomiosGradosAnteriores = getCantidadMonomiosHastaGrado(unGrado - 1);
		
		// An ID already present is kept.
		if (ret.getID() == null){
			// The ID counts every monomial of lower degrees plus the one-based position here, as
			// setId does; e.g. degree 2, index 1 gives 1+3+2=6.
			int unID = laCantidadMonomiosGradosAnteriores + unNumeroMonomioCorregido + 1;
			ret.setID(unID);
		}
		return ret;
	}
	
	/**
	 * Sums the list sizes of degrees 0..unGradoMax among those cached; -1 gives 0, and degrees
	 * beyond the cache add nothing.
	 */
	private static int getCantidadMonomiosHastaGrado(int unGradoMax){
		Iterator<List<MonomioXYZ>> iteradorListaMonomios = losMonomios.iterator();
		int ret=0;
		for (int i=0; iteradorListaMonomios.hasNext() && i<=unGradoMax; i++)
		{
			List<MonomioXYZ> unaList = iteradorListaMonomios.next();
			ret +=unaList.size();
		}
		return ret;
	}

	/**
	 * Sets the ID only if the monomial's degree is cached and an equal monomial is in that
	 * degree's map, otherwise leaves it untouched; the result matches the ID getMonomio assigns.
	 */
	public static void setId(MonomioXYZ unMonomio) {
		int unGrado = unMonomio.getGrado();
		if (losMonomiosXEcuacion.size() >= unGrado+1)
		{
			Map<MonomioXYZ, Integer>unosMonomiosDelGrado = losMonomiosXEcuacion.get(unGrado);
			if (unosMonomiosDelGrado.keySet().contains(unMonomio))
			{
				Integer unID = unosMonomiosDelGrado.get(unMonomio);
				// Degree 0 has no lower degrees, so its position alone is the ID.
				if (unGrado>0)
					unID += getCantidadMonomiosHastaGrado(unGrado-1);
				unMonomio.setID(unID);
			}
		}
		
	}

}
