/*
 * Works out where saved images go. The default is a folder built from external storage and the
 * bitmap_address string. A custom folder stored in default shared preferences under
 * save_image_directory_custom replaces it. getPreferredDirectory also checks that the custom
 * folder can be read and written; if not, it keeps the default and can show a toast on the UI
 * thread.
 */
package com.elmeza.book.dual.photo.frames;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class SaveImageUtils {
	public static String getSaveDirectory(Context context) {
		// The storage path and bitmap_address are joined with no separator between them.
		String saved = Environment.getExternalStorageDirectory().getAbsolutePath() + context.getResources().getString(R.string.bitmap_address);

		String currentDirectory = PreferenceManager.getDefaultSharedPreferences(context).getString("save_image_directory_custom", null);

		if (currentDirectory != null) {
			saved = currentDirectory + File.separator;
		}
		return saved;
	}

	/**
	 * returnCustomUnchecked returns the custom path without testing it. inPictures picks the
	 * public Pictures folder, rather than the storage root, as the base of the default.
	 */
	public static String getPreferredDirectory(final Context context, final boolean show_toast, final boolean returnCustomUnchecked, boolean inPictures) {
        String prefDirectory="";
        
        if(inPictures==true)
        prefDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+File.separator+context.getResources().getString(R.string.bitmap_address);
        else
        prefDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + context.getResources().getString(R.string.bitmap_address);
        
        String currentDirectory = PreferenceManager.getDefaultSharedPreferences(context).getString("save_image_directory_custom", null);
		if (currentDirectory != null) {
			String enteredPath = currentDirectory + File.separator;
			if(returnCustomUnchecked)return enteredPath;
			File entered_directory = new File(enteredPath);

			// canRead is false for a missing folder, so isDirectoryWritable runs only for an
			// existing folder. It writes and then deletes a test file there.
			if (entered_directory.canRead() && entered_directory.canWrite() && isDirectoryWritable(enteredPath)) {
				prefDirectory = enteredPath;
			}
			else {
				if(show_toast){
					// show_toast needs context to be an Activity, or this cast throws.
					Activity mainActivity = (Activity) context;
					// The toast names the default folder, which is the path returned instead of
					// the custom one.
					mainActivity.runOnUiThread(new SavedToastRunnable(context, prefDirectory));
				}
			}
			Log.e("SaveImage Utility", "prefDir "+enteredPath);
		}
		Log.e("SaveImage Utility", "getPrefferredDirectoryPathEx "+getSaveDirectory(context));
		Log.e("SaveImage Utility", "getPrefferredDirectoryPath "+prefDirectory);
		return prefDirectory;
	}

	public static boolean isDirectoryWritable(String path) {
		try {
			// Returns true only if the test file could be opened and written. The results of
			// mkdirs and delete are only logged or ignored, and any IOException gives false.
			String filename = new File(path, "write_test").getPath();
			File file = new File(path);
			file.mkdirs();

			Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), "utf-8"));
			writer.write("Something");
			writer.close();
			File f = new File(filename);
			Log.e("SaveImage Utility", "f.delete() = "+f.delete());
			writer.close();
			return true;
		}
		catch (IOException ex) {
			return false;
		}
	}
}
