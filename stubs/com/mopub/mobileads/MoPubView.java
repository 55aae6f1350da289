/*
 * Stand-in for the MoPub ad SDK's banner view, which no registry serves: a plain grey strip with
 * the members GameActivity calls. It loads and shows no ads.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MoPubView extends View {

	public MoPubView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd() {
	}

	public void destroy() {
	}

}
