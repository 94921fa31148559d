/*
 * Click handler that starts Slash_Screen with the CLEAR_TASK and CLEAR_TOP flags, then finishes
 * the Exit_Screen it was given, so that screen is not left behind.
 */
package com.elmeza.book.dual.photo.frames;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener 
{
    final Exit_Screen exitScreen;

   HomeClickListener(Exit_Screen exitScreen)
   {
	this.exitScreen=exitScreen;
   }

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {
		Intent intent =new Intent(exitScreen, Slash_Screen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		exitScreen.startActivity(intent);
		exitScreen.finish();
	}
}
