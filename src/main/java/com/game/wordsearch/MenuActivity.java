/*
 * Shows the main menu: four text buttons share one font from the assets, and each tap plays a
 * scale-up then scale-down animation before its action runs. New game asks for a difficulty, saves
 * the chosen index through SettingsActivity and starts GameActivity. The high score button shows
 * the stored best score in a dialog, the options button opens SettingsActivity and the about
 * button opens MoreAppsListActivity. The two Animation objects are shared by every button, so each
 * call to animateButton replaces their listeners.
 */
package com.game.wordsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixnotro.MoreAppsListActivity;

public class MenuActivity extends Activity implements View.OnClickListener{

	private Typeface mTypeface;
	private TextView optionsButton;
	private TextView newButton;
	private TextView highscoresButton;
	private TextView aboutButton;

	/**
	 * Loaded once in onCreate and reused by every button; only the listener of the latest tap is
	 * attached.
	 */
	private Animation upScale;
	private Animation downScale;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		mTypeface = Typeface.createFromAsset(getAssets(), "fonts/arabtype.ttf");

		optionsButton = (TextView) findViewById(R.id.options_button);
		optionsButton.setOnClickListener(this);
		optionsButton.setTypeface(mTypeface);

		newButton = (TextView) findViewById(R.id.new_button);
		newButton.setTypeface(mTypeface);
		newButton.setOnClickListener(this);

		highscoresButton = (TextView) findViewById(R.id.highscores_button);
		highscoresButton.setTypeface(mTypeface);
		highscoresButton.setOnClickListener(this);

		aboutButton = (TextView) findViewById(R.id.about_button);
		aboutButton.setTypeface(mTypeface);
		aboutButton.setOnClickListener(this);

		upScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		downScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scaledown);
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{

			// The action runs inside the Runnable, so the dialog appears only after the button
			// animation.
			case R.id.new_button:
				animateButton(v, new Runnable() 
				{
					@Override
					public void run() 
					{
				// Ask for the difficulty, store it and start the game
				AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
			    builder.setTitle(R.string.game_mode);
			    builder.setItems(R.array.levels_difficulty, new DialogInterface.OnClickListener() 
			    {
			           @Override
			           public void onClick(DialogInterface dialog, int item) 
			           {
				        	   // The list position becomes the stored difficulty as text, so the
				        	   // first item is saved as "0"; getGridSize later turns 0, 1 and 2
				        	   // into grids of 9, 11 and 13.
				        	   String val = item+"";
				        	   SettingsActivity.setDifficulty(MenuActivity.this, val);
				        	   Intent i = new Intent(MenuActivity.this, GameActivity.class);
				    		   	startActivity(i);
			           }
			    });
			    AlertDialog alert = builder.create();
			    alert.show();
					}
				});
				break;

			case R.id.options_button:
				animateButton(v, new Runnable() 
				{
					@Override
					public void run() 
					{
						Intent i2 = new Intent(MenuActivity.this, SettingsActivity.class);
						startActivity(i2);
					}


				});
				break;

			case R.id.highscores_button:
				animateButton(v, new Runnable() 
				{
					@Override
					public void run() 
					{
						// Prepending an empty string turns the int score into text, so a fresh
						// install shows "0".
						new AlertDialog.Builder(MenuActivity.this).setTitle(R.string.highscores)
								.setMessage("" + SettingsActivity.getHighScore(MenuActivity.this)).show();
					}


				});
				break;

			case R.id.about_button:
				animateButton(v, new Runnable() 
				{
					@Override
					public void run() 
					{
						Intent i3 = new Intent(MenuActivity.this, MoreAppsListActivity.class);
						startActivity(i3);

					}
				});
				break;
		}
	}
	/**
	 * Chains the animations: when upScale ends, downScale is started with a listener whose start
	 * callback posts the runnable, so the action runs about 200 ms after the shrink begins, not
	 * after it ends.
	 */
	protected void animateButton(final View v, final Runnable runnable) {
		upScale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.startAnimation(downScale);

				downScale.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
						if (runnable != null) {
							// A null runnable plays only the animation.
							new Handler().postDelayed(runnable, 200);
						}
					}
				});
				v.startAnimation(downScale);
			}
		});
		v.startAnimation(upScale);
	}

}
