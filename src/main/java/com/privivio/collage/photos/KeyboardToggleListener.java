/*
 * Marks the keyboard tab as selected and switches the soft keyboard between shown and hidden on
 * each click.
 */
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
		// Highlights keyboardButton but, unlike the other tabs, leaves panel visibility and text
		// editing untouched.
		screen.keyboardButton.setBackgroundResource(R.color.color_main_9);
		screen.textureButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.typefaceButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.alignButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.submitButton.setBackgroundResource(R.drawable.edit_text_1_14);

		// Asks the input method manager to toggle the keyboard rather than only show it, so a
		// second click can close it; SHOW_FORCED keeps a keyboard opened this way from closing on
		// its own until the user closes it.
		final InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
