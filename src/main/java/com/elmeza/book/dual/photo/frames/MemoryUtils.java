package com.elmeza.book.dual.photo.frames;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

public class MemoryUtils { 

	private static final String TAG = MemoryUtils.class.getSimpleName();

	public static double availableMemory() {
		return Double.valueOf(Runtime.getRuntime().maxMemory()) - (Double.valueOf(Runtime.getRuntime().totalMemory()) - Double.valueOf(Runtime.getRuntime().freeMemory()))
				- Double.valueOf(Debug.getNativeHeapAllocatedSize());
	}

	private static int calculateLimit(int filesLenght, float defaultLimit) {
		int limit = (int) (defaultLimit / Math.sqrt(filesLenght));
		Log.e(TAG, "limit = " + limit);
		return limit;
	}

	public static int calculateSampleSize(Context context, int filesLenght, float defaultLimit) {
		float divider = 30;
		if (Build.VERSION.SDK_INT <= 11)
			divider = 120;
		Log.e(TAG, "divider = " + divider);
		int sampleSize = (int) Math.sqrt(availableMemory() / (divider * filesLenght));
		if (sampleSize <= 0)
			sampleSize = calculateLimit(filesLenght, defaultLimit);
		return Math.min(sampleSize, calculateLimit(filesLenght, defaultLimit));
	}
}
