/*
 * Checks the settings screen's share and rate entries, and how a game reacts to theme, difficulty
 * and vibration preferences written while it runs or before it starts.
 */
package com.game.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static Intent click(SettingsActivity settings, String key) {
		// Idling first lets the preference list fill its rows before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = settings.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Row i is taken as the screen's preference i, which holds while each list row is one
			// top-level preference.
			if (key.equals(settings.getPreferenceScreen().getPreference(i).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
		// Returns the next activity started by the click, or null if none was.
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void shareAndRateSendTheirIntents() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

		Intent chooser = click(settings, "Share");
		// Share starts a chooser that wraps a plain-text send carrying the app name as subject and
		// some body text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Word Search", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));

		Intent rate = click(settings, "Rate");
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.game.wordsearch", rate.getDataString());
	}

	@Test
	public void aRunningBoardFollowsThemeAndDifficulty() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game);

		prefs.edit().putString("theme", "2").commit();
		// Committing theme 2 must turn the open board to a black background with white letters,
		// without restarting the activity.
		ColorDrawable background = (ColorDrawable) game.findViewById(R.id.wordsearch_base).getBackground();
		assertEquals(Color.BLACK, background.getColor());
		assertEquals(Color.WHITE, ((TextView) game.findViewById(0)).getCurrentTextColor());

		prefs.edit().putString(game.getString(R.string.prefs_difficulty_key), "2").commit();
		// Difficulty 2 must regrow the open board to 13 by 13, whose last cell id is 168.
		assertNotNull(game.findViewById(13 * 13 - 1));
	}

	@Test
	public void vibrationOffLeavesAFoundWordWithoutVibration() {
		// Vibration is switched off before the activity is built, so the game reads it from the
		// start.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("vibrate", false).commit();
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		String word = Boards.listedWords(game).get(0);
		Boards.drag(game, 9, Boards.find(Boards.letters(game, 9), 9, word));
		assertFalse(Boards.listedWords(game).contains(word));
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		// Zero milliseconds means the found word caused no vibration.
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
	}
}
