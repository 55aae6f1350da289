/*
 * Stand-in for the maker's cross-promotion ("more apps") screen from its own library: a plain
 * activity that opens and shows its title.
 */
package com.ixnotro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MoreAppsListActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(getTitle());
		setContentView(title);
	}

}
