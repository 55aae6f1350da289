package com.game.wordsearch.helper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Deals a board: places the words in straight lines in any of the eight directions and fills the
 * other cells with letters of the placed words, so a board keeps its words' alphabet.
 */
public class LettersFactory {

	private static final int[][] DIRECTIONS = { { 0, 1 }, { 1, 0 }, { 1, 1 }, { 1, -1 },
			{ 0, -1 }, { -1, 0 }, { -1, -1 }, { -1, 1 } };

	private static final int TRIES = 200;

	private final Random mRandom = new Random();

	/**
	 * Places at most gridSize of the words, upper-cased; empty, repeated and too long words are
	 * skipped, and two words cross only on an equal letter.
	 */
	public BoardData makeBoard(int gridSize, ArrayList<String> words) {

		String[] letters = new String[gridSize * gridSize];
		ArrayList<String> placed = new ArrayList<String>();
		StringBuilder alphabet = new StringBuilder();

		for (String s : words) {

			String word = s.toUpperCase().trim();
			if (placed.size() == gridSize) {
				break;
			}
			if (word.length() == 0 || word.length() > gridSize || placed.contains(word)) {
				continue;
			}

			for (int t = 0; t < TRIES; t++) {
				int[] dir = DIRECTIONS[mRandom.nextInt(DIRECTIONS.length)];
				int row = mRandom.nextInt(gridSize);
				int col = mRandom.nextInt(gridSize);
				if (fits(letters, gridSize, word, row, col, dir)) {
					for (int i = 0; i < word.length(); i++) {
						letters[index(gridSize, row, col, dir, i)] = word.substring(i, i + 1);
					}
					placed.add(word);
					alphabet.append(word);
					break;
				}
			}
		}

		for (int i = 0; i < letters.length; i++) {
			if (letters[i] == null) {
				int c = mRandom.nextInt(alphabet.length());
				letters[i] = alphabet.substring(c, c + 1);
			}
		}

		return new BoardData(letters, placed);
	}

	private boolean fits(String[] letters, int gridSize, String word, int row, int col, int[] dir) {

		int lastRow = row + dir[0] * (word.length() - 1);
		int lastCol = col + dir[1] * (word.length() - 1);
		if (lastRow < 0 || lastRow >= gridSize || lastCol < 0 || lastCol >= gridSize) {
			return false;
		}
		for (int i = 0; i < word.length(); i++) {
			String cell = letters[index(gridSize, row, col, dir, i)];
			if (cell != null && !cell.equals(word.substring(i, i + 1))) {
				return false;
			}
		}
		return true;
	}

	/** The row-major index of the i-th letter from row, col in the direction dir. */
	private static int index(int gridSize, int row, int col, int[] dir, int i) {
		return col + dir[1] * i + gridSize * (row + dir[0] * i);
	}

}
