package com.privivio.collage.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Settings and values shared by the screens of both packages.
 */
public class AppConfig {

	public static int collageMode;
	public static int screenWidth;
	public static int screenHeight;
	public static float screenDensity;
	public static Bitmap savedBitmap;
	public static String folderName = "PhotoFrames";
	// The DES-encrypted base address of the ad pages, read through Creation_Screen.decryptString.
	public static String encryptedAdsUrl = "";

	/**
	 * Ads need a network, so they are enabled only while the device is online.
	 */
	public static boolean isAdsEnabled(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static Typeface getTypeface(Context context, String assetPath) {
		if (context == null || assetPath == null) {
			return null;
		}
		return Typeface.createFromAsset(context.getAssets(), assetPath);
	}
}
