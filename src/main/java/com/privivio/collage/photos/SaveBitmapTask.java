/*
 * Saves the collage as a JPEG in the background: it captures and trims the sticker view, writes it
 * at quality 90 under external storage with a millisecond timestamp name and recycles the bitmap.
 * Back on the UI thread it closes its dialog, registers the file with the media scanner and opens
 * sharing. A failed write leaves savedPath null, which shows an "Image not saved" toast instead.
 */
package com.privivio.collage.photos;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.elmeza.book.dual.photo.frames.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Kept on the task rather than on the screen, and closed only in onPostExecute.
	 */
	ProgressDialog progressDialog;
	String savedPath;
	final Collage_Screen screen;

	SaveBitmapTask(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(screen,
				ProgressDialog.THEME_HOLO_DARK);
		progressDialog.setMessage("Saving image ...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		// Captures the collage, trimmed of its transparent edges, off the UI thread. The bitmap is kept in
		// AppConfig.savedBitmap until it is written.
		AppConfig.savedBitmap = screen.trimTransparent(screen.captureStickerView());
		// Names come from the current time in milliseconds, so two saves within the same
		// millisecond share a file name.
		String timestamp = String.valueOf(System.currentTimeMillis());

		savedPath = Environment.getExternalStorageDirectory().toString()
				+ screen.getString(R.string.bitmap_address) + timestamp + ".jpg";
		File f = new File(savedPath);
		// Creates any missing parent folders before the stream is opened.
		f.getParentFile().mkdirs();

		try {
			OutputStream fOut = new FileOutputStream(savedPath);
			AppConfig.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.flush();
			fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			savedPath = null;
		} catch (IOException e) {
			e.printStackTrace();
			savedPath = null;
		}
		// Recycled on both success and failure, so AppConfig.savedBitmap must not be drawn after
		// this point.
		AppConfig.savedBitmap.recycle();
		return null;
	}

	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Errors while closing the dialog are ignored, so the scan and the callback still run for a
		// written file.
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.cancel();
			}
		} catch (Exception e) {
		}
		if (savedPath == null) {
			Toast.makeText(screen, "Image not saved", Toast.LENGTH_SHORT).show();
			return;
		}
		new MediaScanClient(screen,
				screen.getApplicationContext(), new File(savedPath),
				"0");
		screen.shareImage(savedPath);
	}
}
