/*
 * Applies a colour picked in the dialog straight to the text editor's text; nothing is stored, and
 * cancelling leaves the text colour unchanged.
 */
package com.privivio.collage.photos;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class TextColorListener implements OnAmbilWarnaListener {
	final Collage_Screen screen;

	TextColorListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		screen.textEditor.setTextColor(color);
	}
}
