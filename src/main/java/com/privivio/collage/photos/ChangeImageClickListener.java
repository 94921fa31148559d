package com.privivio.collage.photos;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Closes the options dialog and lets the user pick another image for the photo (request 9072). */
class ChangeImageClickListener implements View.OnClickListener {
	final Collage_Screen screen;
	private final Dialog dialog;

	ChangeImageClickListener(Collage_Screen screen, Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		screen.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9072);
	}
}
