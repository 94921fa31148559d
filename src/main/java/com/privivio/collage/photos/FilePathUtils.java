package com.privivio.collage.photos;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.net.URISyntaxException;

public class FilePathUtils {

	/** The file behind a "file" Uri, or the "_data" column of a "content" Uri's row; null when none. */
	public static String getPath(Context context, Uri uri) throws URISyntaxException {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			try (Cursor cursor = context.getContentResolver().query(uri,
					new String[] { "_data" }, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
				}
			}
		}
		return null;
	}
}
