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
	public void onClick(View arg0) 
	{
		Intent creationActivity=new Intent(splashScreen,Slash_Screen.class);
		creationActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		creationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashScreen.startActivity(creationActivity);
		splashScreen.finish();
		
		//showinterstitials
		splashScreen.showInterstitial();
	}

}
