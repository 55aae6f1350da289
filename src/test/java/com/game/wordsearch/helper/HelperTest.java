/*
 * Unit-tests the helpers without Android: straight paths on a 9 grid, word matching in either
 * direction, board dealing and scoring. The board checks reuse Boards.find to prove each placed
 * word lies in a straight line.
 */
package com.game.wordsearch.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.game.wordsearch.Boards;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules a round rests on.
 */
public class HelperTest {

	private static ArrayList<Integer> path(int first, int last) {
		// Passes last - first as diff, which getPath divides by the step count.
		return Util.getPath(first, last, 9, last - first);
	}

	@Test
	public void getPathFollowsRowsColumnsAndDiagonalsOnly() {
		assertEquals(Arrays.asList(10, 11, 12, 13), path(10, 13)); // row
		assertEquals(Arrays.asList(13, 12, 11, 10), path(13, 10)); // row, backwards
		assertEquals(Arrays.asList(4, 13, 22), path(4, 22)); // column
		assertEquals(Arrays.asList(0, 10, 20, 30), path(0, 30)); // diagonal down right
		// 8 is row 0 column 8 and 24 is row 2 column 6, so steps is 2 and the step is 16 / 2 = 8.
		assertEquals(Arrays.asList(8, 16, 24), path(8, 24)); // diagonal down left
		assertEquals(Arrays.asList(24, 16, 8), path(24, 8)); // backwards up right
		assertTrue(path(0, 11).isEmpty()); // bent
		// 7 is row 0 column 7 and 10 is row 1 column 1: one row against six columns, so no path.
		assertTrue(path(7, 10).isEmpty()); // would wrap to the next row
		assertTrue(path(8, 18).isEmpty()); // a diagonal step that wraps
	}

	@Test
	public void wordFoundTakesTheWordOrItsReverse() {
		ArrayList<String> words = new ArrayList<String>(Arrays.asList("HOUSE", "TREE"));
		assertTrue(Util.wordFound("house ", words));
		assertTrue(Util.wordFound("EERT", words));
		assertFalse(Util.wordFound("HORSE", words));
		assertFalse(Util.wordFound("", words));
	}

	private static String[] letters(BoardData board, int grid) {
		String[] letters = new String[grid * grid];
		for (int i = 0; i < letters.length; i++) {
			letters[i] = board.getLetterAtIndex(i);
		}
		return letters;
	}

	@Test
	public void makeBoardPlacesEveryWordInLineAndKeepsItsAlphabet() {
		ArrayList<String> words = new ArrayList<String>(Arrays.asList("house", "", "tree",
				"house", "elephants", "sun", "cat"));
		BoardData board = new LettersFactory().makeBoard(8, words);
		// "elephants" has 9 letters, more than the grid of 8, and the empty and repeated words are
		// skipped too.
		assertEquals(Arrays.asList("HOUSE", "TREE", "SUN", "CAT"), board.getAllWords());
		for (String word : board.getAllWords()) {
			assertNotNull(word, Boards.find(letters(board, 8), 8, word));
		}
		words.addAll(Arrays.asList("dog", "fish", "bird", "moon", "star", "ship", "road"));
		// Placement stops once 8 words, the grid size, are on the board.
		assertTrue(new LettersFactory().makeBoard(8, words).getAllWords().size() <= 8);

		BoardData digits = new LettersFactory().makeBoard(9, new ArrayList<String>(Arrays
				.asList("1234", "98765")));
		BoardData cyrillic = new LettersFactory().makeBoard(9, new ArrayList<String>(Arrays
				.asList("дом", "книга")));
		for (int i = 0; i < 81; i++) {
			// Digit 0 is in neither word, so no filled cell may hold it.
			assertTrue(digits.getLetterAtIndex(i).matches("[1-9]"));
			assertTrue(cyrillic.getLetterAtIndex(i).matches("[ДОМКНИГА]"));
		}
	}

	@Test
	public void getScoreGrowsWithTheGridAndShrinksWithTime() {
		assertTrue(Util.getScore(60000, 13) > Util.getScore(60000, 9));
		assertTrue(Util.getScore(30000, 9) > Util.getScore(60000, 9));
		// Even the longest time leaves the divisor positive, so the score stays at or above 0.
		assertTrue(Util.getScore(Long.MAX_VALUE, 9) >= 0);
	}
}
