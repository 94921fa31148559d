/*
 * Closes the dialog it was built with when its view is clicked, leaving the collage screen itself
 * unchanged.
 */
package com.privivio.collage.photos;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final Collage_Screen screen;
	private final Dialog dialog;

	DismissDialogClickListener(Collage_Screen screen, Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
