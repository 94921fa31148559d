/*
 * Fits the image at the given path into the selected sticker's clip region in the background,
 * behind a non-cancelable "Loading Picture..." dialog, and redraws the stickers afterward.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class ProcessPictureTask extends AsyncTask<String, Void, Bitmap> {
	final Collage_Screen screen;
	private final String path;

	ProcessPictureTask(Collage_Screen screen, String path) {
		this.screen = screen;
		this.path = path;
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onPreExecute() {
		// The dialog is stored on the screen as progressDialog and dismissed in onPostExecute.
		screen.progressDialog = new ProgressDialog(screen,
				ProgressDialog.THEME_HOLO_DARK);
		screen.progressDialog.setMessage("Loading Picture...");
		screen.progressDialog.setIndeterminate(false);
		screen.progressDialog.setCancelable(false);
		screen.progressDialog.setCanceledOnTouchOutside(false);
		screen.progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// The sticker is updated in place, so no bitmap is returned, and path is used instead of
		// any execute parameters.
		screen.placePhotoInRegion(path, screen.selectedSticker.getClip(), screen.selectedSticker);
		return null;
	}

	protected void onPostExecute(Bitmap image) {
		screen.progressDialog.dismiss();
		screen.stickerViews.invalidate();
	}
}
