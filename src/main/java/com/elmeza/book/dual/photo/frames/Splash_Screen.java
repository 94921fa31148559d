/*
 * Splash screen that starts loading a full-screen interstitial as soon as it is created. Its start
 * button is wired to SplashStartListener, which later calls showInterstitial. Errors in the ad
 * setup are swallowed and can leave interstitialAd null, which showInterstitial checks before use.
 */
package com.elmeza.book.dual.photo.frames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_Screen extends Activity {
	private Button startButton;
	private InterstitialAd interstitialAd;
	
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// Request Interstitial Ads if Not Loaded already!
	private void loadInterstitial() {
		// Called only from onCreate right after interstitialAd is assigned, so it needs no null
		// check.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}
	
	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load_screen);
		
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.full_screen_ads));
			loadInterstitial();
		}
		catch(Exception ex) {
		}
		
		startButton=(Button)findViewById(R.id.imgSplashStart);
		startButton.setOnClickListener(new SplashStartListener(this));
	}
}
