/*
 * On click, closes the dialog and opens Edit_Screen for the chosen sticker's image path, passed as
 * the "inputpath" extra.
 */
package com.privivio.collage.photos;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener implements View.OnClickListener {
	final Collage_Screen screen;
	private final Dialog dialog;
	private final Object item;

	OpenEditorClickListener(Collage_Screen screen, Dialog dialog, Object item) {
		this.screen = screen;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		// The item must be an ImageSticker, or the cast below throws ClassCastException.
		Intent intent = new Intent(screen, Edit_Screen.class);
		intent.putExtra("inputpath", ((ImageSticker) item).getPath());
		// Request code 101 identifies this request when the screen receives the activity result.
		screen.startActivityForResult(intent, 101);
	}
}
