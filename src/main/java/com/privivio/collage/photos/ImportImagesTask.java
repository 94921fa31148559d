/*
 * Loads each selected photo id from the media store as a collage sticker in the background while a
 * non-cancelable dialog blocks the screen, then redraws the sticker view.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

class ImportImagesTask extends AsyncTask<String, Void, Bitmap> {
	final Collage_Screen screen;

	ImportImagesTask(Collage_Screen screen) {
		this.screen = screen;
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onPreExecute() {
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

		// Imports every id in order. frameSlot is 1-based, so it reads 3 while the third image is
		// added.
		for (int count = 0; count < screen.photoIds.length; count++) {
			screen.frameSlot = count + 1;
			// Drawing on the sticker view is turned off again for each import.
			screen.stickerViews.setDrawingEnabled(false);
			// Builds a content URI for the id under external images, resolves it to a file path
			// and adds that path as a sticker.
			Uri uri1 = Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					Long.toString(screen.photoIds[count]));
			String imagePath = screen.getPathFromUri(uri1);
			screen.addPhotoSticker(imagePath);
		}

		return null;
	}

	protected void onPostExecute(Bitmap image) {
		// Only dismisses the dialog and redraws; the frame is not reapplied here.
		screen.progressDialog.dismiss();
		screen.stickerViews.invalidate();
	}
}
