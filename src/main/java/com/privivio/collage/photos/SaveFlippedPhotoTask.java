/*
 * Writes a bitmap as a PNG into a temp folder on external storage in the background, behind a
 * progress dialog that cannot be cancelled, then hands the file path to FlipPhotoTask.
 * onPreExecute shows the dialog, doInBackground calls saveBitmap, and onPostExecute calls
 * handleResult on the main thread. Results pass through shared fields on screen: currentImagePath,
 * ready, pendingBitmap and progressDialog.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveFlippedPhotoTask extends AsyncTask {
	private final Bitmap bitmap;
	final Collage_Screen screen;

	SaveFlippedPhotoTask(Collage_Screen screen, Bitmap bit) {
		this.screen = screen;
		bitmap = bit;
	}

	protected Bitmap saveBitmap(final String... args) {
		final String root = Environment.getExternalStorageDirectory()
				+ "/dcim/" + AppConfig.folderName + "/temp";
		// The millisecond timestamp gives successive saves distinct file names, so an earlier temp
		// file is normally not overwritten.
		final String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
		final File path = new File(root);

		if (!path.exists()) {
			path.mkdirs();
		}

		final File imageFile = new File(path, fileName + "." + ".png");
		try {
			// currentImagePath is set before writing, so handleResult starts FlipPhotoTask even when the
			// write fails. Only ready records the outcome.
			screen.currentImagePath = imageFile.getAbsolutePath();
			final FileOutputStream out = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();

			screen.ready = true;
		} catch (final Exception e) {
			e.printStackTrace();

			screen.ready = false;
		}

		// pendingBitmap is recycled whether or not the write succeeded, and then set to null so
		// that nothing reuses the recycled bitmap.
		if (screen.pendingBitmap != null) {
			screen.pendingBitmap.recycle();
			screen.pendingBitmap = null;
		}

		return null;
	}

	protected void handleResult(final Bitmap bitmap) {
		try {
			// The argument is always null because saveBitmap returns null, so the path comes from
			// screen.currentImagePath instead.
			if (screen.currentImagePath != null) {
				new FlipPhotoTask(screen, screen.currentImagePath)
						.execute(new String[]{screen.currentImagePath});
			}

		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected Object doInBackground(final Object... params) {
		return saveBitmap();
	}

	@Override
	protected void onPostExecute(final Object result) {
		handleResult((Bitmap) result);
	}

	@Override
	@SuppressLint("InlinedApi")
	protected void onPreExecute() {
		screen.progressDialog = new ProgressDialog(screen, AlertDialog.THEME_HOLO_DARK);
		screen.progressDialog.setMessage("Fliping Photo...");
		screen.progressDialog.setIndeterminate(false);
		screen.progressDialog.setCancelable(false);
		screen.progressDialog.setCanceledOnTouchOutside(false);
		screen.progressDialog.show();
	}
}
