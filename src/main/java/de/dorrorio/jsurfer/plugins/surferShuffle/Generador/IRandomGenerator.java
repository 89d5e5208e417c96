package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

/**
 * Random number generator.
 */
public interface IRandomGenerator {
	/**
	 * Return random int.
	 * @param unLimite Upper bound
	 * @return random int
	 */
	public int nextInt(int unLimite);
	
	/**
	 * Return random int.
	 * @return random int
	 */
	public int nextInt();
}
