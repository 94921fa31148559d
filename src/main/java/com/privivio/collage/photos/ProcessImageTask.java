/*
 * Places the photo at the given path into the currently selected sticker's clip region on a
 * background thread, showing a non-cancelable "Loading..." dialog first and redrawing the sticker
 * view afterward.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class ProcessImageTask extends AsyncTask<String, Void, Bitmap> {

	final Collage_Screen screen;
	/**
	 * path is fixed at construction, so any parameters passed to execute are ignored.
	 */
	private final String path;

	ProcessImageTask(Collage_Screen screen, String path) {
		this.screen = screen;
		this.path = path;
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onPreExecute() {
		// Each run replaces screen.progressDialog with a new dialog, which onPostExecute then
		// dismisses.
		screen.progressDialog = new ProgressDialog(screen,
				ProgressDialog.THEME_HOLO_DARK);
		screen.progressDialog.setMessage("Loading...");
		screen.progressDialog.setIndeterminate(false);
		screen.progressDialog.setCancelable(false);
		screen.progressDialog.setCanceledOnTouchOutside(false);
		screen.progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// The result is applied to screen.selectedSticker directly. The returned bitmap is always
		// null.
		screen.placePhotoInRegion(path, screen.selectedSticker.getClip(), screen.selectedSticker);
		return null;
	}

	protected void onPostExecute(Bitmap image) {
		screen.progressDialog.dismiss();
		screen.stickerViews.invalidate();
	}
}
