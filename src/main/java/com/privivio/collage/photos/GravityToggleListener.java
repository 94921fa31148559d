package com.privivio.collage.photos;

import android.view.Gravity;
import android.view.View;

import com.elmeza.book.dual.photo.frames.R;

class GravityToggleListener implements View.OnClickListener {
	final Collage_Screen screen;

	GravityToggleListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Highlights gravityTab but leaves panel visibility and text editing as they were.
		screen.keyboardTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.frameTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.imageTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.gravityTab.setBackgroundResource(R.color.color_main_9);
		screen.colorTab.setBackgroundResource(R.drawable.edit_text_1_14);

		// Each click cycles center, then left, then right, then back to center: 1 becomes 2, 2
		// becomes 3, 3 becomes 1. The icon follows the alignment. Any other gravityMode value
		// changes nothing.
		if (screen.gravityMode == 1) {
			screen.gravityMode = 2;

			screen.textField.setGravity(Gravity.LEFT);
			screen.gravityTab.setImageResource(R.drawable.edit_text_3);
		} else if (screen.gravityMode == 2) {
			screen.gravityMode = 3;
			screen.textField.setGravity(Gravity.RIGHT);
			screen.gravityTab.setImageResource(R.drawable.edit_text_4);
		} else if (screen.gravityMode == 3) {
			screen.gravityMode = 1;
			screen.textField.setGravity(Gravity.CENTER);
			screen.gravityTab.setImageResource(R.drawable.edit_text_2);
		}
	}
}
