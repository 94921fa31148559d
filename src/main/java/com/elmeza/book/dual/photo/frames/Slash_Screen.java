/*
 * Home screen. It stores display size and density in AppConfig for other screens, shows a banner
 * and a web ad page when ads are enabled, and wires four image buttons. The start button and
 * myClickHandler both get or create the shared q object through FragmentUtils in frameLayout2 and
 * keep it in the inherited field s. Back opens Exit_Screen when ads are on, and an exit dialog
 * otherwise. Storage permission is requested at the end of onCreate; a denial shows a custom
 * dialog that can ask again.
 */
package com.elmeza.book.dual.photo.frames;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.privivio.collage.photos.AppConfig;

public class Slash_Screen extends com.b.a.a.a.ad {
	
	private ImageView startImage,creationImage,moreAppsImage,rateImage;
	private AdView adView;
	private WebView adsWebView;
	
	//dailogue
	private void showPermissionDialog() {
		// A full-screen dialog with a transparent background that stays open on outside touches,
		// so only its two buttons close it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		Button btnLater = (Button) dialog.findViewById(R.id.btnLater);
		Button btnOK = (Button) dialog.findViewById(R.id.btnOk);
		
		btnLater.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

		btnOK.setOnClickListener(new View.OnClickListener() {

						@TargetApi (Build.VERSION_CODES.JELLY_BEAN)
						@Override
						public void onClick(View v) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								// This asks for READ_EXTERNAL_STORAGE, while
								// checkStoragePermission asks for WRITE_EXTERNAL_STORAGE. Both
								// answers reach onRequestPermissionsResult.
								requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },0xabc123);
							}
							dialog.dismiss();
						}
					});

		 dialog.show();
	} 
	
	//changing screen
	@Override
	protected int i() {
		// i, k, l and j override the ad base class with fixed values: this layout, 0, false and
		// null.
		return R.layout.home_screen;
	}

	@Override
	protected int k() {
		return 0;
	}
	
	@Override
	protected boolean l() {
		return false;
	}
	
	@Override
	protected int[] j() {
		return null;
	}
	
	@Override
	public void myClickHandler(final View view) {
		// Only slashStart is handled; other view ids do nothing.
		switch (view.getId()) {
            case R.id.slashStart:
                // Keep in step with the start button listener in onCreate, which runs the same
                // three steps on s.
                s = FragmentUtils.getOrCreateFragment(this,R.id.frameLayout2);
    			s.a(false);
    			s.l = false;
                break;
        }
	} 
	
	@SuppressLint("NewApi") 
	public boolean checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// When not granted, it requests with code 1 and returns false. The answer arrives
			// later in onRequestPermissionsResult.
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				return false;
			}
			else
				return true;
		}
		else 
			return true;
	} 
	
	@Override      
	public void onBackPressed() {
		//ads
		try {
			// With ads on, back goes to Exit_Screen and this screen finishes. Otherwise a dialog
			// asks first, and Yes finishes the screen through ExitConfirmListener.
			if(AppConfig.isAdsEnabled(getApplicationContext())) {
				Intent intent =new Intent(Slash_Screen.this, Exit_Screen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
			else {
				AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
				alertBox.setMessage("Are you sure want to Exit ?");
				alertBox.setCancelable(true);
				alertBox.setPositiveButton("Yes",new ExitConfirmListener(this));
				alertBox.setNegativeButton("", new DialogCancelListener(this));
				alertBox.create().show();
			}
		} catch (Exception ex) {
		}
	}
	
	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		//setting the screen width and height constants
		Display display = getWindowManager().getDefaultDisplay();
		android.graphics.Point size = new android.graphics.Point();
		display.getSize(size);
		// Stored in AppConfig's shared static fields so other screens can read the display size
		// and density.
		AppConfig.screenWidth = size.x;
		AppConfig.screenHeight = size.y;
		AppConfig.screenDensity = getResources().getDisplayMetrics().density;
		//Ads Stuff
		try {
			//small ads
			adView = (AdView) this.findViewById(R.id.SMART_BANNER_ADS);
			
			if(AppConfig.isAdsEnabled(getApplicationContext())) {
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("").tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else {
				// With ads off, the banner's layout height is set to 0 so it takes no space.
				ViewGroup.LayoutParams params = adView.getLayoutParams();
				params.height = 0;
			}	
			//small ads end
			
			//web view ads
			adsWebView = (WebView) findViewById(R.id.adsWebViewSlash);
			if(AppConfig.isAdsEnabled(getApplicationContext())) {
				adsWebView.getSettings().setJavaScriptEnabled(true);
				adsWebView.getSettings().setLoadWithOverviewMode(true);
				adsWebView.getSettings().setUseWideViewPort(true);
				adsWebView.getSettings().setDomStorageEnabled(true);
				// The web ad URL is the decrypted base string followed by start/suits.html, loaded
				// with JavaScript and DOM storage on.
				adsWebView.loadUrl(Creation_Screen.decryptString(AppConfig.encryptedAdsUrl) + "start/" + "suits" + ".html");
				adsWebView.setBackgroundColor(Color.TRANSPARENT);
				adsWebView.setVisibility(View.VISIBLE);
			}
			else
				adsWebView.setVisibility(View.GONE);
			
		} 
		catch(Exception ex) {
		}
		
		//images start
		startImage=(ImageView) findViewById(R.id.slashStart);
		// The buttons are looked up outside the ad try, so an ad failure does not stop them being
		// wired.
		creationImage=(ImageView) findViewById(R.id.slashCreation);
		moreAppsImage=(ImageView) findViewById(R.id.slashMoreApps);
		rateImage=(ImageView) findViewById(R.id.slashRateMe);
		
		startImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                	s = FragmentUtils.getOrCreateFragment(Slash_Screen.this,R.id.frameLayout2);
        			s.a(false);
        			s.l = false;
			}
		});
		
		creationImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent creationActivity=new Intent(Slash_Screen.this,Creation_Screen.class);
				// NO_HISTORY drops Creation_Screen from the back stack once the user leaves it,
				// and this screen finishes too, so back from there has no Slash_Screen to return
				// to.
				creationActivity.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				creationActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(creationActivity);
				finish();
			}
		});
		rateImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		
		moreAppsImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		// The returned value is not used here; a denial is handled in onRequestPermissionsResult.
		checkStoragePermission();
	}
	
	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	} 
	
	@SuppressLint("NewApi") 
	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted request delivers empty results
		if(grantResults.length > 0 && grantResults[0]!=PackageManager.PERMISSION_GRANTED) {
			// Only the first result is checked, and the request code is not. Both code 1 and the
			// dialog's own code can show the dialog again.
			showPermissionDialog();
		}
	}
	
    @Override
 	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}
    
   	@Override
	protected void m() {
	}
}
