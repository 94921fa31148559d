/*
 * Receives the picker's chosen colour and persists it to the SharedPreferences passed in, with
 * screen.isTextColor, read when OK is pressed, selecting the branch. Cancelling writes nothing.
 */
package com.privivio.collage.photos;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class ColorPrefListener implements OnAmbilWarnaListener {
	final Collage_Screen screen;
	private final SharedPreferences prefs;

	ColorPrefListener(Collage_Screen screen, SharedPreferences prefs) {
		this.screen = screen;
		this.prefs = prefs;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		// The colour is saved under color_2 or color_1. Only color_1 is applied to stickerViews
		// right away.
		if (screen.isTextColor) {
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("color_2", color);
			// commit writes to storage synchronously on the calling thread, so a read of color_2
			// right after this sees the new value.
			editor.commit();

		} else {
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("color_1", color);
			editor.commit();

			screen.stickerViews.setPenColor(color);
		}
	}
}
