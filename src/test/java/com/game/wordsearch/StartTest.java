/*
 * Resolves the app's launch intent from the package manager, builds the activity it names, and
 * checks the four menu labels in order, printing each one.
 */
package com.game.wordsearch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, and prints the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheMenu() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the launch class is not an Activity, failing the test before
		// anything is built.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

		// ids and words pair up by index, so the labels are checked in button order.
		int[] ids = { R.id.new_button, R.id.options_button, R.id.highscores_button, R.id.about_button };
		String[] words = { "New game", "Options", "High scores", "More apps" };
		System.out.println("Started " + launcher.getSimpleName() + "; the menu holds:");
		for (int i = 0; i < ids.length; i++) {
			TextView button = (TextView) menu.findViewById(ids[i]);
			System.out.println("  [" + button.getText() + "]");
			assertEquals(words[i], button.getText().toString());
		}
	}
}
