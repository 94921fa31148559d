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
		// Highlights alignButton but leaves panel visibility and text editing as they were.
		screen.keyboardButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textureButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.typefaceButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.alignButton.setBackgroundResource(R.color.color_main_9);
		screen.submitButton.setBackgroundResource(R.drawable.edit_text_1_14);

		// Each click cycles center, then left, then right, then back to center: 1 becomes 2, 2
		// becomes 3, 3 becomes 1. The icon follows the alignment. Any other currentMode value
		// changes nothing.
		if (screen.currentMode == 1) {
			screen.currentMode = 2;

			screen.textEditor.setGravity(Gravity.LEFT);
			screen.alignButton.setImageResource(R.drawable.edit_text_3);
		} else if (screen.currentMode == 2) {
			screen.currentMode = 3;
			screen.textEditor.setGravity(Gravity.RIGHT);
			screen.alignButton.setImageResource(R.drawable.edit_text_4);
		} else if (screen.currentMode == 3) {
			screen.currentMode = 1;
			screen.textEditor.setGravity(Gravity.CENTER);
			screen.alignButton.setImageResource(R.drawable.edit_text_2);
		}
	}
}
