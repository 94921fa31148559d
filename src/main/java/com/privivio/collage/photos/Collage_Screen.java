/*
 * Runs the collage editor: it places picked photos into the outlined slots of a frame, layers
 * sticker and text overlays on top, and hands saving and sharing to background tasks and a
 * separate screen. onCreate wires the tool panels, reads the frame and photo ids from the
 * launching intent, builds a shadowed texture background and starts an import task. Slot geometry
 * comes from CollageConstants in image coordinates, and mapRect converts it to screen coordinates,
 * storing scaleX and scaleY for the outline paths built right after it. Tool panels are mutually
 * exclusive: opening one through onClick hides the others, and back closes the first visible one
 * before leaving.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elmeza.book.dual.photo.frames.R;
import com.elmeza.book.dual.photo.frames.Share_Screen;
import com.elmeza.book.dual.photo.frames.StickerSets;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Collage_Screen extends Activity implements View.OnClickListener, OnStickerActionListener, OnStickerLongPressListener, OnTapListener {

	/**
	 * Shared by every instance because it is static; onCreate sets it to StorageDirs.ROOT_DIR and
	 * creates the directory when it is absent.
	 */
	private static File outputDir;
	private Point screenSize;
	private Bitmap buttonBitmap;
	private float density;

	/**
	 * Counts photos added, starting at 1, so that after n photos it holds n + 1; the save button
	 * compares it with the slot count of the sticker view.
	 */
	private int nextPhotoIndex = 1;
	private String fontPath;
	private SeekBar penWidthSeek;

	private StickerAdapter stickerAdapter;
	MyStickerViews stickerViews;
	private TouchPoint stickerListener;

	private View drawLayout;
	private View colorLayout;
	private View styleLayout;
	private View framesLayout;

	private InterstitialAd interstitialAd;
	private Dialog stickerDialog;

	private GridView stickerGrid;
	/**
	 * Written only as a side effect of mapRect and read by the outline-path loops, so mapRect must
	 * run before any path is built from them.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Used both as a drawable resource id, decoded by loadBitmap and decodeBitmap, and as the key
	 * passed to CollageConstants for slot positions and outlines; 0 means no frame was passed in.
	 */
	int frameIndex;
	private ImageView demoImage;
	private EditText textInput;
	private int collageType;
	FrameLayout frameLayout;
	private LinearLayout fontLayout;
	private LinearLayout textureLayout;
	private LinearLayout colorContainer;
	private CollageConstants constants;
	private Bitmap frameBitmap;
	int currentMode = 1;
	/**
	 * One-based slot number; the path and position arrays are read at frameSlot - 1, so a value of
	 * 0 would index -1 and throw.
	 */
	int frameSlot;
	Uri imageUri;
	boolean ready = true;
	boolean replaceExisting = false;
	boolean isTextColor;
	TextSticker textSticker;
	ImageSticker selectedSticker;

	Bitmap pendingBitmap;

	ProgressDialog progressDialog;
	boolean busy;
	String currentImagePath;
	long[] photoIds;

	/**
	 * Throws IllegalArgumentException for an empty array, because Random.nextInt rejects a bound
	 * of 0.
	 */
	public static int pickRandom(int[] values) {
		return values[new Random().nextInt(values.length)];
	}

	/**
	 * RGB_565 stores no alpha channel, so any transparency in the resource is lost; inScaled
	 * decides whether the decoder applies density scaling.
	 */
	private Bitmap decodeBitmap(int id, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scaled)
			options.inScaled = true;
		else
			options.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), id, options);
	}

	/**
	 * Scales the two axes independently, so the aspect ratio is not kept. Example: a 100x50 source
	 * asked for 300x150 gets factors 3.0 and 3.0. The source is recycled, so the caller must not
	 * use it after this returns.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth,
			int wantedHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix matrix = new Matrix();
		float scaleWidth = ((float) wantedWidth / width);
		float scaleHeight = ((float) wantedHeight / height);
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				false);
		bitmap.recycle();
		return scaled;
	}

	/**
	 * Ubhais mirrors top to bottom with a y factor of -1, Aaadis mirrors left to right with an x
	 * factor of -1, and any other mode returns the same bitmap object without copying it.
	 */
	public static Bitmap flipBitmap(Bitmap src, ToggleMode type) {
		Matrix matrix = new Matrix();

		if (type == ToggleMode.Ubhais) {
			matrix.preScale(1, -1);
		} else if (type == ToggleMode.Aaadis) {
			matrix.preScale(-1, 1);

		} else {
			return src;
		}

		src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
		return src;
	}

	public static Bitmap captureView(View view) {
		Bitmap bitmap;
		// A view with a measured height is drawn at its current size. Otherwise it is measured and
		// laid out at the origin first, because creating a bitmap with a zero dimension throws.
		if (view.getMeasuredHeight() > 0) {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas);
		} else {
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		}
		return bitmap;
	}

	@Deprecated
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		Point size = new Point();
		// Display.getSize is missing on older platforms, so the NoSuchMethodError fallback reads
		// the older width and height getters.
		try {
			display.getSize(size);
		} catch (NoSuchMethodError ignore) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	public static void hideKeyboard(Context c, View view) {
		((InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public Collage_Screen() {
		items = new ArrayList<>();
		ready = true;
		replaceExisting = false;
	}

	void placePhotoInRegion(String selectedPath, Path region,
			Object picture) {
		// The existing note covers the preconditions; the rectangle below has zero area, anchored
		// at the slot's stored point, and mapRect turns it into screen coordinates.
		float positions[][] = null;
		// Requires AppConfig.collageMode == 1; otherwise positions stays null. frameSlot is 1-based.
		if (AppConfig.collageMode == 1) {
			positions = this.constants.getPositions(this.frameIndex);
		}

		float stickerPoint[] = positions[frameSlot - 1];
		RectF rect = new RectF(stickerPoint[0] - 0, stickerPoint[1] - 0,
				stickerPoint[0] + 0, stickerPoint[1] + 0);
		Bitmap photoBitmap = BitmapUtils.decodeSampled(this, screenSize.x,
				screenSize.y, true, null, selectedPath);
		RectF scaledRect = mapRect(screenSize, rect);

		// The region clip is built from the path's own bounds so that Region.setPath covers the
		// whole outline.
		Region clipRegion = new Region();
		RectF outlineBounds = new RectF();
		region.computeBounds(outlineBounds, true);
		clipRegion.setPath(region, new Region((int) outlineBounds.left,
				(int) outlineBounds.top, (int) outlineBounds.right,
				(int) outlineBounds.bottom));

		// Each pass tests the same touch point, the last one stored by onStickerLongPress, so
		// either the first pass replaces the sticker and breaks, or no pass does anything.
		for (int i = 0; i < positions.length; i++) {
			if (!clipRegion.contains((int) stickerListener.getTouchX(),
					(int) stickerListener.getTouchY())) {
				continue;
			}

			ImageSticker newPhoto = new ImageSticker(photoBitmap, getResources());
			newPhoto.setBounds(rect);

			// The old sticker's transform state is read before it is removed, falling back to the
			// view's lookup, so the new photo can take over the same state after placement.
			StickerState previousState = ((ImageSticker) picture).getState();
			if (previousState == null) {
				previousState = this.stickerViews.findState(picture);
			}

			this.stickerViews.getStickers().remove(picture);

			newPhoto.setPath(selectedPath);
			newPhoto.setFixed(false);
			newPhoto.setSelected(false);
			this.stickerViews.addSticker(newPhoto);
			// placeSticker runs before setState, so the restored state is applied after the view
			// has positioned the new sticker in the region.
			this.stickerViews.placeSticker(getBaseContext(), scaledRect, region);

			if (previousState != null) {
				newPhoto.setState(previousState);
			}

			break;
		}
	}

	final Bitmap loadBitmap(int i, boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scaled)
			options.inScaled = true;
		else
			options.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), i, options);

	}

	/**
	 * Scans every pixel to find the bounding box of pixels not equal to Color.TRANSPARENT. When no
	 * such pixel exists, minX stays at the width and maxX at 0, the width comes out negative, and
	 * the source is returned unchanged.
	 */
	Bitmap trimTransparent(Bitmap source) {
		int minX = source.getWidth();
		int minY = source.getHeight();
		int maxX = 0;
		int maxY = 0;

		for (int x = 0; x < source.getWidth(); x++) {
			for (int y = 0; y < source.getHeight(); y++) {
				if (source.getPixel(x, y) != Color.TRANSPARENT) {
					if (minY > y)
						minY = y;
					maxY = (maxY < y) ? y : maxY;
					if (minX > x)
						minX = x;
					maxX = (maxX < x) ? x : maxX;
				}
			}
		}
		int width = maxX - minX;
		int height = maxY - minY;
		// A box of width or height 0, such as a single opaque column, also returns the source.
		if (width > 0 && height > 0) {
			return Bitmap.createBitmap(source, minX, minY, width, height);
		}
		return source;
	}

	void addPhotoSticker(String selectedPath) {
		float positions[][] = null;
		float[][][] paths = null;
		if (AppConfig.collageMode == 1) {
			positions = this.constants.getPositions(this.frameIndex);
			paths = CollageConstants.getPaths(this.frameIndex);
		}

		Path path = new Path();
		float stickerPoint2[] = positions[(frameSlot - 1)];
		RectF rect2 = new RectF(stickerPoint2[0] - 0, stickerPoint2[1] - 0,
				stickerPoint2[0] + 0, stickerPoint2[1] + 0);
		Bitmap b = BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y,
				true, null, selectedPath);
		// mapRect must run before the outline loop, because it sets scaleX and scaleY, which that
		// loop reads.
		RectF r = mapRect(screenSize, rect2);

		float array[][] = paths[(frameSlot - 1)];
		boolean first = true;
		// Converts outline points from image coordinates to screen coordinates. Example: a point
		// (10, 20) with scaleX 2, scaleY 2 and frameBounds left 40, top 40 becomes (60, 80). The
		// first point starts the path and the rest add line segments.
		for (int i = 0; i < array.length; i++) {
			if (first) {
				path.moveTo(array[i][0] * scaleX + stickerViews.frameBounds.left, array[i][1]
						* scaleY + stickerViews.frameBounds.top);
				first = first ? false : true;
			} else {
				path.lineTo(array[i][0] * scaleX + stickerViews.frameBounds.left, array[i][1]
						* scaleY + stickerViews.frameBounds.top);
			}
		}
		ImageSticker imageSticker2 = new ImageSticker(b, getResources());
		imageSticker2.setBounds(rect2);
		imageSticker2.setFixed(false);
		imageSticker2.setPath(selectedPath);
		imageSticker2.setSelected(false);
		stickerViews.addSticker(imageSticker2);
		stickerViews.placeSticker(getBaseContext(), r, path);
		stickerViews.setAddedCount(nextPhotoIndex++);
		// the assignment discards the increment, so the counter keeps its value
		nextPhotoIndex = nextPhotoIndex++;
	}

	@SuppressLint("InflateParams")
	private void populateColorPanel() {
		// Clears earlier items so that calling this again does not add them twice.
		if (colorContainer != null) {
			colorContainer.removeAllViews();
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Adds one item per FRAME_DRAWABLES entry, and each item's view id is its index in that
		// array.
		for (int i = 0; i < CollageConstants.FRAME_DRAWABLES.length; i++) {
			RelativeLayout frameItem = (RelativeLayout) inflater.inflate(
					R.layout.img_item, null);
			frameItem.setId(i);
			frameItem.setOnClickListener(new ImageOptionListener(this));

			ImageView frameImage = (ImageView) frameItem
					.findViewById(R.id.itemImgTexture);
			frameImage.setImageResource(CollageConstants.FRAME_DRAWABLES[i]);
			colorContainer.addView(frameItem);
		}
	}

	private void loadPictureInBackground(String path) {
		new ProcessPictureTask(this, path).execute(path);
	}

	private void setupTextInput() {
		textInput.addTextChangedListener(new TextChangeListener(this));
		textInput.setOnFocusChangeListener(new FocusLossListener(this));
	}

	final void hideTextKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}

	final Point getDisplaySize() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	/**
	 * Drawing is switched off first on every path. Panels close one per back press in a fixed
	 * order, and the activity's default back handling runs only when none is shown.
	 */
	private void handleBack() {
		this.stickerViews.setDrawingEnabled(false);
		if (fontLayout.isShown()) {
			fontLayout.setVisibility(View.GONE);
		} else if (drawLayout.isShown()) {
			drawLayout.setVisibility(View.GONE);
		} else if (colorLayout.isShown()) {
			colorLayout.setVisibility(View.GONE);
		} else if (styleLayout.isShown()) {
			styleLayout.setVisibility(View.GONE);
		} else if (textureLayout.isShown()) {
			textureLayout.setVisibility(View.GONE);
		} else if (framesLayout.isShown()) {
			framesLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Reassigns every movable photo to the slots of the given frame in list order, keeping the
	 * photo objects and therefore their bitmaps.
	 */
	final void relayoutStickers(int frame) {
		float arrayOfPoint[][] = null;
		float[][][] paths = null;
		if (AppConfig.collageMode == 1) {
			arrayOfPoint = this.constants.getPositions(frame);
			paths = CollageConstants.getPaths(frame);
		}
		// Iterates a copy because clearPhotos changes the live sticker list.
		List<Object> oldPhoto = new ArrayList<>(this.stickerViews.getStickers());
		this.stickerViews.clearPhotos();
		boolean first;
		int index = 0;
		for (Object sticker : oldPhoto) {
			// Fixed stickers and text stickers are not placed by this loop, and index advances
			// only for photos placed, so the slots fill in order with no gaps.
			if ((sticker instanceof ImageSticker)
					&& (!((ImageSticker) sticker).isFixed())) {
				ImageSticker photo = (ImageSticker) sticker;
				// Photos beyond the number of outlines of the new frame are skipped and are not
				// re-added here.
				if (index >= paths.length) {
					continue;
				}
				float stickerPoint2[] = arrayOfPoint[index];
				RectF rect2 = new RectF(stickerPoint2[0] - 0,
						stickerPoint2[1] - 0, stickerPoint2[0] + 0,
						stickerPoint2[1] + 0);
				// Converted before the path loop below, because mapRect refreshes scaleX and
				// scaleY for this frame.
				rect2 = mapRect(screenSize, rect2);
				Path path = new Path();
				first = true;
				float array[][] = paths[index];
				for (int i = 0; i < array.length; i++) {
					if (first) {
						path.moveTo(array[i][0] * scaleX + stickerViews.frameBounds.left,
								array[i][1] * scaleY + stickerViews.frameBounds.top);
						first = first ? false : true;
					} else {
						path.lineTo(array[i][0] * scaleX + stickerViews.frameBounds.left,
								array[i][1] * scaleY + stickerViews.frameBounds.top);
					}
				}
				photo.setBounds(rect2);
				photo.setSelected(false);
				this.stickerViews.addSticker(photo);
				this.stickerViews.placeSticker(getBaseContext(), rect2, path);
				this.stickerViews.invalidate();
				index++;
			}

		}
	}

	/**
	 * Renders the sticker view at its current size, so the view must already be laid out; a zero
	 * width or height makes createBitmap throw.
	 */
	final Bitmap captureStickerView() {
		Bitmap captureBitmap = Bitmap.createBitmap(stickerViews.getWidth(),
				stickerViews.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(captureBitmap);
		stickerViews.draw(canvas);
		return captureBitmap;
	}

	private String colorToHex(int color) {
		// The mask keeps the alpha byte, and %06X is only a minimum width, so an opaque red
		// (-65536) becomes "#FFFF0000" with eight digits.
		return String.format("#%06X", 0xFFFFFFFF & color);
	}

	Dialog textDialog;
	GridView textGrid;
	LinearLayout extraLayout;
	ImageView keyboardButton;
	ImageView typefaceButton;
	ImageView colorButton;
	ImageView textureButton;
	ImageView alignButton;
	ImageView submitButton;
	MyEditText textEditor;
	TextGridAdapter textGridAdapter;
	TextColorAdapter fontAdapter;
	ColorAdapter colorAdapter;
	private SeekBar opacitySeek;
	GridView fontGrid;
	GridView colorGrid;
	int backgroundColor;
	/**
	 * Asset paths copied into items in onCreate.
	 */
	String[] fontPaths = { "fonts/typeface_font_1.ttf",
			"fonts/typeface_font_2.otf", "fonts/typeface_font_3.TTF",
			"fonts/typeface_font_4.otf", "fonts/typeface_font_5.ttf",
			"fonts/typeface_font_6.otf", "fonts/typeface_font_7.TTF",
			"fonts/typeface_font_8.ttf", "fonts/typeface_font_9.ttf",
			"fonts/typeface_font_10.ttf", "fonts/typeface_font_11.otf",
			"fonts/typeface_font_12.ttf", "fonts/typeface_font_13.ttf",
			"fonts/typeface_font_14.otf", "fonts/typeface_font_15.ttf",
			"fonts/typeface_font_16.ttf", "fonts/typeface_font_17.ttf",
			"fonts/typeface_font_18.otf", "fonts/typeface_font_19.ttf",
			"fonts/typeface_font_20.ttf" };

	private void showTextDialog() {
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.setContentView(R.layout.text_dialog);
		textDialog.setCancelable(true);
		textDialog.setCanceledOnTouchOutside(true);
		textDialog.show();

		RelativeLayout itemTextDialogView = ((RelativeLayout) textDialog
				.findViewById(R.id.itemTextDialogView));
		// Sets the dialog panel to half of the stored screen height.
		itemTextDialogView.getLayoutParams().height = AppConfig.screenHeight / 2;

		keyboardButton = (ImageView) textDialog
				.findViewById(R.id.itemTextDialogImgKB);
		typefaceButton = (ImageView) textDialog
				.findViewById(R.id.itemTextDialogImgTypeFace);
		colorButton = (ImageView) textDialog
				.findViewById(R.id.itemTextDialogImgColor);
		textureButton = (ImageView) textDialog
				.findViewById(R.id.itemTextDialogImgTexture);
		alignButton = (ImageView) textDialog
				.findViewById(R.id.itemTextDialogImgAlign);
		submitButton = (ImageView) textDialog
				.findViewById(R.id.itemTextDialogImgSubmit);
		textEditor = (MyEditText) textDialog
				.findViewById(R.id.itemTextDialogEditText);
		textEditor.setOnFocusChangeListener(new KeyboardFocusListener(this));
		textEditor.requestFocus();
		textGrid = (GridView) textDialog.findViewById(R.id.itemTextDialogGV1);
		fontGrid = (GridView) textDialog.findViewById(R.id.itemTextDialogGV2);
		colorGrid = (GridView) textDialog.findViewById(R.id.itemTextDialogGV3);
		extraLayout = (LinearLayout) textDialog
				.findViewById(R.id.itemTextDialogLin3);

		opacitySeek = (SeekBar) textDialog
				.findViewById(R.id.itemTextDialogSeekOpacity);
		textEditor.setGravity(Gravity.CENTER);
		opacitySeek.setOnSeekBarChangeListener(new AlphaSeekListener(this));
		submitButton.setOnClickListener(new ConfirmTextListener(this));
		textureButton.setOnClickListener(new TextTabListener(this));
		alignButton.setOnClickListener(new GravityToggleListener(this));
		colorButton.setOnClickListener(new FrameTabListener(this));
		typefaceButton.setOnClickListener(new ImagePickerTabListener(this));
		// Forces the soft keyboard open because the editor just requested focus inside a new
		// dialog window.
		keyboardButton.setOnClickListener(new KeyboardToggleListener(this));
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	private void showStickerDialog() {
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.sticker_dialog);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gvSticker);
		// Shows the first sticker set, with this activity as the listener, so a tap ends in
		// onStickerSelected.
		stickerAdapter = new StickerAdapter(this, R.layout.select_image_item,
				StickerSets.ITEMS[0], this);
		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();
	}

	private void showInterstitial() {
		// Does nothing until an ad has finished loading, so an early call is silently skipped.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	private void loadInterstitial() {
		// Requests a new ad only when none is loaded, tagged for child-directed treatment.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true)
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	public Bitmap addShadow(Bitmap bitmap) {

		// Create an empty bitmap with the same size as the source bitmap
		Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		// Instantiate a canvas to draw on our output bitmap
		Canvas canvas = new Canvas(outputBitmap);
		// Explicitly clears the new bitmap so the area around the shadow stays fully transparent.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		// Create a blur paint for capturing alpha
		Paint ptBlur = new Paint();
		// A SOLID blur keeps the shape opaque and adds a soft fringe of radius 15 outside it.
		// extractAlpha reports in offsetXY the usually negative shift that lines the fringe up
		// with the source. The output is the same size as the source, so any part of the fringe
		// that falls outside the edges is cut off.
		ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offsetXY = new int[2];
		// Capture the alpha portion of the bitmap
		Bitmap b = bitmap.extractAlpha(ptBlur, offsetXY);

		// Draw the blurred alpha as a black shadow
		Paint p = new Paint();
		p.setColor(Color.BLACK);
		canvas.drawBitmap(b, offsetXY[0], offsetXY[1], p);
		b.recycle();

		// Draw the original bitmap
		canvas.drawBitmap(bitmap, 0, 0, null);

		// Return the bitmap with its shadow
		return outputBitmap;
	}

	public RectF mapRect(Point screenSize, RectF rect) {
		RectF mapRect = new RectF();
		Bitmap image = stickerViews.getImage();

		// The image is scaled to fit the screen minus a frameBounds margin on each side, with the
		// x and y ratios computed separately, so the aspect ratio can change.
		float widthPixels = screenSize.x;
		float heightPixels = screenSize.y;

		// Example: screen 1080 wide with frameBounds.left 40 gives newWidth 1000; a 500 px wide
		// image gives ratioX 2.0.
		int imageHeight = image.getHeight();
		int imageWidth = image.getWidth();

		int newWidth = ((int) (widthPixels - stickerViews.frameBounds.left * 2));
		int newHeight = ((int) (heightPixels - stickerViews.frameBounds.top * 2));

		float ratioX = newWidth * 1.0f / imageWidth;
		float ratioY = newHeight * 1.0f / imageHeight;

		this.scaleX = ratioX;
		this.scaleY = ratioY;

		float left = rect.left;
		float right = rect.right;

		float top = rect.top;
		float bottom = rect.bottom;

		mapRect.set(left * ratioX + stickerViews.frameBounds.left, top * ratioY
				+ stickerViews.frameBounds.top, right * ratioX + stickerViews.frameBounds.right,
				bottom * ratioY + stickerViews.frameBounds.bottom);
		return mapRect;
	}

	/**
	 * Reads the DATA column of the first row; this expects the query to return a cursor with at
	 * least one row.
	 */
	public String getPathFromUri(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public void showColorPicker() {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Text colour and pen colour are stored under separate preference keys, chosen by
		// isTextColor; -845543 is the default when no colour has been saved yet.
		int color = isTextColor ? sharedPref.getInt("color_2", -845543)
				: sharedPref.getInt("color_1", -845543);
		new AmbilWarnaDialog(this, color, true,
				new ColorPrefListener(this, sharedPref)).show();
	}

	@Override
	public void onFrameSelected(int frame) {
		// Reselecting the current frame does nothing. frameIndex is assigned first because
		// relayoutStickers and the frame decode both read it.
		if (frameIndex != frame) {
			frameIndex = frame;
			stickerViews.setFrame(loadBitmap(frameIndex, true), this.frameIndex);
			// The background is rebuilt from the same texture for the new frame and then given a
			// drop shadow.
			stickerViews.setBackgroundImage(addShadow(maskDrawable(textureResId)));
			relayoutStickers(frameIndex);
			stickerViews.invalidate();
		}
	}

	@Override
	public void onSlotSelected(int position, int slot) {
		// Records the chosen one-based slot for the next photo; position is not used.
		frameSlot = slot;
		fontLayout.setVisibility(View.GONE);
		drawLayout.setVisibility(View.GONE);
		stickerViews.setDrawingEnabled(false);
	}

	@Override
	public void onFontSelected(Object path) {
		Typeface tf = Typeface.createFromAsset(getAssets(), path.toString());
		textEditor.setTypeface(tf);
	}

	@Override
	public void onStickerLongPress(Object sticker, TouchPoint listener,
								   int position) {
		if (sticker == null) {
            return;
        }

		// Movable photos get an options dialog that has to be closed through one of its buttons.
		// Everything else, including text and fixed stickers, gets a delete confirmation.
		if (sticker instanceof ImageSticker && !((ImageSticker) sticker).isFixed()) {

			selectedSticker = (ImageSticker) sticker;
			// Stored so that placePhotoInRegion can later test the touch point of this long press
			// against the slot outline.
			this.stickerListener = listener;
			final Dialog dialog = new Dialog(Collage_Screen.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.double_click_dialog);
			dialog.setCancelable(false);
			dialog.show();
			LinearLayout itemDoubleClickEffects = (LinearLayout) dialog
					.findViewById(R.id.itemDoubleClickEffects);
			LinearLayout itemDoubleClickChange = (LinearLayout) dialog
					.findViewById(R.id.itemDoubleClickChange);
			LinearLayout itemDoubleClickFlip = (LinearLayout) dialog
					.findViewById(R.id.itemDoubleClickFlip);
			LinearLayout itemDoubleClickClose = (LinearLayout) dialog
					.findViewById(R.id.itemDoubleClickClose);
			itemDoubleClickClose
					.setOnClickListener(new DismissDialogClickListener(this, dialog));

			itemDoubleClickFlip
					.setOnClickListener(new FlipPhotoClickListener(this, dialog, sticker));
			itemDoubleClickEffects.setOnClickListener(new OpenEditorClickListener(this, dialog, sticker));
			itemDoubleClickChange
					.setOnClickListener(new ChangeImageClickListener(this, dialog));

		} else {
			AlertDialog.Builder alert = new AlertDialog.Builder(
					Collage_Screen.this);
			alert.setMessage("Are you sure want to Delete ?");
			alert.setCancelable(true);
			alert.setPositiveButton("Yes",
					new DeleteStickerListener(this, sticker));
			alert.setNegativeButton("No", new DialogCancelListener(this));
			alert.create().show();
		}

	}

	void shareImage(String imagePath) {
		Intent intent = new Intent(Collage_Screen.this, Share_Screen.class);
        // A null path returns before anything starts, so neither the share screen nor the
        // interstitial is shown.
        if (imagePath != null) {
            intent.putExtra("iimage", imagePath);
        } else {
            return;
        }
        intent.putExtra("folder",
                getString(R.string.bitmap_address));
        intent.putExtra("should_show_ads", false);
        intent.putExtra("show_inter_ad", false);
        startActivity(intent);
        showInterstitial();
    }

	public void addTextSticker() {
		stickerViews.setDrawingEnabled(false);
		String text = textInput.getText().toString();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Example: on a 1080x1920 screen with density 3, textSize is 105, and the sticker is
			// placed in the rectangle from (330, 910) to (640, 960) around the center.
			int centerX = screenSize.x / 2;
			int centerY = screenSize.y / 2;

			Resources r = getResources();
			SharedPreferences sharedPref = PreferenceManager
					.getDefaultSharedPreferences(this);
			// Uses the text colour key, the same one showColorPicker writes when isTextColor is
			// true.
			int color = sharedPref.getInt("color_2", -845543);
			int textSize = (int) (35 * density);
			textSticker = new TextSticker(text, this.fontPath,
					textSize, color, colorToHex(color), r, getBaseContext());
			textSticker.setSelected(true);
			textSticker.setEditable(true);
			stickerViews.addSticker(textSticker);
			stickerViews
					.placeSticker(this, new RectF(centerX - textSize * 2, centerY - 50,
									centerX + 100, centerY),
							null);
			stickerViews.invalidate();
		}
	}

	@Override
	public void onStickerSelected(int stickerResId) {

		if (replaceExisting) {
			stickerViews.replaceSticker(stickerResId);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerResId);
			// Triples each side; scaleBitmap recycles the decoded original.
			bitmap = scaleBitmap(bitmap, bitmap.getWidth() * 3, bitmap.getHeight() * 3);
			ImageSticker sticker = new ImageSticker(bitmap, getResources());
			stickerViews.addSticker(sticker);
			sticker.setShadowed(false);
			// Marking it fixed sends its long press to the delete dialog, and relayoutStickers
			// does not place it in a slot.
			sticker.setFixed(true);
			int dimension[] = {stickerViews.getImage().getWidth(),
					stickerViews.getImage().getHeight()};
			stickerViews.centerSticker(this, true, dimension);
			// Assumes showStickerDialog has already created stickerDialog.
			if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
		}
		stickerViews.invalidate();
	}

	int textureResId;

	@Override
	public void onTextColorSelected(int color) {
		// "#123123" acts as a sentinel that opens a custom colour picker instead of being applied.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorListener(this)).show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	@Override
	public void onBackgroundColorSelected(int color) {
		// Reached on every branch; first, so that its opaque repaint cannot undo the clear below.
		opacitySeek.setProgress(255);
		// "#f2f1f0" opens a custom picker, "#123123" clears the background, and any other value is
		// stored and applied as it is.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new BackgroundColorListener(this)).show();
		} else {
			if (Color.parseColor("#123123") == color) {
				backgroundColor = Color.TRANSPARENT;
				textEditor.setBackgroundColor(Color.TRANSPARENT);
			} else {
				backgroundColor = color;
				textEditor.setBackgroundColor(color);
			}
		}
	}

	/**
	 * Stretches the drawable over the sticker view's image, then clears every pixel where that
	 * image is exactly Color.TRANSPARENT, so the texture takes the image's shape. The drawable
	 * must be a BitmapDrawable, otherwise the cast throws. Two int arrays the size of the image
	 * are allocated, about 4 MB each at 1000x1000.
	 */
	protected Bitmap maskDrawable(int id) {
		Bitmap sticker1 = stickerViews.getImage();
		Rect r = new Rect(0, 0, sticker1.getWidth(), sticker1.getHeight());
		Drawable mask = getResources().getDrawable(id);
		BitmapDrawable maskTemp = (BitmapDrawable) mask;

		Bitmap fillBitmap = Bitmap.createBitmap(r.width(), r.height(),
				Bitmap.Config.ARGB_8888);
		Canvas toFillOn = new Canvas(fillBitmap);
		maskTemp.setBounds(r);
		maskTemp.draw(toFillOn);

		int intMask[] = new int[r.width() * r.height()];
		int intDrawable[] = new int[r.width() * r.height()];

		sticker1.getPixels(intMask, 0, r.width(), 0, 0, r.width(), r.height());
		fillBitmap.getPixels(intDrawable, 0, r.width(), 0, 0, r.width(),
				r.height());

		for (int i = 0; i < intMask.length; i++) {
			if (intMask[i] == Color.TRANSPARENT) {
				intDrawable[i] = Color.TRANSPARENT;
			}
		}
		fillBitmap.setPixels(intDrawable, 0, r.width(), 0, 0, r.width(),
				r.height());
		return fillBitmap;
	}

	/**
	 * Same pixel masking as maskDrawable, applied to a solid colour instead of a texture.
	 */
	protected Bitmap fillWithColor(int color) {
		Bitmap sticker1 = stickerViews.getImage();
		Rect r = new Rect(0, 0, sticker1.getWidth(), sticker1.getHeight());
		Bitmap fillBitmap = Bitmap.createBitmap(r.width(), r.height(),
				Bitmap.Config.ARGB_8888);
		Canvas toFillOn = new Canvas(fillBitmap);
		toFillOn.drawColor(color);

		int intMask[] = new int[r.width() * r.height()];
		int intDrawable[] = new int[r.width() * r.height()];

		sticker1.getPixels(intMask, 0, r.width(), 0, 0, r.width(), r.height());
		fillBitmap.getPixels(intDrawable, 0, r.width(), 0, 0, r.width(),
				r.height());

		for (int i = 0; i < intMask.length; i++) {
			if (intMask[i] == Color.TRANSPARENT) {
				intDrawable[i] = Color.TRANSPARENT;
			}
		}
		fillBitmap.setPixels(intDrawable, 0, r.width(), 0, 0, r.width(),
				r.height());
		return fillBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branch runs before the result check and then falls through; 9072 matches no case
		// below, so the switch ignores it.
		if (requestCode == 9072 && resultCode == RESULT_OK && null != data) {
			imageUri = data.getData();

			try {
				String selectedImagePath = FilePathUtils.getPath(
						getApplicationContext(), imageUri);
				if (selectedImagePath != null) {
					loadPictureInBackground(selectedImagePath);
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		// Results that are not OK, including cancellations, are dropped for every other request
		// code.
		if (resultCode != RESULT_OK) {
            return;
        }
		switch (requestCode) {
		case 200:
			boolean isBitmapChanged = true;
			if (data != null) {
				Bundle result = data.getExtras();
				if (result != null) {
					isBitmapChanged = result.getBoolean("bitmapchanged");
				}
			}
			break;

		case 101:

			try {
				// A missing "savepath" extra or missing extras are caught here and printed, not
				// passed on.
				String currentPhotoPath = data.getExtras()
						.getString("savepath");
				if (currentPhotoPath != null) {
					new ProcessImageTask(this, currentPhotoPath).execute(currentPhotoPath);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		case 100:
			if (resultCode == Activity.RESULT_OK && data != null
					&& data.getStringExtra("path") != null) {
				new ImportImagesTask(this).execute(data.getStringExtra("path"));
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgCollageDraw) {
			if (drawLayout.isShown()) {
				this.stickerViews.setDrawingEnabled(false);
				drawLayout.setVisibility(View.GONE);
			} else {
				this.stickerViews.setDrawingEnabled(true);
				fontLayout.setVisibility(View.GONE);
				colorLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				framesLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.VISIBLE);
				drawLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.one_bottom_to_top));
			}
		} else if (view.getId() == R.id.imgClickSticker) {
			this.stickerViews.setDrawingEnabled(false);
			if (this.styleLayout.getVisibility() == View.VISIBLE) {
				this.styleLayout.setVisibility(View.GONE);
			} else {
				fontLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				colorLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				framesLayout.setVisibility(View.GONE);
				showStickerDialog();
			}
		} else if (view.getId() == R.id.imgDones1) {
			styleLayout.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgCollageFrames) {
			this.stickerViews.setDrawingEnabled(false);
			if (framesLayout.getVisibility() == View.VISIBLE) {
				framesLayout.setVisibility(View.GONE);
			} else {
				fontLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				colorLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				framesLayout.setVisibility(View.VISIBLE);
				framesLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.one_bottom_to_top));
			}
		} else if (view.getId() == R.id.imgCollageDesign) {
			this.stickerViews.setDrawingEnabled(false);
			if (colorLayout.getVisibility() == View.VISIBLE) {
				colorLayout.setVisibility(View.GONE);
			} else {
				colorLayout.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.one_bottom_to_top));
				fontLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.GONE);
				framesLayout.setVisibility(View.GONE);
				colorLayout.setVisibility(View.VISIBLE);
				drawLayout.setVisibility(View.GONE);
			}
		} else if (view.getId() == R.id.imgColor1) {
			colorLayout.setVisibility(View.GONE);
		} else if (view.getId() == R.id.imgCollageFont) {
			this.stickerViews.setDrawingEnabled(false);
			if (this.fontLayout.getVisibility() == View.VISIBLE) {
				this.fontLayout.setVisibility(View.GONE);
			} else {
				textureLayout.setVisibility(View.GONE);
				colorLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				framesLayout.setVisibility(View.GONE);
				drawLayout.setVisibility(View.GONE);
				showTextDialog();
			}
		} else if (view.getId() == R.id.itemImgText2) {
			addTextSticker();
			fontLayout.setVisibility(View.INVISIBLE);
			fontLayout.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.two_top_to_bottom));
			textureLayout.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.itemImgText) {
			this.stickerViews.setDrawingEnabled(false);
			isTextColor = true;
			showColorPicker();
		} else if (view.getId() == R.id.imgDesignDone) {
			textureLayout.setVisibility(View.GONE);
		} else if (view.getId() != R.id.imgCollageText) {
			if (view.getId() == R.id.imgCollageSave) {
				try {
					// Saving needs every slot filled. Example: with 3 slots, three added photos
					// leave nextPhotoIndex at 4, and 4 > 3 allows saving.
					if (this.nextPhotoIndex > this.stickerViews.getSlotCount()) {
						new SaveBitmapTask(Collage_Screen.this).execute();
					} else {
						Toast.makeText(
								Collage_Screen.this,
								"Please Add All photo and than Save Collage !!!",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception ignored) {

				}
			}
		}
	}

	public void onClickBack(View v) {
		handleBack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.collage_screen);

		frameLayout = (FrameLayout) findViewById(R.id.frameLayout1);
		demoImage = (ImageView) findViewById(R.id.imgDemos);

		// Reads the size from the real display rather than from resource metrics.
		screenSize = getScreenSize(getWindowManager().getDefaultDisplay());

		backgroundColor = Color.TRANSPARENT;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full_screen_ads));
		loadInterstitial();
		this.constants = new CollageConstants();

		outputDir = new File(StorageDirs.ROOT_DIR);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		File saveDir = new File(StorageDirs.SAVE_DIR);
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		this.framesLayout = findViewById(R.id.layoutCollageStyle);
		this.frameIndex = 0;

		Bundle extras = getIntent().getExtras();
		// The "type" extra is read only when "frame" is present; otherwise frameIndex stays 0 and
		// collageType stays 0.
		if ((extras != null) && (extras.containsKey("frame"))) {
			this.collageType = extras.getInt("type");
			this.frameIndex = extras.getInt("frame");
		}
		stickerViews = (MyStickerViews) findViewById(R.id.stickerViews1);
		this.stickerViews.setOnTapListener(this);
		this.stickerViews.setOnStickerLongPressListener(this);

		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The pen uses the "color_1" key, the same one showColorPicker writes when isTextColor is
		// false.
		int savedColor = sharedPref.getInt("color_1", -845543);
		this.stickerViews.setPenColor(savedColor);

		// Pen width ranges from 0 to 50 and starts at 10.
		penWidthSeek = ((SeekBar) findViewById(R.id.noused2));
		penWidthSeek.setMax(50);
		penWidthSeek.setProgress(10);
		penWidthSeek.setOnSeekBarChangeListener(new PenWidthListener(this));

		this.colorLayout = findViewById(R.id.layoutCollageColor);

		styleLayout = findViewById(R.id.layoutCollage1);
		this.textureLayout = (LinearLayout) findViewById(R.id.layoutCollageTexture);
		colorContainer = ((LinearLayout) findViewById(R.id.linearColor1));
		populateColorPanel();
		this.colorLayout.setVisibility(View.GONE);
		drawLayout = findViewById(R.id.noused3);

		this.screenSize = getScreenSize(getWindowManager().getDefaultDisplay());

		this.buttonBitmap = decodeBitmap(R.drawable.btn_array, false);
		// A frame bitmap is decoded only when a frame id was passed in, because 0 is not a
		// resource id.
		if (this.frameIndex != 0) {
			this.frameBitmap = decodeBitmap(this.frameIndex, false);
			this.stickerViews.setFrameBitmap(this.frameBitmap);
			this.stickerViews.invalidate();
		}
		textInput = ((EditText) findViewById(R.id.itemEditText));
		setupTextInput();
		this.items.clear();
		for (String path : fontPaths) {
			this.items.add(path);
		}
		this.fontLayout = ((LinearLayout) findViewById(R.id.itemlinearText));
		this.fontLayout.setVisibility(View.INVISIBLE);

		// Runs after the frame and button bitmaps are ready and before maskDrawable, which reads
		// the view's image.
		this.stickerViews.setup(frameIndex, buttonBitmap, screenSize);

		// Set here before any text sticker can be added, because addTextSticker multiplies by it.
		density = getResources().getDisplayMetrics().density;
		int randomTexture = pickRandom(CollageConstants.FRAME_DRAWABLES);

		// One drawable from the list is never used as the background; it is swapped for the
		// transparent texture.
		if (randomTexture == R.drawable.edit_text_1_12) {
			randomTexture = R.drawable.texture_trans;
		}
		textureResId = randomTexture;

		stickerViews.setBackgroundImage(addShadow(maskDrawable(textureResId)));

		stickerViews.invalidate();
		LinearLayout thumbContainer = (LinearLayout) findViewById(R.id.itemLinear2);

		ThumbnailPopulator.populateThumbnails(this, thumbContainer, this,
				collageType);

		// Needs the launching intent to carry extras; a missing "photo_id_list" yields null.
		photoIds = getIntent().getExtras().getLongArray("photo_id_list");

		// Starts at the first slot so that photos imported at launch fill the slots from index 0.
		frameSlot = 1;
		this.stickerViews.setDrawingEnabled(false);
		new ImportImagesAndRefreshTask(this).execute("lala");
	}

	@Override
	protected void onDestroy() {
		try {
			// Removes the temporary folder under external storage before the activity is
			// destroyed; any failure is swallowed so that super.onDestroy still runs.
			FileUtils.deleteDirectory(Environment.getExternalStorageDirectory()
					+ "/dcim/" + AppConfig.folderName + "/temp");

		} catch (Exception e) {

		}
		super.onDestroy();
	}

	int penWidth;

	/**
	 * A raw list filled in onCreate with the asset font paths.
	 */
	ArrayList items;

}
