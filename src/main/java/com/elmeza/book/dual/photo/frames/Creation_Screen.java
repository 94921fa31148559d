/*
 * Shows a grid of the images found in the app's folder on external storage, with a banner ad and a
 * preloaded full-screen interstitial. onCreate sets up the full-screen window, the ads and the
 * grid, then fills the grid. onResume fills it again with a new ImageListAdapter, so files added
 * while the screen was away appear. The adapter's click listener calls back into showInterstitial,
 * which waits until the interstitial has loaded. Other screens use the static decryptString to get
 * the base of their ad page URLs.
 */
package com.elmeza.book.dual.photo.frames;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.privivio.collage.photos.AppConfig;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Creation_Screen extends Activity {
	
	private GridView photoGrid;
	private ImageListAdapter imageAdapter;
	private com.google.android.gms.ads.AdView adView;
	private InterstitialAd interstitialAd;
	
	/**
	 * Decodes the Base64 input, decrypts it with DES and returns the resulting bytes as a string
	 * in the platform charset. On any of the caught crypto or encoding exceptions it prints the
	 * trace and returns the input unchanged.
	 */
	public static String decryptString(final String stringEncrypted) {
		try {
			DESKeySpec dsdEncrypted = new DESKeySpec("".getBytes("UTF8"));
			SecretKey skKey = SecretKeyFactory.getInstance("DES").generateSecret(dsdEncrypted);
			byte[] dataEncrypted = Base64.decode(stringEncrypted, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, skKey);
			byte[] dataDecrypted = cipher.doFinal(dataEncrypted);
			return new String(dataDecrypted);
		} catch (InvalidKeyException ex) {
			ex.printStackTrace();
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		catch (InvalidKeySpecException ex) {
			ex.printStackTrace();
		}
		catch (NoSuchAlgorithmException ex) {
			ex.printStackTrace();
		}
		catch (BadPaddingException ex) {
			ex.printStackTrace();
		}
		catch (NoSuchPaddingException ex) {
			ex.printStackTrace();
		}
		catch (IllegalBlockSizeException ex) {
			ex.printStackTrace();
		}
		return stringEncrypted;
	} 
	
	final void showInterstitial() {
		// The null check covers the case where onCreate's ad setup threw before the interstitial
		// was created.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// Request Interstitial Ads if Not Loaded already!
	private void loadInterstitial() {
		// Only called from onCreate right after interstitialAd is assigned, so it is non-null
		// here.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}
	
	//load images try
	public void loadImages() {
		// A fresh adapter is built on every call, so calls from onResume replace the list rather
		// than append to it.
		imageAdapter = new ImageListAdapter(this,this);
		photoGrid.setAdapter(imageAdapter);
		try {
			File root = new File(Environment.getExternalStorageDirectory().toString(),getResources().getString(R.string.bitmap_address) + "/");
			// listFiles returns null when the folder is missing or unreadable. The loop then
			// throws, and the catch below leaves the grid empty.
			File[] imageList = root.listFiles();
			for (File file : imageList) {
				imageAdapter.addImagePath(file.getAbsolutePath());
			}
		} catch (Exception ex) {
				ex.printStackTrace();
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.creation_screen);
		//ads try
		try {
			adView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.SMART_BANNER_ADS);
			
			if(AppConfig.isAdsEnabled(getApplicationContext())){
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("").tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else{
				// With ads off, the banner's layout height is set to 0 so it takes no space.
				ViewGroup.LayoutParams params = adView.getLayoutParams();
				params.height = 0;
			}	
			
			//Full Screen Ads
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.full_screen_ads));
			this.loadInterstitial();
		} catch(Exception ex) {
		}
		// The grid is found outside the ad try, so a failure in the ad setup does not leave it
		// null before loadImages sets its adapter.
		photoGrid=(GridView)findViewById(R.id.itemSelectPictureGv);
		
		//load images
		loadImages();
    }
    
    ///ads stuff
    @Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

    @Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
    protected void onResume() {
		// onResume also runs right after onCreate, so on first start the folder is listed twice.
		loadImages();
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
    }
}
