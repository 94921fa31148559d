package com.elmeza.book.dual.photo.frames;

import android.graphics.Bitmap;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import phone.MediaStoreProvider;

/** Photos made for the tests, in the folders where the phone and the app keep them. */
public class TestPhotos {

	/** Writes a solid-colour JPEG into the DCIM folder that the media-store stand-in lists, and registers it. */
	public static File camera(String name, int color) throws IOException {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		return write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name), color);
	}

	public static File write(File file, int color) throws IOException {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}
}
