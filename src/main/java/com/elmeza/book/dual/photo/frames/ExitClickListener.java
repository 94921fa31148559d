/*
 * Click handler that finishes the Exit_Screen it was given, closing that screen.
 */
package com.elmeza.book.dual.photo.frames;

import android.view.View;

class ExitClickListener implements View.OnClickListener 
{
final Exit_Screen exitScreen;

 ExitClickListener(Exit_Screen exitScreen)
{
	this.exitScreen=exitScreen;
}

	@Override
	public void onClick(View view) {
		exitScreen.finish();
	}
}
