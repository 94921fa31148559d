/*
 * Start button handler for the splash screen. It opens Slash_Screen with the CLEAR_TASK and
 * CLEAR_TOP flags and finishes the splash screen. It then shows the splash interstitial if one has
 * loaded.
 */
package com.elmeza.book.dual.photo.frames;

import android.content.Intent;
import android.view.View;

class SplashStartListener implements View.OnClickListener
{
final Splash_Screen splashScreen;

SplashStartListener(Splash_Screen splashScreen)
{
	this.splashScreen=splashScreen;
}

	@Override
	public void onClick(View view) 
	{
		Intent homeIntent=new Intent(splashScreen,Slash_Screen.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashScreen.startActivity(homeIntent);
		splashScreen.finish();
		
		//showinterstitials
		splashScreen.showInterstitial();
	}

}
