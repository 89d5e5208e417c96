/*
 * Produces pseudo-random values from a 48-bit linear congruential state held in laSemilla,
 * carrying a name alongside it. setSeed scrambles its seed into that state, while the two-argument
 * constructor and setSemilla store theirs as given, and every draw advances the state through
 * next.
 */
package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

public class NonPersistentRandomGenerator implements IRandomGenerator{
	String elNombre;
	long laSemilla;
	public NonPersistentRandomGenerator(String unNombre,long unaSemilla){
			elNombre = unNombre;
			laSemilla = unaSemilla;
	}
	 public NonPersistentRandomGenerator(String unNombre) {
		elNombre=unNombre;
		this.setSeed(222);
	 }
	public synchronized void setSeed(long seed) {
		laSemilla = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1);
	 }
	  
	public int nextInt(int n) {
	    if (n <= 0)
	 	throw new IllegalArgumentException("n must be positive");

	    if ((n & -n) == n)	// Is power of 2
	 	return (int)((n * (long)next(31)) >> 31);

	    int bits, val;
	    do {
	 	bits = next(31);
	 	val = bits % n;
	    } while(bits - val + (n-1) < 0);
	    return val;
	 }
	  
	 public int nextInt() {
	    return next(32);
	 }
	  
	 // Generador lineal congruencial de 48 bits
	 protected synchronized int next(int bits) {
	    laSemilla = (laSemilla * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
	    return (int)(laSemilla >>> (48 - bits));
	 }


	public NonPersistentRandomGenerator() {
		elNombre="";
	}
	public long getSemilla() {
		return laSemilla;
	}

	public void setSemilla(long l) {
		laSemilla = l;
	}

	public String getNombre() {
		return elNombre;
	}

	public void setNombre(String string) {
		elNombre = string;
	}
	public static void main(String[] args) throws Exception{
		NonPersistentRandomGenerator rgA= new NonPersistentRandomGenerator("TestA",122);
		NonPersistentRandomGenerator rgB = new NonPersistentRandomGenerator("TestB",123);
		int resA=0;
		int resB=0;
		int modulo=2;
		int contador=1;
		while (resA==resB && contador++ <10000){
			resA = rgA.nextInt(modulo);
			resB = rgB.nextInt(modulo);
			modulo=(modulo+1) % 21 + 1;
		}
	}
	public float nextFloat(float unMin, float unMax, int unaPrecision) {
		// Draws one of unRango evenly spaced steps from unMin: with unMin 0, unMax 1 and
		// unaPrecision 10, unRango is 10 and results are 0, 0.1, up to 0.9; a span under one step
		// makes unRango 0 and nextInt throws.
		int unRango = (int)((unMax - unMin)*unaPrecision);
		float ret = ((float)this.nextInt(unRango))/unRango + unMin;
		return ret;
	}
}
