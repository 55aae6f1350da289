package com.game.wordsearch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Test helper: reads a running board, finds a word on it and drags across it as a finger would.
 */
public class Boards {

	/** The cells of word in a straight line on the letters, or null when it is not there. */
	public static int[] find(String[] letters, int grid, String word) {
		for (int start = 0; start < letters.length; start++) {
			for (int dr = -1; dr <= 1; dr++) {
				for (int dc = -1; dc <= 1; dc++) {
					int[] cells = new int[word.length()];
					int r = start / grid, c = start % grid, i = 0;
					while ((dr != 0 || dc != 0) && i < cells.length && r >= 0 && r < grid && c >= 0
							&& c < grid && letters[c + grid * r].equals(word.substring(i, i + 1))) {
						cells[i++] = c + grid * r;
						r += dr;
						c += dc;
					}
					if (i == cells.length) {
						return cells;
					}
				}
			}
		}
		return null;
	}

	public static String[] letters(Activity game, int grid) {
		String[] letters = new String[grid * grid];
		for (int i = 0; i < letters.length; i++) {
			letters[i] = ((TextView) game.findViewById(i)).getText().toString();
		}
		return letters;
	}

	public static ArrayList<String> listedWords(Activity game) {
		RelativeLayout list = (RelativeLayout) game.findViewById(R.id.wordsList);
		ArrayList<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			words.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return words;
	}

	/** Touches down on the first cell, moves over the others and lifts on the last. */
	public static void drag(Activity game, int grid, int... cells) {
		View field = game.findViewById(R.id.field);
		float density = game.getResources().getDisplayMetrics().density;
		int factorX = game.getWindowManager().getDefaultDisplay().getWidth() / grid;
		int factorY = (game.getWindowManager().getDefaultDisplay().getHeight() - (int) (90 * density)) / grid;
		for (int i = 0; i < cells.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			float x = cells[i] % grid * factorX + factorX / 2;
			float y = cells[i] / grid * factorY + factorY / 2;
			field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
			if (i == cells.length - 1) {
				field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	public static int[] reversed(int[] cells) {
		int[] back = new int[cells.length];
		for (int i = 0; i < cells.length; i++) {
			back[i] = cells[cells.length - 1 - i];
		}
		return back;
	}
}
