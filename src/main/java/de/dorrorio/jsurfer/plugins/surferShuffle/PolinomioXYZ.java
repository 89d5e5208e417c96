package de.dorrorio.jsurfer.plugins.surferShuffle;

public
 abstract class PolinomioXYZ {
	 public abstract String toString();
}
