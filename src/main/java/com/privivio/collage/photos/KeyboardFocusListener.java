/*
 * On every focus change, gained or lost, posts ShowKeyboardTask to run later on the text editor's
 * queue, after the current event.
 */
package com.privivio.collage.photos;

import android.view.View;

class KeyboardFocusListener implements View.OnFocusChangeListener {
	final Collage_Screen screen;

	KeyboardFocusListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		screen.textEditor.post(new ShowKeyboardTask(this));
	}
}
