/*
 * Imports every selected media store photo into the collage as a sticker in the background, behind
 * a non-cancelable progress dialog, then reapplies the current frame and lays the stickers out
 * again.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

class ImportImagesAndRefreshTask extends AsyncTask<String, Void, Bitmap> {

	final Collage_Screen screen;

	ImportImagesAndRefreshTask(Collage_Screen screen) {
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

		// frameSlot tracks the 1-based slot being filled, so the first id sets it to 1; drawing on
		// the sticker view stays disabled while stickers are added.
		for (int count = 0; count < screen.photoIds.length; count++) {
			screen.frameSlot = count + 1;
			screen.stickerViews.setDrawingEnabled(false);
			// Each id is appended to the external images content URI and resolved to a file path
			// before it is added.
			Uri uri1 = Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					Long.toString(screen.photoIds[count]));
			String imagePath = screen.getPathFromUri(uri1);
			screen.addPhotoSticker(imagePath);
		}

		return null;
	}

	protected void onPostExecute(Bitmap image) {
		screen.progressDialog.dismiss();
		screen.stickerViews.invalidate();
		// Only after every photo is in is the frame bitmap reloaded for frameIndex and the
		// stickers laid out for it.
		screen.stickerViews.setFrame(screen.loadBitmap(screen.frameIndex, true), screen.frameIndex);
		screen.relayoutStickers(screen.frameIndex);
		screen.stickerViews.invalidate();
	}
}
