/*
 * Shows a long toast at the screen centre with the saved_on string, the given path and a full
 * stop. SaveImageUtils posts it to the UI thread when a custom folder fails its checks.
 */
package com.elmeza.book.dual.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class SavedToastRunnable implements Runnable {
	final Context context;
	final String savedPath;

	SavedToastRunnable(Context context, String savedPath) {
		this.context=context;
		this.savedPath=savedPath;
	}

	@SuppressLint("ShowToast")
	@Override
	public void run() {
		
		Toast toast = Toast.makeText(context, context.getString(R.string.saved_on) + savedPath + ".", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
		toast.show();
	}
}
