/*
 * Cancels the dialog whose button was pressed, which also fires that dialog's cancel listener if
 * one is set.
 */
package com.privivio.collage.photos;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final Collage_Screen screen;

	DialogCancelListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
