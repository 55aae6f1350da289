/*
 * Replacement for isTablet from the maker's library com.ixnotro.utils, which no registry serves:
 * true on large and xlarge screens.
 */
package com.ixnotro.utils;

import android.content.Context;
import android.content.res.Configuration;

public class UtilsMopub {

	public static boolean isTablet(Context context) {
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

}
