/*
 * Tests the options dialog that a long press on a collage photo opens, the editor and picker it
 * leads to, and the filter and path utilities behind them. longPress holds a touch at the centre
 * of the first photo's clip path until the long-press callback runs on the paused main looper,
 * then returns the newest dialog. Results of the started activities are fed back through
 * receiveResult. inSlot then finds whichever sticker owns the original clip path, because a
 * replaced photo becomes a new sticker object that keeps the slot path and the state.
 */
package com.privivio.collage.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import com.elmeza.book.dual.photo.frames.R;
import com.elmeza.book.dual.photo.frames.TestPhotos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;

/**
 * Native graphics is needed so rendered views and decoded files hold real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOptionsTest {

	/**
	 * All events of one gesture share the same down time, so the view treats them as a single
	 * press.
	 */
	private static MotionEvent touch(long down, int action, float x, float y) {
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
	}

	/** Holds a finger on the first photo until the long press fires; returns the options dialog. */
	private static Dialog longPress(Collage_Screen screen) {
		// The bounds of the first photo's clip path give its slot, and the slot's centre is sure
		// to land on that photo.
		RectF slot = new RectF();
		((ImageSticker) screen.stickerViews.getStickers().get(0)).getClip().computeBounds(slot, true);
		long down = SystemClock.uptimeMillis();
		screen.stickerViews.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, slot.centerX(), slot.centerY()));
		// Advancing the paused looper past the long-press timeout lets the posted long-press
		// callback fire before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
		screen.stickerViews.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, slot.centerX(), slot.centerY()));
		// Returns the newest dialog of any kind, which is the one the long press opened.
		return ShadowDialog.getLatestDialog();
	}

	private static ImageSticker inSlot(Collage_Screen screen, Path slot) {
		// Slots are matched by identity of the path object, not by equality; null means no image
		// sticker holds that path.
		for (Object o : screen.stickerViews.getStickers())
			if (o instanceof ImageSticker && ((ImageSticker) o).getClip() == slot)
				return (ImageSticker) o;
		return null;
	}

	private static boolean reddish(int pixel) {
		// Loose thresholds, so red or blue that went through JPEG compression still counts.
		return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
	}

	private static boolean bluish(int pixel) {
		return Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
	}

	@Test
	public void effectsEditsThePhotoAndTheCollageReloadsItInItsSlot() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		ImageSticker photo = (ImageSticker) screen.stickerViews.getStickers().get(0);
		Dialog options = longPress(screen);
		// "Effects" closes the dialog and starts the editor for a result with request code 101,
		// passing the photo's path as "inputpath".
		options.findViewById(R.id.itemDoubleClickEffects).performClick();
		assertFalse(options.isShowing());
		IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(101, started.requestCode);
		assertEquals(photo.getPath(), started.intent.getStringExtra("inputpath"));

		// The editor is built from the very intent the collage started, as the system would launch
		// it.
		Edit_Screen editor = Robolectric.buildActivity(Edit_Screen.class, started.intent).setup().get();
		CollageScreens.idle();
		View shown = editor.findViewById(R.id.gpuImageViews);
		Bitmap drawn = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
		shown.draw(new Canvas(drawn));
		assertTrue(reddish(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
		// The 25 filter buttons are found by resource name; each background is a preview 106
		// pixels wide, with a white pixel at (1, 1) and red at its centre (53, 53).
		for (int i = 1; i <= 25; i++) {
			int id = editor.getResources().getIdentifier("btnMask" + i, "id", editor.getPackageName());
			Bitmap thumb = ((BitmapDrawable) editor.findViewById(id).getBackground()).getBitmap();
			assertEquals(106, thumb.getWidth());
			assertEquals(Color.WHITE, thumb.getPixel(1, 1));
			assertTrue(reddish(thumb.getPixel(53, 53)));
		}

		SeekBar slider = editor.findViewById(R.id.mSeekBarEffects);
		// The hue filter shows the slider; clicking the same filter again keeps the progress at
		// 80.
		editor.findViewById(R.id.btnMask2).performClick();
		assertTrue(editor.currentFilter instanceof GPUImageHueFilter);
		assertEquals(View.VISIBLE, slider.getVisibility());
		slider.setProgress(80);
		editor.findViewById(R.id.btnMask2).performClick();
		assertEquals(80, slider.getProgress());
		// Grayscale cannot be adjusted, so the slider is hidden; choosing btnMask1 shows it again,
		// reset to 50.
		editor.findViewById(R.id.btnMask4).performClick();
		assertTrue(editor.currentFilter instanceof GPUImageGrayscaleFilter);
		assertEquals(View.GONE, slider.getVisibility());
		editor.findViewById(R.id.btnMask1).performClick();
		assertEquals(View.VISIBLE, slider.getVisibility());
		assertEquals(50, slider.getProgress());

		View compare = editor.findViewById(R.id.ibCompare);
		View original = editor.findViewById(R.id.imgEffects);
		long down = SystemClock.uptimeMillis();
		// While the compare button is held the unfiltered image shows; on release it becomes
		// INVISIBLE rather than GONE.
		compare.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 5, 5));
		assertEquals(View.VISIBLE, original.getVisibility());
		compare.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 5, 5));
		assertEquals(View.INVISIBLE, original.getVisibility());

		// Submitting writes the filtered image, returns its path in "savepath" with RESULT_OK and
		// finishes the editor.
		editor.findViewById(R.id.ibSubmit).performClick();
		CollageScreens.idle();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		Intent result = shadowOf(editor).getResultIntent();
		String saved = result.getStringExtra("savepath");
		assertTrue(new File(saved).isFile());

		// Delivering the editor's result replaces the photo in its slot: a new path, the same
		// state object, and the old sticker removed.
		shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
		CollageScreens.idle();
		ImageSticker reloaded = inSlot(screen, photo.getClip());
		assertEquals(saved, reloaded.getPath());
		assertSame(photo.getState(), reloaded.getState());
		assertFalse(screen.stickerViews.getStickers().contains(photo));
	}

	@Test
	public void changePicksAnotherImageForTheSameSlot() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		// Written after the two photos the collage opened with, so the test expects media id 3 to
		// resolve to this file.
		File other = TestPhotos.camera("z.jpg", Color.BLUE);
		ImageSticker photo = (ImageSticker) screen.stickerViews.getStickers().get(0);
		longPress(screen).findViewById(R.id.itemDoubleClickChange).performClick();
		IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// "Change" starts an ACTION_PICK for a result with request code 9072.
		assertEquals(9072, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

		Intent picked = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3"));
		// A cancelled pick leaves the very same sticker in the slot, even though data is attached.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, picked);
		CollageScreens.idle();
		assertSame(photo, inSlot(screen, photo.getClip()));

		// An accepted pick loads the chosen file into the slot with the same state, without adding
		// a sticker.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		CollageScreens.idle();
		ImageSticker changed = inSlot(screen, photo.getClip());
		assertEquals(other.getAbsolutePath(), changed.getPath());
		assertSame(photo.getState(), changed.getState());
		Bitmap bitmap = changed.getBitmap();
		assertTrue(bluish(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
		assertEquals(2, screen.stickerViews.getStickers().size());
	}

	@Test
	public void flipMirrorsThePhotoLeftToRightAndReloadsItFromTheTempFolder() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		ImageSticker photo = (ImageSticker) screen.stickerViews.getStickers().get(0);
		Bitmap halves = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		halves.eraseColor(Color.RED);
		Canvas right = new Canvas(halves);
		right.clipRect(150, 0, 300, 200);
		right.drawColor(Color.BLUE);
		// Overwrites the photo's own file with a left-red, right-blue image, so the mirroring can
		// be seen.
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			halves.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}

		// "Flip" mirrors the photo left to right, saves it under dcim/<folderName>/temp on
		// external storage and reloads it into the same slot with the same state.
		longPress(screen).findViewById(R.id.itemDoubleClickFlip).performClick();
		CollageScreens.idle();
		assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());
		ImageSticker flipped = inSlot(screen, photo.getClip());
		File temp = new File(Environment.getExternalStorageDirectory(), "dcim/" + AppConfig.folderName + "/temp");
		assertEquals(temp.getAbsolutePath(), new File(flipped.getPath()).getParent());
		assertSame(photo.getState(), flipped.getState());
		Bitmap bitmap = flipped.getBitmap();
		int y = bitmap.getHeight() / 2;
		// After mirroring, the left quarter reads blue and the right quarter reads red.
		assertTrue(bluish(bitmap.getPixel(bitmap.getWidth() / 4, y)));
		assertTrue(reddish(bitmap.getPixel(bitmap.getWidth() * 3 / 4, y)));
	}

	@Test
	public void closeOnlyClosesTheDialog() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		// Snapshot taken to compare after closing; the empty loop that follows discards the
		// activities started while opening, so the final null check sees only what closing starts.
		List<Object> before = new ArrayList<>(screen.stickerViews.getStickers());
		while (shadowOf(screen).getNextStartedActivity() != null);
		Dialog options = longPress(screen);
		assertTrue(options.isShowing());
		// "Close" dismisses the dialog and changes nothing: the same stickers stay in the same
		// order and no activity is started.
		options.findViewById(R.id.itemDoubleClickClose).performClick();
		CollageScreens.idle();
		assertFalse(options.isShowing());
		assertEquals(before, screen.stickerViews.getStickers());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void filterToolsMakeADifferentFilterClassForEachType() {
		Set<Class<?>> classes = new HashSet<>();
		// The set ends up the size of FilterType only if every type yields its own filter class.
		for (FilterType type : FilterType.values())
			classes.add(FilterTools.createFilter(RuntimeEnvironment.getApplication(), type).getClass());
		assertEquals(FilterType.values().length, classes.size());
	}

	@Test
	public void filterAdjusterMapsTheSliderOntoTheFilterRangeOrCannotAdjust() {
		float[] hue = new float[1];
		// The anonymous subclass records the value passed to setHue instead of applying it.
		FilterAdjuster adjuster = new FilterAdjuster(new GPUImageHueFilter() {
			@Override
			public void setHue(float value) {
				hue[0] = value;
			}
		});
		assertTrue(adjuster.canAdjust());
		// The slider's 0 to 100 maps linearly onto 0 to 360 degrees, so 25 gives 90.
		adjuster.adjust(0);
		assertEquals(0f, hue[0], 0.001f);
		adjuster.adjust(25);
		assertEquals(90f, hue[0], 0.001f);
		adjuster.adjust(100);
		assertEquals(360f, hue[0], 0.001f);

		// A filter with nothing to adjust reports canAdjust false, and adjust must then do nothing
		// rather than throw.
		FilterAdjuster none = new FilterAdjuster(new GPUImageGrayscaleFilter());
		assertFalse(none.canAdjust());
		none.adjust(50);
	}

	@Test
	public void filePathUtilsReadFileAndContentUris() throws Exception {
		File photo = TestPhotos.camera("a.jpg", Color.RED);
		Context context = RuntimeEnvironment.getApplication();
		// A file URI resolves to its own path, and the test expects content id 1 to resolve
		// through the media store to a.jpg; the unknown id 7 and an http URI both give null.
		assertEquals(photo.getAbsolutePath(), FilePathUtils.getPath(context, Uri.fromFile(photo)));
		Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		assertEquals(photo.getAbsolutePath(), FilePathUtils.getPath(context, Uri.withAppendedPath(media, "1")));
		assertNull(FilePathUtils.getPath(context, Uri.withAppendedPath(media, "7")));
		assertNull(FilePathUtils.getPath(context, Uri.parse("http://example.com/a.jpg")));
	}
}
