package com.game.wordsearch.helper;

import java.util.ArrayList;

/**
 * One dealt board: the letters in row-major order (index = col + gridSize * row, as the letter
 * view ids) and the words placed among them.
 */
public class BoardData {

	private final String[] mLetters;

	private final ArrayList<String> mWords;

	public BoardData(String[] letters, ArrayList<String> words) {
		mLetters = letters;
		mWords = words;
	}

	public ArrayList<String> getAllWords() {
		return mWords;
	}

	public String getLetterAtIndex(int index) {
		return mLetters[index];
	}

}
