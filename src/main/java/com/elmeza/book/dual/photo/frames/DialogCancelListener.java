/*
 * Dialog button handler that cancels the dialog whose button was clicked, with no other action.
 */
package com.elmeza.book.dual.photo.frames;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener 
{
	final Slash_Screen screen;

	DialogCancelListener(Slash_Screen screen)
	{
		this.screen=screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();	
	}
}
