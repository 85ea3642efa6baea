/*
 * An integer pitch in semitones with 69 as A4 at 440 Hz and octave number value/12 - 1, named in
 * one of three scales.
 */
package com.bradavio.android.HowToPlay.lib;

public class Note {
	public final int value;

	public Note(int octave, int halftone) {
		value = 12 * octave + halftone;
	}

	public static String getScala(int style) {
		return new String[] {"C D E F G A B", "C D E F G A H", "Do Re Mi Fa Sol La Si"}[style];
	}

	public int step(boolean flat) {
		int h = value % 12;
		// Counts diatonic steps, 7 per octave: C# (h=1) gives step 0 (C) as sharp and step 1 (D)
		// as flat, which is how isBlack finds black keys.
		return value / 12 * 7 + (h + (h > 4 ? 1 : 0) + (flat ? 1 : 0)) / 2;
	}

	public boolean isBlack() {
		return step(true) != step(false);
	}

	public String getName(int style, boolean flat) {
		String n = getScala(style).split(" ")[step(flat) % 7];
		if (isBlack())
			n = style != 1 ? n + (flat ? "b" : "#") : !flat ? n + "is" : n.equals("H") ? "B" : n.matches("[AE]") ? n + "s" : n + "es";
		return n + (value / 12 - 1);
	}

	public double frequency() {
		return 440 * Math.pow(2, (value - 69) / 12.0);
	}
}
