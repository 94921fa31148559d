package com.privivio.collage.photos;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted by KeyboardFocusListener. Asks for the keyboard on textEditor even when focus was just
 * lost.
 */
class ShowKeyboardTask implements Runnable {
	final KeyboardFocusListener listener;

	ShowKeyboardTask(KeyboardFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		final InputMethodManager imm = (InputMethodManager) listener.screen.getSystemService(Context.INPUT_METHOD_SERVICE);

		// show.
		imm.showSoftInput(listener.screen.textEditor, InputMethodManager.SHOW_IMPLICIT);
	}
}
