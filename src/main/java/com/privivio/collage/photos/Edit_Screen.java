/*
 * Shows the image named by the "inputpath" intent extra in a GPU-backed view, previews 25 GPU
 * filters as bordered 100x100 thumbnails on buttons, and lets taps switch the live filter.
 * onCreate finds the views, decodes the source and calls generateThumbnails, which needs
 * sourceBitmap and every button to be set. Only after that does it attach the listener objects,
 * each built with this activity. applyFilter is the shared way to change the displayed filter: it
 * swaps the filter, rebuilds filterAdjuster and resets the seek bar, whose value then tunes that
 * filter. returnSavePath hands a saved file path back as the activity result and closes the
 * screen.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmeza.book.dual.photo.frames.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Lets the user pick one of a set of GPU filters for the image given by the
 * "inputpath" extra, showing a bordered filtered thumbnail on each filter button.
 */
public class Edit_Screen extends Activity implements ResultCallback{

	/**
	 * Submit image; onCreate gives it an ApplyEffectClickListener.
	 */
	private ImageView submitView;
	/**
	 * Strength control for the current filter. applyFilter shows it only when filterAdjuster
	 * reports the filter can be tuned, and resets it to the midpoint 50 on every filter change.
	 */
	private SeekBar effectSeekBar;
	/**
	 * Strip of filter buttons; kept invisible until onCreate shows it and starts slideAnimation on
	 * it.
	 */
	private RelativeLayout itemSelectLayout;
	private Animation slideAnimation;
	/**
	 * One offscreen GPUImage reused for all 25 thumbnails. Each step replaces its filter before
	 * rendering, so the order of setting the filter and then rendering matters.
	 */
	private GPUImage gpuHelper;
	/**
	 * Scratch slot for the latest rendered thumbnail, overwritten by every block in
	 * generateThumbnails. After that method runs it holds only the last (levels) preview, while
	 * each button keeps its own drawable.
	 */
	private Bitmap filteredThumbnail;

	/**
	 * Display size in pixels, computed in onCreate before decoding because it is handed to the
	 * decoder.
	 */
	private Point screenSize;
	/**
	 * Filter now shown in gpuImageView; null until the first applyFilter call, which then accepts
	 * any filter.
	 */
	GPUImageFilter currentFilter;
	/**
	 * Decoded input image; its aspect ratio sizes gpuImageView and it is the source for every
	 * thumbnail.
	 */
	private Bitmap sourceBitmap;

	GPUImageView gpuImageView;
	/**
	 * Wraps currentFilter to map seek bar progress onto it; replaced each time the filter changes,
	 * so it never targets an earlier filter.
	 */
	FilterAdjuster filterAdjuster;
	/**
	 * Holds the unfiltered source bitmap but starts invisible; compareView gets a
	 * ToggleVisibilityTouchListener built with this activity.
	 */
	ImageView effectsImage;
	private ImageView compareView;

	/**
	 * The 25 filter buttons, numbered in the same order as the thumbnails drawn in
	 * generateThumbnails. The filter a tap applies comes from the listener set in onCreate, not
	 * from the thumbnail.
	 */
	private Button maskButton1, maskButton2, maskButton3, maskButton4,
			maskButton5, maskButton6, maskButton7, maskButton8, maskButton9,
			maskButton10, maskButton11, maskButton12, maskButton13,
			maskButton14, maskButton15, maskButton16, maskButton17,
			maskButton18, maskButton19, maskButton20, maskButton21,
			maskButton22, maskButton23, maskButton24, maskButton25;

	private TextView suggestionText;

	// Returns a copy of the bitmap surrounded by a solid border of the given width and color.
	private Bitmap addBorder(Bitmap resource, int borderWidth, int borderColor) {
		// The output grows by borderWidth on each side and keeps the source's pixel config; for
		// example, a 100x100 thumbnail with width 3 becomes 106x106.
		Bitmap dstBmp = Bitmap.createBitmap(resource.getWidth() + borderWidth * 2, resource.getHeight() + borderWidth * 2, resource.getConfig());
		Canvas canvas = new Canvas(dstBmp);

		// Fill the whole canvas first so that drawing the source afterwards covers all but a
		// borderWidth-wide frame; swapping these two steps would hide the image.
		canvas.drawColor(borderColor);
		// Offsetting by borderWidth on both axes centres the image, leaving equal margins on all
		// four sides.
		canvas.drawBitmap(resource, borderWidth, borderWidth, null);
		return dstBmp;
	}

	// Switches to the given filter only when none is set yet or its type differs from the current one.
	void applyFilter(final GPUImageFilter filter) {
		// With no filter yet, any argument is taken, even null. After that, null is ignored and a
		// filter of the same class as the current one is a no-op, so re-tapping the active button
		// keeps the slider where the user left it.
		if (currentFilter == null
				|| (filter != null && !currentFilter.getClass().equals(
						filter.getClass()))) {
			currentFilter = filter;
			gpuImageView.setFilter(currentFilter);
			// A fresh adjuster is needed because it is bound to the filter instance just
			// installed.
			filterAdjuster = new FilterAdjuster(currentFilter);
			// Hide the slider for filters with nothing to tune.
			effectSeekBar.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
					: View.GONE);
			// Every new filter starts at the midpoint, whatever the previous filter's slider value
			// was.
			effectSeekBar.setProgress(50);
			// Push the value explicitly: if the bar already sat at 50, setProgress changes nothing
			// and fires no change event, so this call is what guarantees the filter gets 50.
			filterAdjuster.adjust(effectSeekBar.getProgress());
			gpuImageView.a();
		}
	}

	/**
	 * Width and height in pixels from the display metrics, packed as the x and y of a Point.
	 */
	private Point getScreenSize() {
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * The NewApi lint warning is suppressed because each setBackground call below sits behind an
	 * SDK check.
	 */
	@SuppressLint("NewApi")
	public void generateThumbnails() {
		// Centre-crops and scales the source to 100x100 once; the same small bitmap feeds all 25
		// filter renders, keeping each render cheap.
		Bitmap newbm = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
		// Built on the application context and used only for these offscreen renders; it is never
		// attached to a view.
		gpuHelper = new GPUImage(getApplicationContext());
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.SEPIA));
		// The render returns a new bitmap, so newbm stays the unfiltered input for the next block.
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		// Adds a 3-pixel white frame, so every preview ends up 106x106.
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		// setBackground exists only from API 16 (Jelly Bean), so older devices use
		// setBackgroundDrawable; every block below repeats this branch.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton1.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton1.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		// Each button gets the same four steps: set the filter, render newbm, add the border, set
		// the result as background. A new filter type needs all four and a matching button.
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.HUE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton2.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton2.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.PIXELATION));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton3.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton3.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.GRAYSCALE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton4.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton4.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.GAMMA));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton5.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton5.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.POSTERIZE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton6.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton6.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.EMBOSS));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton7.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton7.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.HIGHLIGHT_SHADOW));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton8.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton8.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.RGB));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton9.setBackgroundDrawable(new BitmapDrawable(getResources(),
					filteredThumbnail));
		} else {
			maskButton9.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.MONOCHROME));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton10.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton10.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}

		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.WHITE_BALANCE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton11.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton11.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}

		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.VIGNETTE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton12.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredThumbnail));
		} else {
			maskButton12.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.TONE_CURVE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton13.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredThumbnail));
		} else {
			maskButton13.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.LOOKUP_AMATORKA));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton14.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredThumbnail));
		} else {
			maskButton14.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.GAUSSIAN_BLUR));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton15.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton15.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}

		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.DILATION));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton16.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton16.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.KUWAHARA));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton17.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton17.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.RGB_DILATION));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton18.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton18.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.TOON));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton19.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton19.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}

		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.BULGE_DISTORTION));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton20.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton20.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}

		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.EXPOSURE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton21.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton21.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.SWIRL));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton22.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton22.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}

		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.FALSE_COLOR));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton23.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton23.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.COLOR_BALANCE));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton24.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton24.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
		// Last block; it leaves gpuHelper holding the levels filter and filteredThumbnail holding
		// its preview.
		gpuHelper.setFilter(FilterTools.createFilter(this, FilterType.LEVELS_FILTER_MIN));
		filteredThumbnail = gpuHelper.getBitmapWithFilterApplied(newbm);
		filteredThumbnail = addBorder(filteredThumbnail, 3, Color.WHITE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			maskButton25.setBackgroundDrawable(new BitmapDrawable(
					getResources(), filteredThumbnail));
		} else {
			maskButton25.setBackground(new BitmapDrawable(getResources(),
					filteredThumbnail));
		}
	}

	/** Public interface to return Filename Path **/
	@Override
	public void returnSavePath(String path) {
		// create intent and set path
		Intent intent = new Intent();
		// The path is returned under the "savepath" key; whoever started this activity for a
		// result must read that same key.
		intent.putExtra("savepath", path);
		// set result and finish
		setResult(RESULT_OK, intent);
		// setResult has to come before finish, since the result is taken when the activity
		// finishes.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after content is added
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The fullscreen flag hides the status bar while editing.
		this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.edit_screen);
		
		// Hidden here and shown again below, just before its slide animation starts.
		itemSelectLayout = (RelativeLayout) findViewById(R.id.itemSelectPictureLin2);
		itemSelectLayout.setVisibility(View.INVISIBLE);

		gpuImageView = (GPUImageView) findViewById(R.id.gpuImageViews);
		submitView = (ImageView) findViewById(R.id.ibSubmit);
		effectSeekBar = (SeekBar) findViewById(R.id.mSeekBarEffects);
		// Starts at the same midpoint that applyFilter resets to.
		effectSeekBar.setProgress(50);
		suggestionText = (TextView) findViewById(R.id.txtSuggation);
		compareView = (ImageView) findViewById(R.id.ibCompare);
		effectsImage = (ImageView) findViewById(R.id.imgEffects);
		
		maskButton1 = (Button) findViewById(R.id.btnMask1);
		maskButton2 = (Button) findViewById(R.id.btnMask2);
		maskButton3 = (Button) findViewById(R.id.btnMask3);
		maskButton4 = (Button) findViewById(R.id.btnMask4);
		maskButton5 = (Button) findViewById(R.id.btnMask5);
		maskButton6 = (Button) findViewById(R.id.btnMask6);
		maskButton7 = (Button) findViewById(R.id.btnMask7);
		maskButton8 = (Button) findViewById(R.id.btnMask8);
		maskButton9 = (Button) findViewById(R.id.btnMask9);

		maskButton10 = (Button) findViewById(R.id.btnMask10);
		maskButton11 = (Button) findViewById(R.id.btnMask11);
		maskButton12 = (Button) findViewById(R.id.btnMask12);
		maskButton13 = (Button) findViewById(R.id.btnMask13);
		maskButton14 = (Button) findViewById(R.id.btnMask14);
		maskButton15 = (Button) findViewById(R.id.btnMask15);
		maskButton16 = (Button) findViewById(R.id.btnMask16);
		maskButton17 = (Button) findViewById(R.id.btnMask17);
		maskButton18 = (Button) findViewById(R.id.btnMask18);
		maskButton19 = (Button) findViewById(R.id.btnMask19);

		maskButton20 = (Button) findViewById(R.id.btnMask20);
		maskButton21 = (Button) findViewById(R.id.btnMask21);
		maskButton22 = (Button) findViewById(R.id.btnMask22);
		maskButton23 = (Button) findViewById(R.id.btnMask23);
		maskButton24 = (Button) findViewById(R.id.btnMask24);

		maskButton25 = (Button) findViewById(R.id.btnMask25);

		slideAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.drawable.selector_1_8);
		itemSelectLayout.setVisibility(View.VISIBLE);
		itemSelectLayout.startAnimation(slideAnimation);

		// Needed before decoding, since its x and y are passed to decodeSampled.
		screenSize = getScreenSize();

		// Path of the image to edit; this screen relies on the caller supplying it.
		String inputImage = getIntent().getStringExtra("inputpath");
		sourceBitmap = BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true,
				null, inputImage);
		// Cast before dividing to keep the fraction: 1080/1920 would be 0 in integer math but
		// gives 0.5625 here. This line also needs the decode to have returned a bitmap.
		gpuImageView
				.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
		// The ratio set just before fixes the view's shape for this image.
		gpuImageView.setImage(sourceBitmap);
		// effectsImage keeps the unfiltered source, hidden at start, while gpuImageView shows the
		// filtered one.
		effectsImage.setImageBitmap(sourceBitmap);
		effectsImage.setVisibility(View.INVISIBLE);

		// Must run after sourceBitmap is decoded and all 25 buttons are found, as it reads both.
		generateThumbnails();

		// Each listener object is built with this activity as its only argument.
		maskButton1.setOnClickListener(new Mask1ClickListener(this));
		maskButton2.setOnClickListener(new Mask2ClickListener(this));
		maskButton3.setOnClickListener(new Mask3ClickListener(this));
		maskButton4.setOnClickListener(new Mask4ClickListener(this));
		maskButton5.setOnClickListener(new Mask5ClickListener(this));
		maskButton6.setOnClickListener(new Mask6ClickListener(this));
		maskButton7.setOnClickListener(new Mask7ClickListener(this));

		maskButton8.setOnClickListener(new Mask8ClickListener(this));
		maskButton9.setOnClickListener(new Mask9ClickListener(this));
		maskButton10.setOnClickListener(new MonochromeFilterClickListener(this));
		maskButton11
				.setOnClickListener(new WhiteBalanceFilterClickListener(this));
		maskButton12.setOnClickListener(new VignetteFilterClickListener(this));
		maskButton13.setOnClickListener(new ToneCurveFilterClickListener(this));
		maskButton14.setOnClickListener(new Mask14ClickListener(this));
		maskButton15.setOnClickListener(new Mask15ClickListener(this));
		maskButton16.setOnClickListener(new Mask16ClickListener(this));
		maskButton17.setOnClickListener(new Mask17ClickListener(this));
		maskButton18.setOnClickListener(new Mask18ClickListener(this));

		maskButton19.setOnClickListener(new ToonFilterClickListener(this));
		maskButton20.setOnClickListener(new BulgeFilterClickListener(this));
		maskButton21.setOnClickListener(new ExposureFilterClickListener(this));
		maskButton22.setOnClickListener(new SwirlFilterClickListener(this));

		maskButton23.setOnClickListener(new FalseColorFilterClickListener(this));
		maskButton24.setOnClickListener(new ColorBalanceFilterClickListener(
				this));
		maskButton25.setOnClickListener(new LevelsFilterClickListener(this));
		// Registered after the setProgress(50) above, so that initial value never reaches this
		// listener.
		effectSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(
				this));

		// The submit image and compareView also get listener objects built with this activity;
		// compareView reacts to touches, not clicks.
		submitView.setOnClickListener(new ApplyEffectClickListener(this));
		compareView.setOnTouchListener(new ToggleVisibilityTouchListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
