/*
 * Estimates free memory and turns it into a per-file sample size for a number of files. The result
 * is capped by a default limit divided by the square root of the file count.
 */
package com.elmeza.book.dual.photo.frames;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

public class MemoryUtils { 

	private static final String TAG = MemoryUtils.class.getSimpleName();

	public static double availableMemory() {
		// Result in bytes: max heap, minus heap in use (total minus free), minus allocated native
		// heap.
		return Double.valueOf(Runtime.getRuntime().maxMemory()) - (Double.valueOf(Runtime.getRuntime().totalMemory()) - Double.valueOf(Runtime.getRuntime().freeMemory()))
				- Double.valueOf(Debug.getNativeHeapAllocatedSize());
	}

	private static int calculateLimit(int fileCount, float defaultLimit) {
		// Example: defaultLimit 1000 with 4 files gives 1000 / 2 = 500.
		int limit = (int) (defaultLimit / Math.sqrt(fileCount));
		Log.e(TAG, "limit = " + limit);
		return limit;
	}

	public static int calculateSampleSize(Context context, int fileCount, float defaultLimit) {
		float divider = 30;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
			divider = 120;
		Log.e(TAG, "divider = " + divider);
		// Example: 30,000,000 bytes free, divider 30 and 4 files give sqrt(30,000,000 / 120) =
		// sqrt(250,000) = 500.
		int sampleSize = (int) Math.sqrt(availableMemory() / (divider * fileCount));
		if (sampleSize <= 0)
			sampleSize = calculateLimit(fileCount, defaultLimit);
		return Math.min(sampleSize, calculateLimit(fileCount, defaultLimit));
	}
}
