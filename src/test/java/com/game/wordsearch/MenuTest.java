/*
 * Drives the menu's buttons and follows each to the screen or dialog it opens. A click waits one
 * second of main-looper time so the button animations end before the result is read, and
 * nextStarted takes the next recorded start intent and checks its target class.
 */
package com.game.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotro.MoreAppsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * JUnit makes a new test instance for each method, so each test gets a freshly set-up menu.
	 */
	private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

	/** Clicks a menu button and runs its scale and scaledown animations to their end. */
	private void click(int button) {
		menu.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private Intent nextStarted(Class<? extends Activity> expected) {
		Intent started = shadowOf(menu).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so each call sees the following
		// start.
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void newGameWithTheThirdLevelDealsA13Grid() {
		click(R.id.new_button);
		AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, levels.getListView().getCount());
		// Position 2 is the third level; the game it starts must hold a view with id 168, the last
		// cell of a 13 by 13 grid.
		levels.getListView().performItemClick(null, 2, 2);
		Intent started = nextStarted(GameActivity.class);
		GameActivity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
		assertNotNull(game.findViewById(13 * 13 - 1));
	}

	@Test
	public void optionsOpensTheSettingsWithTheirPreferences() {
		click(R.id.options_button);
		Intent started = nextStarted(SettingsActivity.class);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
		for (String key : new String[] { "vibrate", "theme", settings.getString(R.string.prefs_difficulty_key),
				"Share", "Rate" }) {
			assertNotNull(key, settings.findPreference(key));
		}
		ListPreference category = (ListPreference) settings.findPreference(settings.getString(R.string.prefs_category));
		// The category list offers ten choices.
		assertEquals(10, category.getEntryValues().length);
	}

	private String shownHighScore() {
		click(R.id.highscores_button);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void highScoresShowsTheBestFinishedRound() {
		// No round has been finished yet, so the best score reads 0.
		assertEquals("0", shownHighScore());

		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		String[] letters = Boards.letters(game, 9);
		for (String word : Boards.listedWords(game)) {
			Boards.drag(game, 9, Boards.find(letters, 9, word));
		}
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		String best = shownHighScore();
		assertNotEquals("0", best);
		// The best score must be the one just earned, followed by a newline in the end-of-round
		// message.
		assertTrue(message, message.contains("Final Score : " + best + "\n"));
	}

	@Test
	public void moreAppsOpensItsScreen() {
		click(R.id.about_button);
		Intent started = nextStarted(MoreAppsListActivity.class);
		Activity more = Robolectric.buildActivity(MoreAppsListActivity.class, started).setup().get();
		ViewGroup content = (ViewGroup) more.findViewById(android.R.id.content);
		// The first child of the content view holds the screen's title.
		assertEquals("More apps", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
