/*
 * Calls screen.addTextSticker each time the watched view loses focus; gaining focus does nothing.
 */
package com.privivio.collage.photos;

import android.view.View;

class FocusLossListener implements View.OnFocusChangeListener {
	final Collage_Screen screen;

	FocusLossListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		if (!hasFocus) {
			screen.addTextSticker();
		}

	}
}
