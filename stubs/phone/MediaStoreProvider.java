// Stands in for the phone's media store: the images under the DCIM folder as rows _id, _data, orientation.
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Android's media store, this stub rescans DCIM on each images query, lists only JPEG and
 * PNG files, ignores selection and sort order, numbers _id by sorted path position from 1, and
 * does nothing on insert, update or delete.
 */
public class MediaStoreProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> segments = uri.getPathSegments();
		if (segments.size() < 3 || !segments.subList(1, 3).equals(List.of("images", "media")))
			return null;
		List<File> files = new ArrayList<>();
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
		Collections.sort(files);
		String[] columns = projection != null ? projection : new String[] { "_id", "_data", "orientation" };
		MatrixCursor cursor = new MatrixCursor(columns);
		for (int n = 0; n < files.size(); n++) {
			if (segments.size() > 3 && !segments.get(3).equals(String.valueOf(n + 1)))
				continue;
			String path = files.get(n).getAbsolutePath();
			Object[] row = new Object[columns.length];
			for (int k = 0; k < columns.length; k++)
				row[k] = columns[k].equals("_id") ? (Object) (n + 1) : columns[k].equals("_data") ? path
						: columns[k].equals("orientation") ? (Object) degrees(path) : null;
			cursor.addRow(row);
		}
		return cursor;
	}

	private static void collect(File dir, List<File> out) {
		File[] list = dir.listFiles();
		if (list == null)
			return;
		for (File file : list) {
			if (file.isDirectory())
				collect(file, out);
			else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)"))
				out.add(file);
		}
	}

	private static int degrees(String path) {
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (IOException ex) {
		}
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
