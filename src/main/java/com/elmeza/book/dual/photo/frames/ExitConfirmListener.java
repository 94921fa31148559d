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
	public void onClick(DialogInterface arg0, int arg1) 
	{
		try {
			screen.finish();
			}
		catch(Exception ex) {
		}
	}
}
