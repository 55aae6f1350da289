/*
 * Runs one word-search game screen. newGame filters dictionary words by difficulty and builds the
 * board with LettersFactory. It then fills GameFieldLayout with one letter TextView per cell (ids
 * 0..n²-1) and fills the words list with one TextView per word (ids from 200). The touch listener
 * turns finger coordinates into a cell index: startTouch highlights the straight path from the
 * first touched cell, and releaseTouch checks the path's letters against mWords, colours and
 * removes a match, and calls gameOver once none remain. Play time is kept across pauses by
 * mTimeStart and mTimeSum.
 */
package com.game.wordsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotro.utils.UtilsMopub;
import com.game.wordsearch.dictionary.DictionaryManager;
import com.game.wordsearch.helper.BoardData;
import com.game.wordsearch.helper.LettersFactory;
import com.game.wordsearch.helper.Util;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class GameActivity extends Activity {

	private GameFieldLayout mGameFieldLayout;

	/**
	 * Rows and columns of the square grid; cell (bx, by) has index bx + mGridSize * by. It is
	 * re-read from settings in onCreate and newGame.
	 */
	private int mGridSize = 9;

	/**
	 * Difficulty setting (0, 1 or 2) that newGame uses to pick the maximum word length.
	 */
	private int difficulty = 0;

	private SharedPreferences mPrefs;

	private SharedPreferences.OnSharedPreferenceChangeListener mListener;

	/**
	 * Start of the current uninterrupted stretch of play; newGame and onResume reset it.
	 */
	private long mTimeStart;

	/**
	 * Display width in pixels, set by newGame and used to reject touches in the strip right of the
	 * last full column.
	 */
	private int mWidth;

	private int normalColor = Color.WHITE;

	private int pickedColor = Color.YELLOW;

	/**
	 * 90dp in pixels, subtracted from the display height before it is divided into rows.
	 */
	private int paddingTop = 0;

	private TextView mBonusView;

	// Now, declare an animation
	private TranslateAnimation mAnim;

	/**
	 * Letters along the current mPath, rebuilt on each startTouch and cleared at the end of
	 * releaseTouch.
	 */
	private String curWord = "";

	/**
	 * Play time collected from earlier stretches; onPause adds to it and newGame zeroes it.
	 */
	private long mTimeSum = 0;

	private int curScore = 0;

	/**
	 * Cell width in pixels used for touch mapping: with a 1080px display and a 9-cell grid it is
	 * 120.
	 */
	private int factorX;

	/**
	 * Cell height in pixels: the display height minus paddingTop, divided by the grid size.
	 */
	private int factorY;

	private Vibrator myVib;

	private HashMap<String, Integer> wordBoxMap;

	private AlertDialog alert;

	/**
	 * Pixels left over by the integer division in factorX; with width 1080 and grid 7 it is 1080 -
	 * 154 * 7 = 2.
	 */
	private int mRightPadding = 0;

	private ProgressDialog progressDialog;

	/**
	 * Base text size in sp for letters; newGame subtracts the grid size from it.
	 */
	public final int LETTER_BOX_SIZE = 43;

	private Random mColorsRand;

	/**
	 * Words still to be found; found words are removed, so its size is the words-left count and
	 * sets the range of word-list ids.
	 */
	private ArrayList<String> mWords;

	/**
	 * Cells touched in the current drag, each at most once; the first one anchors the highlighted
	 * path.
	 */
	private ArrayList<Integer> mSelectedIndexes;

	private TextView mWordsLeftView;

	/**
	 * Maps a cell index to the colour of a found word through it; when words share a cell, the
	 * last one found sets the colour.
	 */
	private HashMap<Integer, Integer> mColorMapping;

	/**
	 * Cells belonging to found words; kept for the whole game and rebuilt only by newGame.
	 */
	private Set<Integer> mFoundIndexes;

	/**
	 * Cell indexes of the path from the first selected cell to the current one, as produced by
	 * Util.getPath.
	 */
	private ArrayList<Integer> mPath;

	private DictionaryManager dictionaryManager;

	private RelativeLayout wordsList;

	private int mWordBoxPaddingHorizontal;

	private int mWordBoxPaddingVertical;

	private MoPubView moPubView;

	/**
	 * Creates a banner ad view, starts loading it and appends it to adViewParent with a height
	 * that depends on the device.
	 */
	private void runAd() {

		LinearLayout layout = (LinearLayout) findViewById(R.id.adViewParent);

		moPubView = new MoPubView(this);
		moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID"); // Enter your Ad Unit ID
		moPubView.loadAd();

		final float density = this.getResources().getDisplayMetrics().density;

		// We now dynamically change the height of the adView to fit the needs of both smart-phones and tablets
		boolean isTablet = UtilsMopub.isTablet(getApplicationContext());
		// Height in dp, converted with the display density: on a phone with density 2 the banner
		// is 100px tall.
		int size = 50;
		if (isTablet)
			size = 90;

		FrameLayout.LayoutParams mopubLayoutLayoutParams = new FrameLayout.LayoutParams(
		        FrameLayout.LayoutParams.MATCH_PARENT, (int) (size * density),
		        Gravity.CENTER_VERTICAL);

        moPubView.setLayoutParams(mopubLayoutLayoutParams);

        // Add our adView to our adLayout
        layout.addView(moPubView);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		mColorsRand = new Random();
		wordsList = (RelativeLayout) findViewById(R.id.wordsList);
		// The content view is set first because runAd and the lookups below find views in it.
		runAd();

		progressDialog = new ProgressDialog(GameActivity.this);
		progressDialog.setMessage("Loading...Please wait..");
		progressDialog.setCancelable(true);

		final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				90, getResources().getDisplayMetrics());

		this.paddingTop = (int) px;

		// 3dp rounded to the nearest pixel, while 0.5dp is truncated, so at density 1.5 the
		// vertical padding is 0.75 truncated to 0.
		mWordBoxPaddingHorizontal = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
		mWordBoxPaddingVertical = (int) (0.5f * getResources().getDisplayMetrics().density);

		myVib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

		mGridSize = SettingsActivity.getGridSize(getApplicationContext());

		mGameFieldLayout = (GameFieldLayout) findViewById(R.id.field);

		wordBoxMap = new HashMap<String, Integer>();

		mBonusView = new TextView(getApplicationContext());
		mBonusView.setTextColor(Color.MAGENTA);
		mBonusView.setTextSize(22);
		mBonusView.setText("");

		this.mWordsLeftView = (TextView) findViewById(R.id.wordsLeft);

		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// The bonus text view floats over the layout to show a found word; an exception while
		// adding it is ignored.
		try {

			this.addContentView(mBonusView, lparams);

		} catch (Exception e) {
		}

		mGameFieldLayout.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				final int action = event.getAction();

				// coordinates relative to the game field
				final int posx = (int) event.getX();
				final int posy = (int) event.getY();

				// to show android what we can do with this event
				switch (action) {

				case MotionEvent.ACTION_DOWN:

				// ACTION_DOWN falls through into ACTION_MOVE, so the first touched cell is
				// recorded too.
				case MotionEvent.ACTION_MOVE:

					// Touches in the leftover strip right of the grid (mRightPadding wide) are
					// ignored.
					if ((mWidth - mRightPadding - posx) > 0) {

						final int bx = posx / factorX;
						final int by = posy / factorY;

						// Row-major index; on a 9-cell grid, column 3 of row 2 gives 3 + 9 * 2 =
						// 21.
						final int box = bx + (mGridSize * by);
						startTouch(box);

					}
					break;

				// Lifting the finger ends the drag and checks the selected word.
				case MotionEvent.ACTION_UP:

					releaseTouch(posx, posy); // we release

				}
				// to show android that we will be handling this event till the
				// finger is up
				return true;
			}
		});

		// Will be used to register a listener for preference change
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		mListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

			public void onSharedPreferenceChanged(SharedPreferences sharedPrefs,
					String key) {
				// A theme change only recolours views, while a difficulty or font change starts a
				// new game and discards current progress.
				if (key.equals("theme")) {

					applyTheme();

				}

				if (key.equals(getString(R.string.prefs_difficulty_key))) {

					newGame();

				}

				if (key.equals("font")) {

					newGame();

				}

			}
		};

		// The listener is unregistered in onDestroy.
		mPrefs.registerOnSharedPreferenceChangeListener(mListener);

		// Called last because newGame needs the field layout, words list, word count view and
		// wordBoxMap assigned above.
		newGame();

	}

	/**
	 * Reads the current theme and then sets the layout accordingly.
	 */
	public void applyTheme() {

		LinearLayout linearback;
		TextView view;

		// The theme setting is a string parsed as a number; values other than 1, 2 or 3 leave the
		// colours unchanged.
		linearback = (LinearLayout) findViewById(R.id.wordsearch_base);
		int themeVal = Integer.valueOf(SettingsActivity
				.getTheme(GameActivity.this));

		if (themeVal == 1) {

			linearback.setBackgroundColor(Color.WHITE);
			normalColor = Color.BLACK;
			pickedColor = Color.rgb(240, 226, 21);
			this.mWordsLeftView.setTextColor(normalColor);

		}

		if (themeVal == 2) {

			linearback.setBackgroundColor(Color.BLACK);
			normalColor = Color.WHITE;
			pickedColor = Color.rgb(240, 226, 21);
			this.mWordsLeftView.setTextColor(normalColor);

		}

		if (themeVal == 3) {

			linearback.setBackgroundResource(R.drawable.bg_menu);
			normalColor = Color.BLACK;
			pickedColor = Color.rgb(240, 226, 21);
			this.mWordsLeftView.setTextColor(normalColor);

		}

		// Letter and word-list views are found by their numeric ids, so this must run after
		// newGame has created them.
		for (int i = 0; i < (mGridSize * mGridSize); i++) {

			view = (TextView) findViewById(i);
			view.setTextColor(normalColor);

			Typeface tf = Typeface.SANS_SERIF;
			view.setTypeface(tf);

		}

		for (int i = 200; i < 200 + mWords.size(); i++) {

			view = (TextView) findViewById(i);
			view.setTextColor(normalColor);

		}

	}

	private TextView createWordsListTextView(final String word, final int id) {

		final RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// determine type of layout param
		if (id == 200) {

			// touch the left side
			localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		} else {

			// if even then move right, if odd move down
			if (id % 2 == 0) {

				// Even ids make the top row: 202 sits right of 200, 204 right of 202.
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, id - 2);

			} else {

				// Odd ids make the second row under the even id just before them; 203 goes below
				// 202 and right of 201, so each column holds ids 2k and 2k+1.
				if (id == 201) {

					localLayoutParams.addRule(RelativeLayout.BELOW, id - 1);

				} else {

					localLayoutParams.addRule(RelativeLayout.BELOW, id - 1);
					localLayoutParams.addRule(RelativeLayout.RIGHT_OF, id - 2);

				}
			}
		}

		// set my vals
		TextView tmp = new TextView(GameActivity.this);
		tmp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tmp.setTypeface(null, Typeface.BOLD);
		tmp.setText(word);
		tmp.setPadding(mWordBoxPaddingHorizontal, mWordBoxPaddingVertical, mWordBoxPaddingHorizontal,
				mWordBoxPaddingVertical);
		// Ids start at 200 so findViewById keeps them apart from letter ids 0..n²-1, which holds
		// while n² stays at or below 200.
		tmp.setId(id); // start at 200
		tmp.setTextColor(normalColor);
		tmp.setLayoutParams(localLayoutParams);

		return tmp;
	}

	private void newGame() {

		mColorsRand = new Random();

		curScore = 0;
		mTimeStart = new Date().getTime();
		mTimeSum = 0;

		mGridSize = SettingsActivity.getGridSize(getApplicationContext());

		wordBoxMap.clear();

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		this.mWidth = width;

		// Example: a 1080x1920 display, paddingTop 270 (90dp at density 3) and grid 9 give factorX
		// 120, factorY (1920 - 270) / 9 = 183 and mRightPadding 0.
		this.factorX = width / mGridSize;
		this.factorY = (height - paddingTop) / mGridSize;
		this.mRightPadding = mWidth - (factorX * mGridSize);

		mSelectedIndexes = new ArrayList<Integer>();
		mPath = new ArrayList<Integer>();
		mFoundIndexes = new TreeSet<Integer>();
		mColorMapping = new HashMap<Integer, Integer>();
		dictionaryManager = new DictionaryManager(this);

		LettersFactory lettersFactory = new LettersFactory();

		ArrayList<String> words = dictionaryManager.getWords();

		int maxLetterSize = 9;
		difficulty = SettingsActivity.getDifficulty(getApplicationContext());

		// Difficulty values other than 0, 1 or 2 keep the limit of 9.
		if (difficulty == 0) {
			maxLetterSize = 9;
		}
		if (difficulty == 1) {
			maxLetterSize = 7;
		}
		if (difficulty == 2) {
			maxLetterSize = 6;
		}

		ArrayList<String> tmp = new ArrayList<String>();
		// keep only the words shorter than the limit of the difficulty
		for (String s : words) {
			// The comparison is strict, so difficulty 0 keeps words of up to 8 letters, 1 up to 6
			// and 2 up to 5.
			if (s.length() < maxLetterSize) {
				tmp.add(s);
			}
		}
		words.clear();
		words = tmp;

		BoardData boardData = lettersFactory.makeBoard(mGridSize, words);

		// Here we get the words to be displayed based on computed boardData
		this.mWords = boardData.getAllWords();
		// display it
		this.mWordsLeftView.setText("" + mWords.size());

		// Old letters are removed first so that each id 0..n²-1 belongs to exactly one view.
		mGameFieldLayout.removeAllViews();

		for (int x = 0; x < (mGridSize * mGridSize); x++) {

			TextView view = new TextView(this);
			// letters have ids 0..(gridSize * gridSize - 1)
			view.setId(x);

			// Example: grid 9 gives 34sp, grid 11 gives 43 - 11 - 2 = 30sp and grid 12 gives 43 -
			// 12 - 2 - 5 = 24sp.
			int letterSize = this.LETTER_BOX_SIZE - this.mGridSize;
			if (this.mGridSize > 10) {
				letterSize = letterSize - 2;
			}
			if (this.mGridSize > 11) {
				letterSize = letterSize - 5;
			}

			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, letterSize);
			view.setTextColor(normalColor);
			view.setText(boardData.getLetterAtIndex(x));
			mGameFieldLayout.addView(view);

		}

		// remove the previous words, otherwise they would be duplicated
		wordsList.removeAllViews();
		wordsList.invalidate();

		// Word ids follow list positions (200 + i), which applyTheme and the layout rules in
		// createWordsListTextView rely on.
		for (int i = 0; i < mWords.size(); i++) {
			wordsList.addView(createWordsListTextView(mWords.get(i), i + 200));
		}

		// Colours are applied only after every view exists, because applyTheme looks each one up
		// by id.
		applyTheme();
		mGameFieldLayout.requestLayout();

	}

	private void startTouch(final int box) {

		// Once two or more cells are recorded, the path runs from the first recorded cell to the
		// current one, and Util.getPath is given the index difference between them.
		if (mSelectedIndexes.size() > 1) {

			final int newDiff = mSelectedIndexes.get((mSelectedIndexes.size() - 1)) - box;
			// Staying on the last recorded cell changes nothing, so the repaint is skipped.
			if (newDiff == 0) {
				return;
			}

			final int diffFirstLast = box - mSelectedIndexes.get(0);

			mPath = Util.getPath(mSelectedIndexes.get(0), box, mGridSize,
					diffFirstLast);
		}

		if (!mSelectedIndexes.contains(box)) {
			// Record this square
			mSelectedIndexes.add(box);
		}

		TextView tv;

		String pathvals = "";

		// Every letter is first repainted in its base state (normal colour, or its found-word
		// colour, with no bold), then the path is drawn over it.
		for (int i = 0; i < (mGridSize * mGridSize); i++) {

			tv = (TextView) findViewById(i);
			tv.setTextColor(normalColor);
			tv.setPaintFlags(tv.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);

			if (mFoundIndexes.contains(i)) {

				int color = mColorMapping.get(i);
				tv.setTextColor(color);

			}

		}

		// Here we highlight the current word
		curWord = "";
		// curWord follows path order outward from the first touched cell; releaseTouch also tries
		// the reversed string.
		for (int b : mPath) {

			// Verify that the index is valid.
			if ((b >= 0) && (b < mGridSize * mGridSize)) {
				
				TextView tmp = (TextView) findViewById(b);
				tmp.setTextColor(pickedColor);
				curWord = curWord + tmp.getText();
				pathvals = pathvals + b + ",";
				tmp.setPaintFlags(tmp.getPaintFlags()
						| Paint.FAKE_BOLD_TEXT_FLAG);

			}

		}

	}

	/**
	 * Picks the colour for a found word.
	 */
	private int getRandomColor() {

		// Values 0-8 pick one of nine fixed colours (9 out of 20 cases); values 9-19 give red 250
		// with random green and blue in 20..239.
		final int val = mColorsRand.nextInt(20);
		int retVal;

		int color0 = Color.rgb(66, 77, 228);
		int color1 = Color.rgb(231, 20, 11);
		int color2 = Color.rgb(241, 9, 40);
		int color3 = Color.rgb(178, 11, 240);
		int color4 = Color.rgb(11, 84, 240);
		int color5 = Color.rgb(11, 206, 40);
		int color6 = Color.rgb(209, 240, 11);
		int color7 = Color.rgb(240, 141, 11);
		int color8 = Color.rgb(11, 240, 186);
		
		switch (val) {

		case 0:
			retVal = color0;
			break;
		case 1:
			retVal = color1;
			break;
		case 2:
			retVal = color2;
			break;
		case 3:
			retVal = color3;
			break;
		case 4:
			retVal = color4;
			break;
		case 5:
			retVal = color5;
			break;
		case 6:
			retVal = color6;
			break;
		case 7:
			retVal = color7;
			break;
		case 8:
			retVal = color8;
			break;
		default:
			retVal = Color.argb(255, 250, mColorsRand.nextInt(220) + 20,
					mColorsRand.nextInt(220) + 20);

		}

		return retVal;

	}

	private void releaseTouch(final int posx, final int posy) {

		// Util.wordFound decides whether the letters under the path form one of the remaining
		// words.
		if (Util.wordFound(curWord, mWords)) {

			if (SettingsActivity.getVibration(getApplicationContext()))
				myVib.vibrate(150);

			final int color = getRandomColor();

			// Mark the letters of the found word with its colour
			for (int i : mPath) {

				mFoundIndexes.add(i);
				mColorMapping.put(i, color);

			}

			// Upper-cased and trimmed copy that shadows the field, so it can be compared with the
			// entries in mWords.
			String curWord = this.curWord.toUpperCase().trim();

			// the word might be reverse version of what is actually there
			// in that case try to match reverse version
			// if so save the reverse version as the word found.
			boolean removed = mWords.remove(curWord);

			if (!removed) {
				curWord = Util.reverseIt(curWord);
				// Remove from the list
				mWords.remove(curWord);
			}

			// The list is rebuilt rather than one view being removed, so ids stay contiguous from
			// 200 for the layout rules and applyTheme.
			wordsList.removeAllViews();

			for (int i = 0; i < mWords.size(); i++) {
				wordsList.addView(createWordsListTextView(mWords.get(i), i + 200));
			}

			wordsList.invalidate();

			final int remainingWordCount = mWords.size();
			mWordsLeftView.setText("" + remainingWordCount);

			if (remainingWordCount == 0) {
				gameOver();

			} else {

				mBonusView.setText(curWord);

				// Now, we create the animation
				mAnim = new TranslateAnimation(posx, posx, posy, posy - 75);

				// We will set an Animation Listener for the listener will hide
				// the TextView after the animation finishes
				mAnim.setAnimationListener(new AnimListener());

				// We will set Interpolator
				mAnim.setInterpolator(new LinearInterpolator());

				// Set Duration in ms
				mAnim.setDuration(700);

				// And at the end, we start the animation
				mBonusView.startAnimation(mAnim);

			}
		}

		// Runs whether or not a word matched, clearing the selection highlight and leaving only
		// found-word colours.
		this.curWord = "";

		// When the finger leaves it should be possible to select the word
		// again!!!
		for (int i = 0; i < (mGridSize * mGridSize); i++) {

			TextView tv = (TextView) findViewById(i);

			if (!mFoundIndexes.contains(i)) {

				tv.setTextColor(normalColor);
			} else {
				int color = mColorMapping.get(i);
				tv.setTextColor(color);
			}

			tv.setPaintFlags(tv.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
		}

		mSelectedIndexes = new ArrayList<Integer>();
		mPath.clear();

	}



	private void gameOver() {

		this.mWordsLeftView.setText("" + 0);

		final Calendar diffTime = Calendar.getInstance();
		// Total play time is the current stretch plus the stretches saved by onPause.
		final long diffMill = System.currentTimeMillis() - mTimeStart + mTimeSum;

		diffTime.setTimeInMillis(diffMill);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		double finalScore = Util.getScore(diffMill, mGridSize);

		String score = "\nFinal Score : " + (int) finalScore;

		this.curScore = (int) finalScore;
		// The stored high score is replaced only by a strictly greater score.
		if (curScore > SettingsActivity.getHighScore(this))
			SettingsActivity.setHighScore(this, curScore);

		builder.setTitle("Congratulations!");
		
		// Minutes and seconds from milliseconds: 125000 ms prints as "02:05", and minutes are not
		// capped at 59.
		builder.setMessage(
				score + "\nTime : " + String.format("%02d:%02d",
						diffMill / 60000, diffMill / 1000 % 60) + " ")
				.setCancelable(false);

		// The dialog cannot be cancelled, so this button, which starts a new game, is the way to
		// close it.
		builder.setPositiveButton(R.string.new_game,
				new DialogInterface.OnClickListener() {

					public void onClick(final DialogInterface dialog,
							final int id) {
						newGame();
					}
				});

		alert = builder.create();
		alert.show();
	}

	@Override
	protected void onPause() {

		// Store the time elapsed till now and increment mTimeSum
		super.onPause();
		// Adds the stretch just played; onResume starts a new one. Example: 30s of play, a pause,
		// then 20s more gives 30000 here plus 20000 at gameOver.
		mTimeSum += System.currentTimeMillis() - mTimeStart;

	}

	@Override
	protected void onResume() {

		// When restarting the app or coming back from settings, reset timer
		// mTimeStart
		super.onResume();
		this.mTimeStart = System.currentTimeMillis();

	}

	// Hides the found word's text when its animation ends
	protected class AnimListener implements Animation.AnimationListener {

		public void onAnimationEnd(final Animation animation) {

			// Hide/Delete the TextView when animation finishes
			mBonusView.setText("");

		}

		public void onAnimationRepeat(final Animation animation) {
			// not used
		}

		public void onAnimationStart(final Animation animation) {
			// not used
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the ad view, ignoring any exception.
		try {
			moPubView.destroy();
		} catch (Exception e) {
		}
		// Stops preference changes from calling applyTheme or newGame on a destroyed activity.
		mPrefs.unregisterOnSharedPreferenceChangeListener(mListener);
		super.onDestroy();
	}

}
