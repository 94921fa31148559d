/*
 * Removes the given sticker from stickerViews when the dialog button is pressed, then redraws the
 * view and closes the dialog.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DeleteStickerListener implements DialogInterface.OnClickListener {
	final Collage_Screen screen;
	private final Object object;

	DeleteStickerListener(Collage_Screen screen, Object o) {
		this.screen = screen;
		object = o;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(final DialogInterface dialog, final int which) {
		try {
			// An exception here skips the redraw and the dismiss, so the dialog stays open.
			screen.stickerViews.removeSticker(object);
			screen.stickerViews.invalidate();
			dialog.dismiss();
		} catch (final Exception ex) {
		}
	}
}
