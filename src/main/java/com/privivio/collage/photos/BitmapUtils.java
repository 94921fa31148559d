package com.privivio.collage.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

	/**
	 * Decodes the file at path (or uri when path is null), halving its size while it stays at
	 * least width x height. keepRatio false stretches the result to exactly width x height.
	 */
	public static Bitmap decodeSampled(Context context, int width, int height, boolean keepRatio,
			Uri uri, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(context, uri, path, options);
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = decode(context, uri, path, options);
		if (bitmap == null || keepRatio) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	private static Bitmap decode(Context context, Uri uri, String path,
			BitmapFactory.Options options) {
		if (path != null) {
			return BitmapFactory.decodeFile(path, options);
		}
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			return null;
		}
	}
}
