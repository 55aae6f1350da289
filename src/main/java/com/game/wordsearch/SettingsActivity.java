package com.game.wordsearch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Settings for the app.
 * 
 */
public class SettingsActivity  extends PreferenceActivity 
{
	/**
	 * Option keys.
	 */
	private static final String OPT_VIBRATE = "vibrate";
	private static final String OPT_THEME = "theme";
	private static final String OPT_HIGHSCORE = "highscore";
	
	/**
	 * The theme id is kept as a string, and "1" is returned when no theme was ever chosen.
	 */
	private static final String OPT_THEME_DEF = "1";
	
	private String RATE_MARKET = "market://details?id=com.game.wordsearch";
	
	/**
	 * size.
	 */
	private static int GRID_SIZE_DEFAULT = 9;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The preferences resource must contain the keys "Share" and "Rate". findPreference
		// returns null for a missing key, and the listener calls below would then throw.
		addPreferencesFromResource(R.xml.preferences);
		
		Preference sharePref = findPreference("Share");
		sharePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick(Preference preference) 
			{
				shareApp();
		        // Returning true marks the click as handled.
		        return true;
		    }
		});
		
		Preference ratePref = findPreference("Rate");
		ratePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick(Preference preference) 
			{
				rateApp();
		        return true;
		    }
		});
	}
	
	/**
	 * Send an e-mail recommending the game.
	 */
	private void shareApp() 
	{
		String title = "Word Search";
		String text = "Check out Word Search - the best word game for your Android phone : https://market.android.com/details?id=com.example.wordsearch.view";
		  
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		  
		String[] recipients = new String[]{""};
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		emailIntent.setType("text/plain");
		// The chooser offers every app that accepts ACTION_SEND with text/plain, not only e-mail
		// apps.
		startActivity(Intent.createChooser(emailIntent, "Share"));
	}
	
	private void rateApp()
	{
		// This needs an installed app that handles market: URIs. startActivity throws
		// ActivityNotFoundException if there is none.
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_MARKET));
    	startActivity(marketIntent);
	}
	
	/**
	 * Gives if the method should vibrate the phone.
	 * 
	 * @param context context
	 * @return vibrate
	 */
	public static boolean getVibration(Context context) {
		// Vibration is on when the option was never set.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_VIBRATE, true);
	}
	
	/**
	 * Gives the id for the selected theme
	 * 
	 * @param context context
	 * @return theme
	 */
	public static String getTheme(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_THEME, OPT_THEME_DEF);
	}
	
	/**
	 * Gives the grid size for the selected difficulty
	 * 
	 * @param context context
	 * @return int
	 */
	public static int getGridSize(Context context) 
	{
		// Difficulty 0 gives 9, 1 gives 11 and 2 gives 13. Any other number keeps
		// GRID_SIZE_DEFAULT, which is 9.
		int gridSize = GRID_SIZE_DEFAULT;
		int difficulty = getDifficulty(context);
		 
		switch(difficulty)
		{
			case 0:
				gridSize = 9;
				break;
			
			case 1:
				gridSize = 11;
				break;
			
			case 2:
				gridSize = 13;
				break;
				
		}  
		return gridSize;
	}
	
	/**
	 * Gives get the Difficulty as per the setting selected
	 * 
	 * @param context context
	 * @return int
	 */
	public static int getDifficulty(Context context) 
	{
		// getDifficulty and setDifficulty use the same resource key, so they read and write one
		// entry.
		String difficultyKey = context.getString(R.string.prefs_difficulty_key);
		 
		String val = PreferenceManager.getDefaultSharedPreferences(context).getString(difficultyKey, "0");
		 
		// The stored value defaults to "0" when absent. A non-numeric stored string makes
		// Integer.valueOf throw NumberFormatException.
		int difficulty = Integer.valueOf(val);
		return difficulty;
	}
	
	/**
	 * Stores the selected difficulty
	 * 
	 * @param context context
	 * @param val difficulty
	 */
	public static void setDifficulty(Context context, String val) 
	{
		
		String difficultyKey = context.getString(R.string.prefs_difficulty_key);
		 
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		
		SharedPreferences.Editor prefsPrivateEditor = pref.edit();
		prefsPrivateEditor.putString(difficultyKey,val);
		// commit writes synchronously, so a getDifficulty call right after sees the new value.
		prefsPrivateEditor.commit();
	}

	/**
	 * Gives the best final score, 0 before any round ended
	 * 
	 * @param context context
	 * @return int
	 */
	public static int getHighScore(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(OPT_HIGHSCORE, 0);
	}

	/**
	 * Stores the best final score
	 * 
	 * @param context context
	 * @param score score
	 */
	public static void setHighScore(Context context, int score) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(OPT_HIGHSCORE, score).commit();
	}
	
}
