/*
 * Builds the app's folder under external storage's dcim directory and its temp subfolder once,
 * when the class is initialised.
 */
package com.privivio.collage.photos;

import android.os.Environment;

public class StorageDirs {
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/dcim/"
			+ AppConfig.folderName;
	public static final String SAVE_DIR = ROOT_DIR + "/temp";
}
