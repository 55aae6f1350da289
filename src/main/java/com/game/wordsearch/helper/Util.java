package com.game.wordsearch.helper;

import java.util.ArrayList;

/**
 * The rules of a round: which cells a drag covers, whether it spells a listed word, and the
 * score.
 */
public class Util {

	/**
	 * The indexes from first to last inclusive when both lie on one row, column or diagonal of the
	 * grid, else an empty list. diff is last - first.
	 */
	public static ArrayList<Integer> getPath(int first, int last, int gridSize, int diff) {

		ArrayList<Integer> path = new ArrayList<Integer>();
		int rows = last / gridSize - first / gridSize;
		int cols = last % gridSize - first % gridSize;

		if (rows != 0 && cols != 0 && Math.abs(rows) != Math.abs(cols)) {
			return path;
		}

		int steps = Math.max(Math.abs(rows), Math.abs(cols));
		int step = steps == 0 ? 0 : diff / steps;
		for (int i = 0; i <= steps; i++) {
			path.add(first + step * i);
		}
		return path;
	}

	/**
	 * True when the selection, upper-cased and trimmed, or its reverse is one of the words.
	 */
	public static boolean wordFound(String selection, ArrayList<String> words) {

		String word = selection.toUpperCase().trim();
		return word.length() > 0 && (words.contains(word) || words.contains(reverseIt(word)));
	}

	public static String reverseIt(String source) {
		return new StringBuilder(source).reverse().toString();
	}

	/**
	 * More for a bigger grid and for less time, never below 0.
	 */
	public static double getScore(long millis, int gridSize) {
		return gridSize * gridSize * 1000.0 / (1 + millis / 1000.0);
	}

}
