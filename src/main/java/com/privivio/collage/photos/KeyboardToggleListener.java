package com.privivio.collage.photos;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elmeza.book.dual.photo.frames.R;

class KeyboardToggleListener implements View.OnClickListener {
	final Collage_Screen screen;

	KeyboardToggleListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Highlights keyboardTab but, unlike the other tabs, leaves panel visibility and text
		// editing untouched.
		screen.keyboardTab.setBackgroundResource(R.color.color_main_9);
		screen.textTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.frameTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.imageTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.gravityTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorTab.setBackgroundResource(R.drawable.edit_text_1_14);

		final InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the keyboard, so a second tap hides it. SHOW_FORCED keeps it visible until it is
		// explicitly hidden.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
	}
}
