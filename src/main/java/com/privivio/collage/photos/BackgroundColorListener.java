/*
 * Handles the colour picker's result by storing the chosen colour in screen.backgroundColor and
 * painting the text editor with it; cancelling leaves both unchanged.
 */
package com.privivio.collage.photos;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class BackgroundColorListener implements OnAmbilWarnaListener {
	final Collage_Screen screen;

	BackgroundColorListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		screen.backgroundColor = color;
		screen.textEditor.setBackgroundColor(color);
	}
}
