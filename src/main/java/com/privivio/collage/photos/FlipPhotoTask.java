/*
 * Re-places the photo at the given path into the selected sticker's clip region off the UI thread,
 * then closes the progress dialog, shows a confirmation toast and redraws the stickers.
 */
package com.privivio.collage.photos;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
	final Collage_Screen screen;
	private final String path;

	FlipPhotoTask(Collage_Screen screen, String path) {
		this.screen = screen;
		this.path = path;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		screen.placePhotoInRegion(path, screen.selectedSticker.getClip(), screen.selectedSticker);
		return null;
	}

	protected void onPostExecute(Bitmap image) {
		// screen.progressDialog must already have been created before this task runs.
		screen.progressDialog.dismiss();
		Toast.makeText(screen, "Flip Photo Successfully",
				Toast.LENGTH_SHORT).show();
		screen.stickerViews.invalidate();
	}
}
