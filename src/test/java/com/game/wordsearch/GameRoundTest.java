/*
 * Plays a whole round on a 9 by 9 board: reads the dealt letters and listed words from the views,
 * drags across cells, and checks the counter, colours, bonus text, vibration, final dialog and
 * next deal. Boards.find searches the letters read at the start, so they must stay the board in
 * play until the dialog is accepted.
 */
package com.game.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
// the game's own clock reads follow Robolectric's clock, so a test can let an hour pass
@Config(instrumentedPackages = "com.game.wordsearch")
public class GameRoundTest {

	/**
	 * TimeZone.setDefault changes the whole JVM, so the zone found when the test object is built
	 * is put back after each test.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void roundFindsEveryWordThenDealsANewBoard() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// a layout pass over a grid with no letters yet
		new GameFieldLayout(game, null).layout(0, 0, 480, 800);
		TextView wordsLeft = (TextView) game.findViewById(R.id.wordsLeft);
		String[] letters = Boards.letters(game, 9);
		ArrayList<String> words = Boards.listedWords(game);
		// The counter starts at the number of listed words, shown as text.
		assertEquals("" + words.size(), wordsLeft.getText().toString());

		// a bent drag spells nothing and changes nothing
		Boards.drag(game, 9, 0, 1, 11);
		// Cells 0 and 11 are one row and two columns apart and share no row, column or diagonal,
		// so the list must stay as it was.
		assertEquals(words, Boards.listedWords(game));

		// the first word, dragged from its last letter to its first
		String first = words.get(0);
		int[] cells = Boards.find(letters, 9, first);
		assertNotNull(first, cells);
		// Dragging the cells back to front must still count, since a selection matches a word or
		// its reverse.
		Boards.drag(game, 9, Boards.reversed(cells));
		assertFalse(Boards.listedWords(game).contains(first));
		assertEquals("" + (words.size() - 1), wordsLeft.getText().toString());
		// Every cell of the found word takes one colour, which must differ from the counter's text
		// colour.
		int colour = ((TextView) game.findViewById(cells[0])).getCurrentTextColor();
		assertNotEquals(((TextView) game.findViewById(R.id.wordsLeft)).getCurrentTextColor(), colour);
		for (int cell : cells) {
			assertEquals(colour, ((TextView) game.findViewById(cell)).getCurrentTextColor());
		}
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		// The newest child of the content view is taken as the floating text that shows the found
		// word.
		TextView bonus = (TextView) content.getChildAt(content.getChildCount() - 1);
		assertEquals(first, bonus.getText().toString());
		assertNotNull(bonus.getAnimation());
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(150, shadowOf(vibrator).getMilliseconds());

		// a round that lasts over an hour, in a zone half an hour off the hour
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3665));
		for (String word : words.subList(1, words.size())) {
			Boards.drag(game, 9, Boards.find(letters, 9, word));
		}
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Congratulations!", shadowOf(over).getTitle().toString());
		// 3665 seconds are 61 minutes 5 seconds, so the minutes must run past 60 and the zone's
		// half hour must not shift the reading.
		assertTrue(shadowOf(over).getMessage().toString().contains("Time : 61:05 "));
		assertEquals("0", wordsLeft.getText().toString());

		over.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work queued by the click before the new board is read.
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<String> next = Boards.listedWords(game);
		assertFalse(next.isEmpty());
		assertEquals("" + next.size(), wordsLeft.getText().toString());
		assertFalse(Arrays.equals(letters, Boards.letters(game, 9)));
	}
}
