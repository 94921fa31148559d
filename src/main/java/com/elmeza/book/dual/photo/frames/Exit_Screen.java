/*
 * Shows close and home buttons and, when ads are enabled, a transparent web view loading an exit
 * ad page. The page address comes from decrypting AppConfig.encryptedAdsUrl. The close button
 * finishes this screen, and the home button restarts Slash_Screen in a cleared task.
 */
package com.elmeza.book.dual.photo.frames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.privivio.collage.photos.AppConfig;

public class Exit_Screen extends Activity {
	ImageView closeButton,homeButton;
	private int screenWidth;
	private WebView webView;
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exit_screen);
		
		//images
		closeButton=(ImageView) findViewById(R.id.imgAdsClose);
		homeButton=(ImageView) findViewById(R.id.imgAdsHome);
		
		closeButton.setOnClickListener(new ExitClickListener(this));
		homeButton.setOnClickListener(new HomeClickListener(this));
		
		//ads stuff
		try {
			// The ad setup sits in a try, so an error here still leaves the already-wired buttons
			// working.
			webView = (WebView) findViewById(R.id.mWebView);
			@SuppressWarnings("deprecation")
			int width = getWindowManager().getDefaultDisplay().getWidth();
			screenWidth = width;

			if(AppConfig.isAdsEnabled(getApplicationContext())) {
				ViewGroup.LayoutParams vp = webView.getLayoutParams();
				webView.setLayoutParams(vp);
				// JavaScript, overview mode, wide viewport and DOM storage are switched on before
				// loadUrl, so the page loads with these settings.
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setDomStorageEnabled(true);
				// The URL is the decrypted base string followed by exit/suits.html.
				webView.loadUrl(Creation_Screen.decryptString(AppConfig.encryptedAdsUrl) + "exit/" + "suits" + ".html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			}
			else {
				// With ads off, the web view is removed from the layout instead of only hidden.
				webView.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
		}
	}
}
