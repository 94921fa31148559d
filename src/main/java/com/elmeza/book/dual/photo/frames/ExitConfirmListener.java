/*
 * Dialog button handler that finishes the given Slash_Screen. Any exception thrown while finishing
 * is caught and ignored, so the click never crashes the app.
 */
package com.elmeza.book.dual.photo.frames;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener 
{
	final Slash_Screen screen;

ExitConfirmListener(Slash_Screen screen)
{
	this.screen=screen;
}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		try {
			screen.finish();
			}
		catch(Exception ex) {
		}
	}
}
