/*
 * Checks which word list DictionaryManager returns for the stored category: a database table when
 * its folder exists, else the bundled resource array, with a German locale giving the German list,
 * and digit strings for the numbers category.
 */
package com.game.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.game.wordsearch.dictionary.DictionaryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private void chooseCategory(int language) {
		// The category is stored as the text of the given string resource.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.prefs_category), context.getString(language))
				.commit();
	}

	@Test
	public void wordsComeFromTheLanguagesTableWhenTheDatabasesFolderExists() {
		// the phone's folder, which WordsDbAdapter names; Robolectric keeps app data elsewhere
		File databases = new File("/data/data/com.game.wordsearch/databases");
		databases.mkdirs();
		try {
			chooseCategory(R.string.RUSSIAN);
			ArrayList<String> words = new DictionaryManager(context).getWords();
			// All 37 words being lowercase Cyrillic and absent from the bundled Russian array
			// shows they came from the table, not the resource.
			assertEquals(37, words.size());
			List<String> bundled = Arrays.asList(context.getResources().getStringArray(R.array.russian_words));
			for (String word : words) {
				assertTrue(word, word.matches("[а-я]+"));
				assertFalse(word, bundled.contains(word));
			}
		} finally {
			// Files go first because File.delete removes only empty folders; the parent goes last
			// and stays if anything else is in it.
			for (File file : databases.listFiles()) {
				file.delete();
			}
			databases.delete();
			databases.getParentFile().delete();
		}
	}

	private void assertBundledList(int array) {
		ArrayList<String> words = new DictionaryManager(context).getWords();
		List<String> bundled = Arrays.asList(context.getResources().getStringArray(array));
		// Equal size plus containsAll ties the returned words to the bundled array.
		assertEquals(bundled.size(), words.size());
		assertTrue(words.containsAll(bundled));
	}

	@Test
	public void wordsComeFromTheBundledListWithoutTheDatabase() {
		chooseCategory(R.string.SWEDISH);
		assertBundledList(R.array.swedish_words);
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void theDevicesCountryPicksTheLanguage() {
		assertBundledList(R.array.german_words);
	}

	@Test
	public void numbersAreDigitStringsPlacedLikeWords() {
		chooseCategory(R.string.NUMBERS);
		assertEquals(50, new DictionaryManager(context).getWords().size());
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		ArrayList<String> words = Boards.listedWords(game);
		assertFalse(words.isEmpty());
		for (String word : words) {
			assertTrue(word, word.matches("[0-9]{4,8}"));
		}
		for (String letter : Boards.letters(game, 9)) {
			// Every cell is a digit because unfilled cells take their letters only from the placed
			// words.
			assertTrue(letter.matches("[0-9]"));
		}
	}
}
