package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferException;
import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * @class CodificadorCombinatoria
 * @brief Se encarga de codificar las combinaciones a un numero de 
 * tipo long y a la inversa. Tambien codifica las permutaciones. Esta clase
 * es la encargada de mantener las constantes de codificacion de modo que sean
 * consistentes entre todas las funciones. 
 * @remarks Contiene un array de indexacion para almacenar temporalmente el valor 
 * de la combinacion. 
 */
public class CodificadorCombinatoria {
   // Logger para esta clase
   static Logger elLogger;
	/**
	 * @class Incodificable
	 * @brief Excepcion que representa que no se puede codificar el elemento. 
	 */
	public static class Incodificable extends JsurferException {
		private static final long serialVersionUID = -5088374767721134227L;
		
		/**
		 * @method Incodificable
		 * @brief constructor 
		 * @return void
		 */
		public Incodificable () {
			super("Esto no se puede codificar");
		}
	}
	/** El arreglo auxiliar para codificar decodificar combinatorias.
	 */
	int [] elArregloDecodificado;
	
	/** Cantidad de elementos de la combinatoria mostrada.
	 */	
	int laCantidadElementos;

	/** Base de la codificacion de la Combinacion actual 
	 */
	int laBase;

	/**
	 * @method CodificadorCombinatoria
	 * @brief Constructor Por Default
	 * @return void
	 */
	public CodificadorCombinatoria() {
		// The logger field is static but assigned here, so every new instance replaces it and the
		// static helpers run by main log through whichever instance was built last.
		elLogger = JsurferLogger.getLogger(this.getClass());
	}
	
	/**
	 * @method permutarLista
	 * @brief Dada una lista de elementos ordena dado un numero de permutacion.
	 * @remarks Las listas iniciales no se ordenan, la interfase le asigna un 
	 * numero de permutacion
	 * @param unaLista Lista de elementos comparables
	 * @param unCodigoPermutacion El codigo de la permutacion a aplicar.
	 * La permutación 0 es la lista ordenada.
	 * 
	 * @return Una lista con los Elementos ordenados.
	 */
	
	public List permutarLista (List unaLista, long unCodigoPermutacion){
		// La lista que se va a devolver
		List <Integer> ret = new Vector <Integer> (); 

		// Una lista auxiliar que tiene todos los elementos en orden 
		List <Integer> ordenada = new Vector <Integer> (unaLista); 
		
		// Ordeno la lista auxiliar
		Collections.sort(ordenada);

		// Guardo en un arreglo auxiliar el numero de la permutacion.  
		this.elArregloDecodificado = this.decodificarPermutacion (unaLista.size(), unCodigoPermutacion);

		// En orden inverso Vamos adosando todos los elementos de la lista original 
		for (int i = ordenada.size()-1; i >= 0; i--) {
			// Obtengo el elemento indexado por el elemento i el numero de la permutacion
			ret.add (ordenada.get(this.elArregloDecodificado[i]));
			// Remuevo El elemento agregado
			ordenada.remove(this.elArregloDecodificado[i]);
		}
		
		return ret;
	}
 
	/**
	 * @method normalizarLista
	 * @brief Normaliza la lista de elementos de acuerdo con un parametro de 
	 * Permutacion
	 * @remarks Las listas iniciales no se ordenan, la interfase le asigna un 
	 * numero de permutacion.
	 * 
	 * @param unaLista Lista de elementos a normalizar
	 * @param unaPermutacion El numero de permutacion
	 * @return Una lista con los Elementos ordenados.
	 */
	public List normalizarLista(List unaLista, int unaPermutacion) {
		//Lista ordenada normalizando valores fisicos
		HashMap <Integer,Object> normalizada = new HashMap<Integer,Object>();
		
		// Lo normalizo
		List <Integer> ordenada = permutarLista (new ListaRotable (unaLista.size()),unaPermutacion);
		
		// ordenada holds the positions 0..n-1 in permuted order, so each original element is keyed
		// by the position it moves to.
		Iterator <Integer> iteradorOrdenada = ordenada.iterator();
		
		int i=0;
		while (iteradorOrdenada.hasNext()) {
			Integer unJugador = iteradorOrdenada.next();
			normalizada.put(unJugador, unaLista.get(i++));
		}
		
		// Reading back relies on HashMap iterating small Integer keys in ascending order, which
		// places the elements in their normalized positions.
		Iterator <Integer> iteradorJugadores = normalizada.keySet().iterator();
		
		List <Object> ret = new Vector <Object> ();
		while (iteradorJugadores.hasNext()) {
			Integer unJugador = iteradorJugadores.next();
			ret.add(normalizada.get(unJugador));
		}
		
		return ret;
	}

	
	/**
	 * @method obtenerCodigoPermutacion
	 * @brief Obtiene el codigo de una permutacion 
	 * @param unaLista La lista permutada
	 * @return long el numero de permutacion 
	 */
	public long obtenerCodigoPermutacion (List unaLista){
		int n = unaLista.size();
		// Una lista auxiliar que tiene todos los elementos en orden 
		List <Integer> ordenada = new Vector <Integer> (unaLista); 
		
		// Ordeno la lista auxiliar
		Collections.sort(ordenada);

		// Guardo en un arreglo auxiliar el numero de la permutacion.  
		this.elArregloDecodificado = new int [n];

		// Obtenemos los diferentes elementos por su indexacion 
		// En la lista ordenada
		for (int i=0; i < n; i++) {
			// Obtenemos el indice que corresponde.
			Object elElemento = unaLista.get(i);
			
			// Digits are stored from the last index down, so the first list element picks the
			// highest-radix digit, matching the reverse walk in permutarLista.
			this.elArregloDecodificado[n-1-i] = ordenada.indexOf(elElemento);
       // Removing by element keeps later indices relative to the remaining sorted elements; with
       // duplicate values only the first match is removed.
       ordenada.remove(elElemento);
		}
		// For {3,2,4,1} the stored digits are 0,1,1,2, which encode to 15, the same code main
		// expects for that list.
		return this.codificarPermutacion(unaLista.size(), this.elArregloDecodificado);
	}

	public void ordenarLista (List unaLista) {
		for (int i=0; i < unaLista.size();i++) {
			for (int j=i+1;j < unaLista.size();j++) {
				
			}
		}
		
	}
	
	/**
   * @method decodificarPermutacion
   * @brief Obtiene el arreglo decodificado que es una forma de obtener la 
   * permutacion. 
   * @param cantidadElementos La cantidad de elementos de la lista que se quiere 
   * Permutar
	 * @param unCodigoPermutacion 
	 * @return int arreglo auxiliar con el numero de la permutacion. Es una 
	 * decodificacion parcial.
   */
  public int[] decodificarPermutacion (int cantidadElementos, long unCodigoPermutacion){
  	this.elArregloDecodificado = new int [cantidadElementos];
  	
  	// Lo copiamos en otra caja para despelejarlo
  	long unCodigoTruncado = unCodigoPermutacion;
  	
  	// Despellejo el codigo
  	for (int i = 0; i < cantidadElementos; i++) {
  		// Each pass peels one mixed-radix digit with radix i+1, so digit i always lies in 0..i;
  		// for example code 15 with 4 elements gives digits 0,1,1,2.
  		long elCociente = unCodigoTruncado / (i+1);
  		// This is the remainder of the division by i+1, written as a subtraction so that the
  		// quotient computed above is reused.
  		this.elArregloDecodificado[i] = (int) (unCodigoTruncado-(elCociente*(i+1)));
   		unCodigoTruncado = elCociente;
  	}
  	
  	return this.elArregloDecodificado;
  }
  
  /**
   * @method codificarPermutacion
   * @brief obtiene un codigo de permutacion con un arreglo decodificado   
   * @param cantidadElementos La cantidad de elementos de la lista que se quiere 
   * Permutar. 
	 * @param unArregloCodificado 
	 * @return long El numero de permutacion.
   */
  public long codificarPermutacion (int cantidadElementos, int [] unArregloCodificado) {
  	long ret = 0;
  	
  	// Base factorial: 1, 2, 6, 24, ...
  	this.laBase = 1;
  	
  	 // Digit 0 always has radix 1 and so always holds 0, which is why the sum starts at i = 1 with
  	 // weight 1; digits 0,1,1,2 give 1*1 + 1*2 + 2*6 = 15.
  	 for (int i = 1; i < cantidadElementos; i++) {
     	ret += unArregloCodificado[i]*this.laBase;
     	// After the loop laBase holds cantidadElementos factorial, and this overwrites the base
     	// stored by armarCombinacion.
     	this.laBase *= (i+1);
  	 }
  	
  	 // Hemos terminado
  	return ret;
  }

	/**
	 * @method armarCombinacion
	 * @brief Arma la estructura de codificacion de cara a codificar una 
	 * combinacion de elementos
	 * @param unaCantidadElementos Entero, La cantidad de elementos de la combinacion
	 * @param unaBase Entero, La base de codifcacion 
	 * @remarks Cada elemento debe assignarse con el metodo definirValor(_i_,_v_)
	 * luego se llama a codificar. 
	 * @return void 
	 */
	public void armarCombinacion(int unaCantidadElementos, int unaBase) {
		this.laCantidadElementos = unaCantidadElementos;
		this.elArregloDecodificado = new int[this.laCantidadElementos];
		this.laBase = unaBase;
	}

	/**
	 * @method definirValor
	 * @brief Define un valor para la combinacion
	 * @param unElemento Entero, La posicion del elemento
	 * @param unValor Entero, El valor a assignar 
	 * @return void 
	 * 
	 * @exception Incodificable El valor no es codificable
	 */
	public void definirValor (int unElemento, int unValor) throws Incodificable {
		// Si el valor entra en el rango . entonces asignamos
		if (unValor < 0 || unValor > this.laBase || unElemento < 0 || unElemento > this.laCantidadElementos) {
			throw new Incodificable();
		}
		this.elArregloDecodificado[unElemento] = unValor; 
	}

	/**
	 * @method obtenerValor
	 * @brief Obtiene un valor de un elemento de la combinacion actual.
	 * @param unElemento
	 * @return Un valor positivo normalmente en un rango definido por la base 
	 * @exception Incodificable El valor no es codificable
	 */
	public int obtenerValor (int unElemento) throws Incodificable {
		// An index equal to laCantidadElementos passes this check and then reaches the array
		// access.
		if (unElemento < 0 || unElemento > this.laCantidadElementos) {
			throw new Incodificable();
		}
		
		return this.elArregloDecodificado[unElemento];
	}
	
	/**
	 * @method codificarCombinacion
	 * @brief codifica La combinacion actual. Es un numero de base Arbitraria
	 * @return Un Numero tipo largo con la Combinacion codificada
	 */
	public long codificarCombinacion () {
		long codificacion = 0; 
		long factor = 1;
		
		// Recorremos los elementos del vector auxiliar
		for (int i = 0; i < this.laCantidadElementos; i++) {
			// Element 0 holds the lowest power; with base 3, values {1,2} give 1 + 2*3 = 7.
			codificacion += this.elArregloDecodificado[i]*factor;
			// The factor grows as laBase to the power i in a long, so the count and base must keep
			// the total below the long range; 3 to the 38th still fits.
			factor *= this.laBase;
		}
	
		return codificacion;
	}

	/**
	 * @method decodificarCombinacion
	 * @brief lleva una Combinacion Codificada un numero definido.
	 * Los valores codificados estan en una base arbitraria unaBase (constante)
	 * elemento 0 tiene la potencia baja y el ultimo la mas alta
	 * @param unaCantidadElementos Entero, La cantidad de elementos de la combinacion
	 * @param unaBase Entero la base de la codificacion
	 * @param unaCodificacion Entero, La Combinacion codificada.
	 * @return Un arreglo de enteros indexado por posicion conteniendo sus valores
	 */
	public int [] decodificarCombinacion (int unaCantidadElementos, int unaBase, long unaCodificacion){
		// Copiamos la codificacion para despeljarla
		long unaCodificacionTruncada = unaCodificacion;
		
		// Asignamos la cantidad de elementos
		this.laCantidadElementos = unaCantidadElementos;
		
		this.laBase = unaBase;
		this.elArregloDecodificado = new int [unaCantidadElementos];
		
		long cociente;
			
		// Despelejo la combinacion desde el elemento 0 hasta la posicion n-1 
		for (int i = 0; i < this.laCantidadElementos; i++) {
			// This is the inverse of codificarCombinacion: it takes digits from the lowest power
			// up and sets the count and base as the new current combination.
			cociente = (unaCodificacionTruncada / this.laBase);
			
			this.elArregloDecodificado[i] = (int) (unaCodificacionTruncada-cociente*this.laBase); 
			
			unaCodificacionTruncada = cociente;
		}

			return this.elArregloDecodificado;
	}
	
	/**
	 * @method testPermutacion
	 * @brief Corre una prueba de codificacion y decodificacion de permutaciones.
	 * @param unaLista 
	 * @param unaPermutacion
	 * @param unaListaPermutada
	 * @return boolean si fue exitoso
	 */
	private static boolean testPermutacion (List <Integer> unaLista, long unaPermutacion, List <Integer> unaListaPermutada) {
		boolean ret = false;
		
		// Creo la clase a evaluar
		CodificadorCombinatoria unCodificador = new CodificadorCombinatoria();
		
		// Permuto La lista original
		List <Integer> listaResultado = unCodificador.permutarLista(unaLista, unaPermutacion);
		
		// obtiene el codigo de la permutacion ya permutada.
		long longResultado = unCodificador.obtenerCodigoPermutacion (unaListaPermutada);

		// Verifica que la lista permutada sea igual a la esperada y que la permutacion tambien lo sea
		ret = listaResultado.equals(unaListaPermutada) && longResultado==unaPermutacion;

		if (!ret) {
			elLogger.info("Fallo el caso de test\n");
			elLogger.info("Lista: " + unaLista.toString() + ". permutacionEsperada: " + unaPermutacion + ". Resultado esperado: " + unaListaPermutada.toString());
			elLogger.info("Restultados obtenidos: Lista: " + listaResultado + ". permutacion: " + longResultado);
			
			
		}
		
		return ret;

	}
	
	/**
	 * @method arrayToList
	 * @brief convierte un arreglo de enteros a una lista de enteros.
	 * @param arreglo El arreglo de enteros
	 * @param size	Cantidad de elementos del arreglo a convertir
	 * @return Una lista con los elementos del arreglo convertido. 
	 */
	private static List <Integer> arrayToList (int [] arreglo, int size){
		List <Integer> ret = new Vector <Integer>(); 
		
		for (int i =0; i < size; i++) {
			ret.add(new Integer (arreglo[i])); 
		}
		
		return ret;
	}
	
	/**
	 * @method testCombinacion
	 * @brief Prueba el evaluador de combinaciones
	 * @param unaCantidadDeElementos Entero Cantidad de elementos de la combinacion.
	 * @param unaBase Entero base de la codificacion de la combinacion.
	 * @return boolean Si la prueba fue exitosa
	 */
	private static boolean testCombinacion (List <Integer> unaLista, long unaCombinacion, int unaCantidadDeElementos, int unaBase) throws Exception {
		// Asumimos
		boolean ret = true;
		
		// Creo la clase a evaluar
		CodificadorCombinatoria unCodificador = new CodificadorCombinatoria();
	
		// Tema Devolucion
		List <Integer> listaResultado;

		// Requisitos de Codificacion 
		int n = unaLista.size();
		
		// Cantidad Elemento base
		unCodificador.armarCombinacion(n, unaBase);
			
		// Recorremos las combinaciones 
		for (int i = 0; i < n; i++) {
			unCodificador.definirValor(i, unaLista.get(i)); 
		}
		// Lo Codificamos.
		long longResultado = unCodificador.codificarCombinacion();
			
		// Volvemos a Evaluar Decodificando
		unCodificador.decodificarCombinacion(unaCantidadDeElementos, unaBase, unaCombinacion);

		// Completamos los valores de la lista decodificada
		listaResultado = new Vector <Integer>();
		for (int i = 0; i < n; i++) {
			listaResultado.add(new Integer(unCodificador.obtenerValor(i)));
		}

		// Verifica que la lista decodificada sea igual a la esperada y que la codificacion tambien lo sea
		ret = (listaResultado.equals(unaLista));
		ret &= (unaCombinacion == longResultado);
			
		return ret;
	}
	
	
	/**
	 * @method main
	 * @brief Corre una prueba de codificacion y decodificacion de combinaciones 
	 * y permutaciones. Primero prueba codificar permutaciones, luego
	 * combinaciones en base 3 y en base 4.
	 * @return void
	 */
	public static void main(String[] args) throws Exception {
		// Tamaño de las permutaciones
		int n = 4;

		// Primer Elemento permutable sea un arreglo del 1 al 4
		int [] unaLista = {1,2,3,4};

		// Caso inventado de permutaciones basicas
		int [] aCaso1 = {1,2,4,3};
		int  iCaso1= 1;
		int [] aCaso2 = {3,2,4,1};
		int  iCaso2= 15;
		int [] aCaso3 = {2,1,4,3};
		int  iCaso3= 7;
		int [] aCaso4 = {1,4,2,3};
		int  iCaso4= 4;
		
		// Realiza las pruebas
		boolean ok = testPermutacion(arrayToList (unaLista,4), iCaso1, arrayToList(aCaso1,n));
		ok &= testPermutacion(arrayToList (unaLista,4), iCaso2, arrayToList(aCaso2,n));
		ok &= testPermutacion(arrayToList (unaLista,4), iCaso3, arrayToList(aCaso3,n));
		ok &= testPermutacion(arrayToList (unaLista,4), iCaso4, arrayToList(aCaso4,n));
		if (!ok) {
			elLogger.error("Hubo un error de permutaciones") ;
		}	
		
		int [] arregloCaso1 = new int [40];

		arregloCaso1[11]=1;
		arregloCaso1[12]=1;
		arregloCaso1[13]=1;
		arregloCaso1[14]=1;
		
		arregloCaso1[15]=2;
		
		arregloCaso1[16]=1;
		arregloCaso1[17]=2;
		arregloCaso1[18]=1;
		arregloCaso1[19]=2;
		arregloCaso1[20]=1;
		arregloCaso1[21]=1;
		arregloCaso1[22]=2;
		
		arregloCaso1[23]=2;
		arregloCaso1[24]=2;
		arregloCaso1[25]=2;
		
		arregloCaso1[26]=2;
		arregloCaso1[27]=2;
		arregloCaso1[28]=2;
		
		arregloCaso1[29]=2;
		arregloCaso1[30]=1;
		
		arregloCaso1[31]=1;
		arregloCaso1[32]=1;
		arregloCaso1[34]=1;
		
		arregloCaso1[35]=1;
		arregloCaso1[36]=1;
		arregloCaso1[37]=2;
		arregloCaso1[38]=2;

		
		int[] Caso1 = arregloCaso1;
		int laBase= 3;
		// Only the first 38 of the 40 slots are encoded, so slots 38 and 39 are ignored by this
		// case.
		int laCantidadElementos = 38;// los ultimos dos serian 40-2 = 38
		 
		// Calcula la codificacion esperada a mano
		laBase  = 3;
		long coeficiente=1;
		long codificacionCaso1 = 0;
		for (int i=0; i < laCantidadElementos;i++) {
			codificacionCaso1 += coeficiente*Caso1[i];
			coeficiente *= laBase;  
		}
		ok = testCombinacion (arrayToList (Caso1,laCantidadElementos), codificacionCaso1, laCantidadElementos, laBase);
		
		//Test Caso 2
		int [] arregloCaso2 = new int [31];
		arregloCaso2[1] =1;    // 1
		arregloCaso2[2] =2;    // 2
		arregloCaso2[3] =3;    // 3
		arregloCaso2[4] =1;    // 4
		arregloCaso2[5] =2;    // 5
		arregloCaso2[6]= 3;   // 6
		arregloCaso2[9] =2;    // 7
		arregloCaso2[10] =3;   // 8
		arregloCaso2[11] =1;   // 9
		arregloCaso2[12] =3;   // 10
		arregloCaso2[13] =2;   // 11
		arregloCaso2[14] =1;   // 12
		arregloCaso2[16] =2;   // 13
		arregloCaso2[17] =3;   // 14
		arregloCaso2[18] =1;   // 15
		arregloCaso2[21] =1;  // 16	
		arregloCaso2[22] =2;  // 17
		arregloCaso2[23] =3;  // 18
		arregloCaso2[24] =1;  // 19
		arregloCaso2[25] =2;  // 20
		arregloCaso2[26] =3;  // 21
		arregloCaso2[29] =3;  // 22
		arregloCaso2[30] =2;  // 23

		// Base 4, codificacion calculada a mano
		int [] Caso2 = arregloCaso2;
		laBase  = 4;
		laCantidadElementos = 30;
		
		coeficiente=1;
		long codificacionCaso2 = 0;
		for (int i=0; i < laCantidadElementos;i++) {
			codificacionCaso2 += coeficiente*Caso2[i];
			coeficiente *= laBase;  
		}

		ok &= testCombinacion (arrayToList (Caso2,laCantidadElementos), codificacionCaso2, laCantidadElementos, laBase);
		
		//Test Caso 3
		//Base 3, con la codificacion esperada fija.
		int [] arregloCaso3 = new int [38];
		arregloCaso3[1] =1;
		arregloCaso3[6] =2;
		arregloCaso3[7] =1;
		arregloCaso3[9] =1;
		arregloCaso3[10] =1;
		arregloCaso3[13] =1;
		arregloCaso3[14]= 2;
		arregloCaso3[15]= 2;
		arregloCaso3[16] =1;
		arregloCaso3[17] =2;
		arregloCaso3[19] =1;
		arregloCaso3[20] =2;
		arregloCaso3[21] =2;
		arregloCaso3[22] =2;
		arregloCaso3[23] =2;
		arregloCaso3[25] =2;
		arregloCaso3[27] =2;
		arregloCaso3[28] =1;
		arregloCaso3[30] =1;
		arregloCaso3[31] =2;
		arregloCaso3[32] =1;
		arregloCaso3[33] =2;
		arregloCaso3[34] =1;
		arregloCaso3[35] =1;
		arregloCaso3[36] =2;
		arregloCaso3[37] =1;
		
		int [] Caso3 = arregloCaso3;
		
		// This expected value is fixed rather than computed, so it checks the encoding
		// independently of the loops above.
		long codificacionCaso3 = 831634385541212181l;
		laBase  = 3;
		laCantidadElementos = 38;
		ok &= testCombinacion (arrayToList (Caso3,laCantidadElementos), codificacionCaso3, laCantidadElementos, laBase);
		
		if (!ok) {
			elLogger.error("Hubo un error al codificar las combinaciones");
		}
	}

	
	/**
	 * @method cantidadPermutaciones
	 * @brief Obtiene el factorial de una cantidad de elementos. 
	 * @return El factorial de i
	 */
	public int cantidadPermutaciones (int i){
		// The result is an int, so any i above 12 overflows; zero and negative inputs return 1.
		int ret=1;
		if (i > 0) {
			ret = i*cantidadPermutaciones (i-1);
		}
		return ret;
	}
	
	/**
 	 * @method codificarCodigoPalo
 	 * @brief Reemplaza un digito de un codigo expresado en laBase por elValor.
	 * @param unCodigo El codigo hasta aqui
	 * @param laBase La base del codigo
	 * @param laCantidadElementos Es la cantidad de digitos del codigo
	 * @param elDigito es el digito que cambia por elValor
	 * @param elValor es el valor por el cual se reemplaza
 	 * @return El codigo con el digito reemplazado
 	 */
	public int codificarCodigoPalo (int unCodigo, int laBase, int laCantidadElementos, int elDigito, int elValor) {
		int ret = 0;
		int unCodigoLocal = unCodigo;

		// Cada digito se agrega a la posicion correspondiente
		for (int i = 0; i < laCantidadElementos; i++) {
			int valorDigitoActual;
			
			// The replaced position still divides the running code by the base, so all higher
			// digits stay in place.
			if (i == elDigito) {
				valorDigitoActual = elValor;
			}
			else {
				// Cojo el digito
				valorDigitoActual = unCodigoLocal % laBase;
			}
			// Lo multiplico por su peso en el numero
			ret += valorDigitoActual*Math.pow(laBase, i);

			// divido por la base al numero lo saco los digitos de a uno
			unCodigoLocal /= laBase;
		}
		
		return ret;
	}

	/**
	 * @method decodificarCodigoPalo
	 * @brief Supone que un codigo tiene todos sus digitos con su posicion y valor codificado.
	 * Desde su posicion menos significativa a la mas significativa. Devuelve solo uno de los valores.
	 * @param unCodigo El codigo hasta aqui
	 * @param laBase La base del codigo
	 * @param laCantidadElementos Es la cantidad de digitos del codigo
	 * @param elDigito El digito a obtener. Sólo uno
	 * @return Valor del digito
	 */
	public int decodificarCodigoPalo (int unCodigo, int laBase, int laCantidadElementos, int elDigito) {
		// Dividing by laBase to the power elDigito shifts the wanted digit down to the units
		// place; laCantidadElementos is not used.
		unCodigo /= (int) Math.pow(laBase, elDigito);
		
		// Obtiene SOLO un digito
		int ret = unCodigo % laBase;
		
		return ret;
	}
	
	/**
	 * @method toString
	 * @brief Pasa a formato String la base y las asignaciones posicionales.
	 * @return La representacion de la clase 
	 */
	@Override
	public String toString(){
		String ret = "";
		
		ret += "B: " + this.laBase;
		
		ret += " A: ";
		// Each digit is appended with no separator, so digits of 10 or more cannot be told apart
		// in the output.
		for (int i = 0; i < this.elArregloDecodificado.length; i++) {
			ret += this.elArregloDecodificado[i];
		}
		
		return ret;
	}
	
	
	/**
	 * @method getPermutacionOpuesta
	 * @brief Devuelve el codigo de la permutacion que resulta de aplicar
	 * unaPermutacion a la lista original e invertir en ella los elementos
	 * de las posiciones unOrden y otroOrden de la lista original.
	 * @param unaCantidadElementos Es la cantidad de jugadores de la mesa
	 * @param unaPermutacion Es la permutacion que se aplica
	 * @param unOrden Posicion (desde 1) del primer elemento a invertir
	 * @param otroOrden Posicion (desde 1) del segundo elemento a invertir
	 * @return int El codigo de la permutacion opuesta
	 */
	public int getPermutacionOpuesta (int unaCantidadElementos, int unaPermutacion, int unOrden, int otroOrden){
		// Lista permutacion actual. Simula que en jugadores esta asi
		ListaRotable laListaOriginal = new ListaRotable (unaCantidadElementos);
		
		// Lista Permutada De acuerdo con la previa e inicial se aplica la permutacion
		ListaRotable laListaPermutacionActual = new ListaRotable (permutarLista(laListaOriginal, unaPermutacion));
		
		// Obtiene los jugadores al reves de los final.
		ListaRotable losJugadoresAlReves = laListaPermutacionActual.invertir (laListaOriginal.get(unOrden-1), laListaOriginal.get(otroOrden-1));
		
		// Lee la permutacion opuesta
		int unaPermutacionInvertidos = (int)obtenerCodigoPermutacion (losJugadoresAlReves);

		return unaPermutacionInvertidos;
	}
}
