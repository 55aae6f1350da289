package com.game.wordsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class GameFieldLayout extends ViewGroup {

	public GameFieldLayout(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	// This is called after onMeasure, and at this point we will set the size and
	// position of all of our children. left, top, right, and bottom are
	// relative to this ViewGroups parent.
	@Override
	protected void onLayout(boolean changed, int left, int top, final int right,
			final int bottom) {

		// 85 dp of the height is left out of the grid.
		final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				85, getResources().getDisplayMetrics());

		// 85dp of the height are not used by the grid
		int availableWidth = getWidth();
		
		int availableHeight = getHeight() - (int) px;

		// The grid is square, e.g. 100 children -> 10 columns
		final int size = (int) Math.sqrt(getChildCount());

		if (size > 0) {

			int fieldSizeX = availableWidth / size;
			int fieldSizeY = availableHeight / size;

			for (int y = 0; y < size; y++) {

				for (int x = 0; x < size; x++) {

					final View field = getChildAt((y * size) + x);
					// Each letter is shifted right by a fifth of its cell, for example 10 px in a
					// 50 px cell.
					field.layout((x * fieldSizeX) + fieldSizeX / 5, y * fieldSizeY,
							(x * fieldSizeX) + fieldSizeX, (y * fieldSizeY)
									+ fieldSizeY);

				}

			}

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Always takes the full display size, whatever the parent offers.
		int width = MeasureSpec.makeMeasureSpec(getResources()
				.getDisplayMetrics().widthPixels, MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getResources()
				.getDisplayMetrics().heightPixels, MeasureSpec.EXACTLY);

		super.onMeasure(width, height);

	}
}
