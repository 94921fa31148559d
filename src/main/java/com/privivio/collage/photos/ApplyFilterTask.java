package com.privivio.collage.photos;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** Writes the edited image as a JPEG to a new file in SAVE_DIR, then hands its path (null on failure) to the editor. */
class ApplyFilterTask extends AsyncTask<Void, Void, String> {
	private final Edit_Screen editor;
	private final Bitmap bitmap;

	ApplyFilterTask(Edit_Screen editor, Bitmap bitmap) {
		this.editor = editor;
		this.bitmap = bitmap;
	}

	@Override
	protected String doInBackground(Void... params) {
		File dir = new File(StorageDirs.SAVE_DIR);
		dir.mkdirs();
		File file = new File(dir, "effect_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		editor.returnSavePath(path);
	}
}
