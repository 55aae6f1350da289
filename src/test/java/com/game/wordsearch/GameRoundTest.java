package com.game.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {

	@Test
	public void roundFindsEveryWordThenDealsANewBoard() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		TextView wordsLeft = (TextView) game.findViewById(R.id.wordsLeft);
		String[] letters = Boards.letters(game, 9);
		ArrayList<String> words = Boards.listedWords(game);
		assertEquals("" + words.size(), wordsLeft.getText().toString());

		// a bent drag spells nothing and changes nothing
		Boards.drag(game, 9, 0, 1, 11);
		assertEquals(words, Boards.listedWords(game));

		// the first word, dragged from its last letter to its first
		String first = words.get(0);
		int[] cells = Boards.find(letters, 9, first);
		assertNotNull(first, cells);
		Boards.drag(game, 9, Boards.reversed(cells));
		assertFalse(Boards.listedWords(game).contains(first));
		assertEquals("" + (words.size() - 1), wordsLeft.getText().toString());
		int colour = ((TextView) game.findViewById(cells[0])).getCurrentTextColor();
		assertNotEquals(((TextView) game.findViewById(R.id.wordsLeft)).getCurrentTextColor(), colour);
		for (int cell : cells) {
			assertEquals(colour, ((TextView) game.findViewById(cell)).getCurrentTextColor());
		}
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		TextView bonus = (TextView) content.getChildAt(content.getChildCount() - 1);
		assertEquals(first, bonus.getText().toString());
		assertNotNull(bonus.getAnimation());
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(150, shadowOf(vibrator).getMilliseconds());

		for (String word : words.subList(1, words.size())) {
			Boards.drag(game, 9, Boards.find(letters, 9, word));
		}
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Congratulations!", shadowOf(over).getTitle().toString());
		assertEquals("0", wordsLeft.getText().toString());

		over.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<String> next = Boards.listedWords(game);
		assertFalse(next.isEmpty());
		assertEquals("" + next.size(), wordsLeft.getText().toString());
		assertFalse(Arrays.equals(letters, Boards.letters(game, 9)));
	}
}
