/*
 * Builds the list of words for one puzzle, choosing the language from a stored preference whose
 * default follows the device's country code. The numbers category makes 50 random digit strings
 * and never touches the database. Any other language is read from a table of the bundled SQLite
 * database through WordsDbAdapter; if that throws or returns fewer than 5 words, that language's
 * word array from the resources is added and the whole list is shuffled. Callers read the result
 * through getWords.
 */
package com.game.wordsearch.dictionary;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.game.wordsearch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DictionaryManager {

	int index;
	private ArrayList<String> mWords;

	private WordsDbAdapter mWordsDbAdapter;

	private Random mRandom;

	public DictionaryManager(Context ctx) {
		mWordsDbAdapter =  new WordsDbAdapter(ctx);
		index = 0;
		mWords = new ArrayList<String>();

		// Get the default language which should be set for the settings.
		String defVal = ctx.getString(R.string.ENGLISH);
		// Only the country part of the locale is checked; a country with no match keeps the
		// English default.
		String localeVal = ctx.getResources().getConfiguration().locale
				.getCountry();
		if (localeVal.compareTo("DE") == 0) {
			defVal = ctx.getString(R.string.GERMAN);
		}
		if (localeVal.compareTo("IT") == 0) {
			defVal = ctx.getString(R.string.ITALIAN);
		}
		if (localeVal.compareTo("FR") == 0) {
			defVal = ctx.getString(R.string.FRENCH);
		}

		if (localeVal.compareTo("ES") == 0) {
			defVal = ctx.getString(R.string.SPANISH);
		}
		if (localeVal.compareTo("PT") == 0) {
			defVal = ctx.getString(R.string.PORTUGUESE);
		}
		if (localeVal.compareTo("SE") == 0) {
			defVal = ctx.getString(R.string.SWEDISH);
		}

		if (localeVal.compareTo("NL") == 0) {
			defVal = ctx.getString(R.string.DUTCH);
		}

		if (localeVal.compareTo("RU") == 0) {
			defVal = ctx.getString(R.string.RUSSIAN);
		}

		// The stored category wins over the locale default, which is used only when no value is
		// saved yet.
		String language = PreferenceManager.getDefaultSharedPreferences(ctx)
				.getString(ctx.getString(R.string.prefs_category), defVal);

		if (ctx.getString(R.string.NUMBERS).equals(language)) {
			mRandom = new Random();

			// mRandom is created only on this path, and getRandomNumbers relies on it.
			for (int i = 0; i < 50; ++i)
				mWords.add(getRandomNumbers(4, 9));

		} else {

			boolean fail = false;
			try {
				mWordsDbAdapter.open();
				// The language string is used directly as the table name in the query.
				mWords = mWordsDbAdapter.getWordsForLang(language);

			} catch (Exception e) {
				Log.e("tag , swithcing to fallback", "");
				fail = true;
			}

			// If the database gives too few words, use the bundled word lists.
			Log.e("got words", mWords.size() + "");
			// Resource words are appended to whatever the database gave, so 3 database words plus
			// the resource array all end up in the list.
			if (mWords.size() < 5 || fail) {
				String[] tmp;
				Log.e("error , swithcing to fallback", "");
				if (language.compareTo(ctx.getString(R.string.GERMAN)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.german_words);

				else if (language.compareTo(ctx.getString(R.string.FRENCH)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.french_words);

				else if (language.compareTo(ctx.getString(R.string.PORTUGUESE)) == 0)
					tmp = ctx.getResources().getStringArray(
							R.array.portuguese_words);

				else if (language.compareTo(ctx.getString(R.string.SPANISH)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.spanish_words);

				else if (language.compareTo(ctx.getString(R.string.ITALIAN)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.italian_words);

				else if (language.compareTo(ctx.getString(R.string.SWEDISH)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.swedish_words);

				else if (language.compareTo(ctx.getString(R.string.DUTCH)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.dutch_words);

				else if (language.compareTo(ctx.getString(R.string.RUSSIAN)) == 0)
					tmp = ctx.getResources().getStringArray(R.array.russian_words);
				else
					tmp = ctx.getResources().getStringArray(R.array.english_words);

				int length = tmp.length;
				for (int i = 0; i < length; i++) {
					String s = tmp[i];
					mWords.add(s);
				}

				// Shuffling mixes database and resource words so the puzzle does not always start
				// with the same ones.
				Collections.shuffle(mWords);

			}

			mWordsDbAdapter.close();
		}
	}

	public ArrayList<String> getWords() {
		return mWords;
	}

	/**
	 * Generates a string of random numbers with a length between minlength and
	 * maxlength.
	 * 
	 * @param minlength
	 *            minlength
	 * @param maxlength
	 *            maxlength
	 * @return a random string of numbers
	 */
	public String getRandomNumbers(int minlength, int maxlength) {
		// nextInt(max - min) gives 0 to max - min - 1, so with 4 and 9 the length is 4 to 8, never
		// 9; each step appends one digit from 0 to 9.
		String tmp = "";
		int length = minlength;
		length += mRandom.nextInt(maxlength - minlength);

		for (int index = 0; index < length; index++)
			tmp += mRandom.nextInt(10);

		return tmp;
	}

}
