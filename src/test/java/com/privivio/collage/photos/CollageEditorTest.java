/*
 * Drives the collage editor under Robolectric on collages that CollageScreens.open builds from
 * solid-colour photos, and checks what it draws, saves and shares. Pixel checks render the sticker
 * view into a bitmap and map points of the 600x600 frame image onto that render through
 * frameBounds, allowing a per-channel tolerance. Every click or tap is followed by idling the main
 * looper, so posted work completes before the assertions run. The save tests watch the media-store
 * provider, the started share activity and the toast, and the last test calls the static bitmap
 * helpers directly.
 */
package com.privivio.collage.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmeza.book.dual.photo.frames.R;
import com.elmeza.book.dual.photo.frames.Share_Screen;
import com.elmeza.book.dual.photo.frames.TestPhotos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import phone.MediaStoreProvider;

/**
 * NATIVE graphics makes Bitmap and Canvas rasterise real pixels, which every getPixel check in
 * this class relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorTest {

	/** The media store that also records the files it is asked to scan. */
	public static class ScanningStore extends MediaStoreProvider {
		/**
		 * Static because Robolectric, not the test, creates the provider instance; copy-on-write
		 * because the save test polls this list while the scan call may arrive on another thread.
		 */
		static final List<String> scanned = new CopyOnWriteArrayList<>();

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Records the argument of every call, whatever the method name; the save test expects
			// exactly one call, carrying the canonical path of the saved JPEG.
			scanned.add(arg);
			return null;
		}
	}

	/**
	 * Renders the sticker view at its laid-out size; the view must already be measured, since
	 * createBitmap rejects a zero width or height.
	 */
	private static Bitmap drawn(Collage_Screen screen) {
		View view = screen.stickerViews;
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The pixel of the drawn view at (x, y) of the 600x600 frame image. */
	private static int at(Collage_Screen screen, Bitmap drawn, float x, float y) {
		// Maps a point of the 600-wide frame image onto the render: with frameBounds 1200 wide the
		// scale is 2, so frame point (157, 300) reads render pixel (left + 314, top + 600).
		float scale = screen.stickerViews.frameBounds.width() / 600;
		return drawn.getPixel((int) (screen.stickerViews.frameBounds.left + x * scale),
				(int) (screen.stickerViews.frameBounds.top + y * scale));
	}

	private static void assertColor(int expected, int actual) {
		// Each channel may differ by up to 39 to absorb JPEG and scaling error, but alpha must be
		// exactly 255 so a transparent gap never passes; the failure message is the actual pixel
		// in hex.
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 40
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40 && Color.alpha(actual) == 255);
	}

	private static void click(Collage_Screen screen, int id) {
		// Idling after the click lets any work the handler posted to the main looper finish before
		// the test reads state.
		screen.findViewById(id).performClick();
		CollageScreens.idle();
	}

	private static void tapItem(Collage_Screen screen, int containerId, int index) {
		((ViewGroup) screen.findViewById(containerId)).getChildAt(index).performClick();
		CollageScreens.idle();
	}

	@Test
	public void chosenPhotosAreLaidIntoTheFrameSlots() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		Bitmap view = drawn(screen);
		// Points (157, 300) and (442, 300) fall in the left and right slots of the opening frame;
		// photos fill the slots in the order they were picked.
		assertColor(Color.RED, at(screen, view, 157, 300));
		assertColor(Color.GREEN, at(screen, view, 442, 300));
	}

	@Test
	public void aFrameThumbnailChangesTheFrameAndRelaysThePhotos() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		click(screen, R.id.imgCollageFrames);
		assertTrue(screen.findViewById(R.id.layoutCollageStyle).isShown());
		// The second frame of this row stacks its slots, so the same two photos are now read at
		// the top point (300, 157) and the bottom point (300, 442).
		tapItem(screen, R.id.itemLinear2, 1);
		Bitmap view = drawn(screen);
		assertColor(Color.RED, at(screen, view, 300, 157));
		assertColor(Color.GREEN, at(screen, view, 300, 442));
	}

	@Test
	public void relayoutDropsPhotosBeyondTheSlots() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		File extra = TestPhotos.write(new File(Environment.getExternalStorageDirectory(), "extra.jpg"), Color.BLUE);
		screen.addPhotoSticker(extra.getPath());
		// Copied because getStickers may return the live list that the relayout changes.
		List<Object> photos = new ArrayList<>(screen.stickerViews.getStickers());
		assertEquals(3, photos.size());
		tapItem(screen, R.id.itemLinear2, 1);
		// Relaying into a two-slot frame keeps the first two stickers in order and drops the
		// third.
		assertEquals(photos.subList(0, 2), screen.stickerViews.getStickers());
	}

	@Test
	public void designSwatchesFillTheFrameWithATextureOrAPickedColour() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		click(screen, R.id.imgCollageDesign);
		assertTrue(screen.findViewById(R.id.layoutCollageColor).isShown());
		// Chooses texture 1 when texture 0 is already in use, so the tap is sure to change the
		// fill.
		int texture = CollageConstants.FRAME_DRAWABLES[0] == screen.textureResId ? 1 : 0;
		tapItem(screen, R.id.linearColor1, texture);
		// The expected fill is the texture's top-left pixel, compared at frame point (15, 300),
		// which lies on the border left of the first slot.
		int textureColor = BitmapFactory.decodeResource(screen.getResources(), CollageConstants.FRAME_DRAWABLES[texture])
				.getPixel(0, 0);
		assertColor(textureColor, at(screen, drawn(screen), 15, 300));

		// Finds the swatch showing edit_text_1_12, which opens the colour picker instead of
		// applying a texture; if that drawable is absent the loop runs off the array and the test
		// fails.
		int custom = 0;
		while (CollageConstants.FRAME_DRAWABLES[custom] != R.drawable.edit_text_1_12)
			custom++;
		tapItem(screen, R.id.linearColor1, custom);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		// A touch a third of the way down the picker's hue strip; after it is confirmed the test
		// expects a blue border.
		hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 3f, 0));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CollageScreens.idle();
		Bitmap view = drawn(screen);
		assertColor(Color.BLUE, at(screen, view, 15, 300));
		// The slot keeps its photo, so the picked colour fills only the border.
		assertColor(Color.RED, at(screen, view, 157, 300));
	}

	@Test
	public void maskKeepsOnlyTheFrameOpaquePixels() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		// Both helpers return bitmaps in frame-image coordinates: the border pixel (15, 300) takes
		// the colour, while slot pixels such as (157, 300) stay fully transparent.
		Bitmap color = screen.fillWithColor(Color.BLUE);
		Bitmap texture = screen.maskDrawable(R.drawable.texture_2);
		assertEquals(Color.BLUE, color.getPixel(15, 300));
		assertEquals(0, color.getPixel(157, 300));
		// The exact texture_2 value is pinned where the frame is opaque at (300, 300); the slot at
		// (442, 300) stays transparent.
		assertEquals(0xff64b5f6, texture.getPixel(300, 300));
		assertEquals(0, texture.getPixel(442, 300));
	}

	@Test
	public void saveWritesTheCollageScansItAndSharesIt() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		// Cleared because the static list outlives earlier tests; the provider is swapped in only
		// after the editor is open, so only calls made while saving are recorded.
		ScanningStore.scanned.clear();
		Robolectric.setupContentProvider(ScanningStore.class, "media");
		click(screen, R.id.imgCollageSave);
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Share_Screen.class.getName(), share.getComponent().getClassName());
		// The saved path reaches Share_Screen in the "iimage" extra.
		File saved = new File(share.getStringExtra("iimage"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoFrames"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
		// Multiplying before dividing keeps the slot positions proportional in integer arithmetic:
		// a 1200-wide JPEG is read at x = 314 and x = 884.
		assertColor(Color.RED, jpeg.getPixel(jpeg.getWidth() * 157 / 600, jpeg.getHeight() / 2));
		assertColor(Color.GREEN, jpeg.getPixel(jpeg.getWidth() * 442 / 600, jpeg.getHeight() / 2));
		// Waits up to 100 rounds of 20 ms, two seconds in all, for the scan call to arrive.
		for (int i = 0; i < 100 && ScanningStore.scanned.isEmpty(); i++)
			Thread.sleep(20);
		assertEquals(List.of(saved.getCanonicalPath()), ScanningStore.scanned);
	}

	@Test
	public void saveThatCannotWriteTheFileSharesNothing() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		// A plain file named PhotoFrames takes the folder's path, so the save can neither create
		// the folder nor write the JPEG.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "PhotoFrames").createNewFile());
		// Drains the activities started while opening, so the later null check sees only what
		// saving starts.
		while (shadowOf(screen).getNextStartedActivity() != null)
			CollageScreens.idle();
		click(screen, R.id.imgCollageSave);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveBeforeEverySlotIsFilledAsksForAllPhotos() throws Exception {
		Collage_Screen two = CollageScreens.open(Color.RED, Color.GREEN);
		// Built from the first screen's intent but with a single photo id, so one slot of the
		// frame stays empty.
		Collage_Screen one = Robolectric.buildActivity(Collage_Screen.class,
				new Intent(two.getIntent()).putExtra("photo_id_list", new long[] { 1 })).setup().get();
		while (shadowOf(one).getNextStartedActivity() != null)
			CollageScreens.idle();
		click(one, R.id.imgCollageSave);
		assertEquals("Please Add All photo and than Save Collage !!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(one).getNextStartedActivity());
		// An incomplete collage must not even create the output folder.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "PhotoFrames").exists());
	}

	@Test
	public void backClosesTheOpenPanelsInOrderThenLeaves() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.GREEN);
		View frames = screen.findViewById(R.id.layoutCollageStyle);
		View texture = screen.findViewById(R.id.layoutCollageTexture);
		click(screen, R.id.imgCollageFrames);
		// With the frames panel open, itemImgText2 opens the texture panel on top of it.
		click(screen, R.id.itemImgText2);
		assertTrue(frames.isShown() && texture.isShown());
		// Each back step closes only the most recently opened panel; back finishes the activity
		// only when no panel is open, whether it comes from the on-screen button or from
		// onBackPressed.
		click(screen, R.id.imgCollageBack);
		assertFalse(texture.isShown());
		assertTrue(frames.isShown());
		screen.onBackPressed();
		assertFalse(frames.isShown());
		assertFalse(screen.isFinishing());
		click(screen, R.id.imgCollageBack);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void trimFlipAndScaleBitmaps() {
		Bitmap margins = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		// The red block covers x 10 to 41 and y 5 to 26 on a transparent bitmap; trimTransparent
		// is expected to return a 30x20 bitmap that starts at the block's corner.
		new Canvas(margins).drawRect(10, 5, 41, 26, paint);
		Bitmap trimmed = new Collage_Screen().trimTransparent(margins);
		assertEquals(30, trimmed.getWidth());
		assertEquals(20, trimmed.getHeight());
		assertEquals(Color.RED, trimmed.getPixel(0, 0));
		Bitmap clear = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// A bitmap with no opaque pixels comes back as the same instance rather than as an empty
		// crop.
		assertSame(clear, new Collage_Screen().trimTransparent(clear));

		// Row-major 2x2: red and green on the top row, blue and white on the bottom row.
		Bitmap square = Bitmap.createBitmap(new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.WHITE }, 2, 2,
				Bitmap.Config.ARGB_8888);
		// Aaadis swaps the columns, so green moves to (0, 0) and blue to (1, 1).
		Bitmap mirrored = Collage_Screen.flipBitmap(square, ToggleMode.Aaadis);
		assertEquals(Color.GREEN, mirrored.getPixel(0, 0));
		assertEquals(Color.BLUE, mirrored.getPixel(1, 1));
		// Ubhais swaps the rows, so blue moves to (0, 0) and green to (1, 1).
		Bitmap upsideDown = Collage_Screen.flipBitmap(square, ToggleMode.Ubhais);
		assertEquals(Color.BLUE, upsideDown.getPixel(0, 0));
		assertEquals(Color.GREEN, upsideDown.getPixel(1, 1));
		// A null mode returns the input itself and leaves it usable.
		assertSame(square, Collage_Screen.flipBitmap(square, null));
		assertFalse(square.isRecycled());

		Bitmap halves = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		halves.eraseColor(Color.RED);
		paint.setColor(Color.BLUE);
		new Canvas(halves).drawRect(50, 0, 100, 50, paint);
		Bitmap scaled = Collage_Screen.scaleBitmap(halves, 300, 150);
		assertEquals(300, scaled.getWidth());
		assertEquals(150, scaled.getHeight());
		// Tripling the width moves the red/blue edge from x = 50 to x = 150, so x = 148 is still
		// red and x = 151 is already blue.
		assertEquals(Color.RED, scaled.getPixel(148, 149));
		assertEquals(Color.BLUE, scaled.getPixel(151, 0));
		// scaleBitmap recycles its input, so callers may use only the returned bitmap afterwards.
		assertTrue(halves.isRecycled());
	}
}
