/*
 * Tests stickers, text and freehand drawing on the collage's sticker view, each on a collage that
 * CollageScreens.open builds from a red and a blue photo. Dialog grids are driven by asking the
 * adapter for an item view and clicking it, and results are read from full renders of the view or
 * from the styled edit text. Stickers are removed by a long press followed by a confirmation
 * dialog, and text is styled through the tabs of the text dialog. The drawing pen takes its colour
 * from default shared preferences written before the collage opens.
 */
package com.privivio.collage.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.elmeza.book.dual.photo.frames.R;
import com.elmeza.book.dual.photo.frames.StickerSets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Native graphics, so the shots contain the pixels that were really drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextDrawTest {

	/**
	 * The view must be laid out, because a zero size would make createBitmap throw.
	 */
	private static Bitmap shot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void tap(Dialog dialog, int gridId, int position) {
		// The grid must be visible first, so a tap only reaches the panel its tab has shown.
		GridView grid = dialog.findViewById(gridId);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// The adapter builds the item view fresh and it is clicked directly, so click handling has
		// to come from the adapter's getView, not from the grid's item listener.
		grid.getAdapter().getView(position, null, grid).performClick();
		CollageScreens.idle();
	}

	private static void touch(View view, int action, float x, float y, long down) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		// Recycled right after dispatch, so the view must not keep the event.
		event.recycle();
	}

	private static void stroke(View view, float y) {
		// One horizontal move from x = 60 to x = 260 at height y, crossing the column x = 100 that
		// greenAt samples.
		long down = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, 60, y, down);
		touch(view, MotionEvent.ACTION_MOVE, 260, y, down);
		touch(view, MotionEvent.ACTION_UP, 260, y, down);
	}

	/** How many pixels of column x near y are the pen's green. */
	private static int greenAt(View view, int x, int y) {
		Bitmap shot = shot(view);
		int count = 0;
		for (int row = y - 40; row <= y + 40; row++) {
			int p = shot.getPixel(x, row);
			count += Color.green(p) > 128 && Color.red(p) < 128 ? 1 : 0;
		}
		return count;
	}

	private static AlertDialog longPress(MyStickerViews view, float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, x, y, down);
		// Waits the long-press timeout plus the tap timeout plus 50 ms, so the long press has
		// surely fired before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
				ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50));
		touch(view, MotionEvent.ACTION_UP, x, y, down);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// A long press on a sticker asks for delete confirmation with exactly this message.
		assertEquals("Are you sure want to Delete ?", shadowOf(ask).getMessage().toString());
		return ask;
	}

	private static Dialog addSticker(Collage_Screen screen, int position) {
		screen.findViewById(R.id.imgClickSticker).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The sticker grid lists exactly the first sticker set.
		assertEquals(StickerSets.ITEMS[0].length, ((GridView) dialog.findViewById(R.id.gvSticker)).getAdapter().getCount());
		tap(dialog, R.id.gvSticker, position);
		return dialog;
	}

	private static Dialog textDialog(Collage_Screen screen) {
		screen.findViewById(R.id.imgCollageFont).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void tappedStickerIsAddedCentredAndLongPressYesRemovesIt() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		MyStickerViews view = screen.stickerViews;
		float cx = view.frameBounds.centerX();
		float cy = view.frameBounds.centerY();
		// The pixel under the frame centre before any sticker, used later to check that removal
		// restores the render.
		int before = shot(view).getPixel((int) cx, (int) cy);
		Dialog dialog = addSticker(screen, 1);

		assertFalse(dialog.isShowing());
		List<Object> stickers = view.getStickers();
		// The two photos come first, so the new sticker is the third; it is centred on frameBounds
		// within half a pixel, and the centre pixel then takes the exact colour the test pins.
		assertEquals(3, stickers.size());
		ImageSticker sticker = (ImageSticker) stickers.get(2);
		assertEquals(cx, sticker.getState().getX(), 0.5f);
		assertEquals(cy, sticker.getState().getY(), 0.5f);
		assertEquals(0xfffb8c00, shot(view).getPixel((int) cx, (int) cy));

		// Confirming with Yes removes the sticker and returns the centre pixel to its earlier
		// value.
		ok(longPress(view, cx, cy));
		assertFalse(stickers.contains(sticker));
		assertEquals(before, shot(view).getPixel((int) cx, (int) cy));
	}

	@Test
	public void deleteConfirmationNoKeepsTheSticker() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		MyStickerViews view = screen.stickerViews;
		addSticker(screen, 0);
		AlertDialog ask = longPress(view, view.frameBounds.centerX(), view.frameBounds.centerY());
		// No dismisses the dialog and the count stays at three: two photos plus the sticker.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		CollageScreens.idle();
		assertFalse(ask.isShowing());
		assertEquals(3, view.getStickers().size());
	}

	@Test
	public void textDialogStylesTheTextAndConfirmPutsItOnTheCollage() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		MyStickerViews view = screen.stickerViews;
		int cx = (int) view.frameBounds.centerX();
		int cy = (int) view.frameBounds.centerY();
		int before = shot(view).getPixel(cx, cy);
		Dialog dialog = textDialog(screen);
		MyEditText text = dialog.findViewById(R.id.itemTextDialogEditText);
		text.setText("Hello");

		Typeface typeface = text.getTypeface();
		dialog.findViewById(R.id.itemTextDialogImgTexture).performClick();
		// The texture tab fills the first grid with a TextGridAdapter, and item 3 swaps in a
		// different Typeface instance.
		assertTrue(((GridView) dialog.findViewById(R.id.itemTextDialogGV1)).getAdapter() instanceof TextGridAdapter);
		tap(dialog, R.id.itemTextDialogGV1, 3);
		assertNotSame(typeface, text.getTypeface());

		dialog.findViewById(R.id.itemTextDialogImgColor).performClick();
		tap(dialog, R.id.itemTextDialogGV2, 4);
		// Colour swatch 4 makes the text red.
		assertEquals(Color.RED, text.getCurrentTextColor());

		dialog.findViewById(R.id.itemTextDialogImgTypeFace).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.itemTextDialogLin3).getVisibility());
		// Background swatch 6 is blue, and the opacity progress of 128 becomes the background's
		// alpha directly.
		tap(dialog, R.id.itemTextDialogGV3, 6);
		((SeekBar) dialog.findViewById(R.id.itemTextDialogSeekOpacity)).setProgress(128);
		assertEquals(Color.argb(128, 0, 0, 255), ((ColorDrawable) text.getBackground()).getColor());

		InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		// The keyboard button shows the soft keyboard, which stays hidden while the dialog opens.
		dialog.findViewById(R.id.itemTextDialogImgKB).performClick();
		assertTrue(shadowOf(keyboard).isSoftInputVisible());

		// Confirming closes the dialog and adds one text sticker that is drawn over the frame
		// centre.
		dialog.findViewById(R.id.itemTextDialogImgSubmit).performClick();
		CollageScreens.idle();
		assertFalse(dialog.isShowing());
		assertEquals(3, view.getStickers().size());
		assertNotEquals(before, shot(view).getPixel(cx, cy));
	}

	@Test
	public void confirmOnEmptyTextAsksForTextAndKeepsTheDialog() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		Dialog dialog = textDialog(screen);
		// With no text, confirming only shows a toast: the dialog stays open and no sticker is
		// added.
		dialog.findViewById(R.id.itemTextDialogImgSubmit).performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertEquals(2, screen.stickerViews.getStickers().size());
	}

	@Test
	public void inlineTextStickerFollowsWhatIsTyped() throws Exception {
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		EditText input = screen.findViewById(R.id.itemEditText);
		input.setText("Hi");
		// itemImgText2 adds a TextSticker bound to the inline EditText, and later edits change its
		// text live.
		screen.findViewById(R.id.itemImgText2).performClick();
		TextSticker sticker = (TextSticker) screen.stickerViews.getStickers().get(2);
		assertEquals("Hi", sticker.text);
		input.setText("Hey");
		assertEquals("Hey", sticker.text);
		float y = sticker.getPosY();
		// Placing the sticker into a 200x50 rect centred on its own position leaves its y
		// unchanged within 0.01; the third argument may be null.
		screen.stickerViews.placeSticker(screen, new RectF(sticker.getPosX() - 100, y - 25, sticker.getPosX() + 100, y + 25), null);
		assertEquals(y, sticker.getPosY(), 0.01f);
	}

	@Test
	public void alignmentCyclesCentreLeftRightCentre() throws Exception {
		Dialog dialog = textDialog(CollageScreens.open(Color.RED, Color.BLUE));
		MyEditText text = dialog.findViewById(R.id.itemTextDialogEditText);
		View align = dialog.findViewById(R.id.itemTextDialogImgAlign);
		// Alignment starts centred, and each click steps to left, then right, then back to centre,
		// so five readings cover one full cycle and the start of the next.
		int[] expected = { Gravity.CENTER_HORIZONTAL, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT };
		for (int i = 0; i < expected.length; i++) {
			if (i > 0)
				align.performClick();
			assertEquals(expected[i], text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
	}

	private static AlertDialog pickerOpenedBy(Dialog dialog, int gridId, int position) {
		// Compares the newest alert dialog before and after the tap, so the check fails unless the
		// tap opened a new picker that is showing.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap(dialog, gridId, position);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(picker != before && picker.isShowing());
		return picker;
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CollageScreens.idle();
	}

	@Test
	public void colourSentinelsOpenThePickerOrClearTheBackground() throws Exception {
		Dialog dialog = textDialog(CollageScreens.open(Color.RED, Color.BLUE));
		MyEditText text = dialog.findViewById(R.id.itemTextDialogEditText);
		dialog.findViewById(R.id.itemTextDialogImgColor).performClick();
		// Swatch 0 of the colour grid opens a picker and leaves the text white until the picker is
		// confirmed.
		AlertDialog picker = pickerOpenedBy(dialog, R.id.itemTextDialogGV2, 0);
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		ok(picker);
		// Confirming the picker makes the text red.
		assertEquals(Color.RED, text.getCurrentTextColor());

		dialog.findViewById(R.id.itemTextDialogImgTypeFace).performClick();
		// Swatch 1 of the background grid also opens a picker, and confirming it gives a red
		// background.
		ok(pickerOpenedBy(dialog, R.id.itemTextDialogGV3, 1));
		assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
		((SeekBar) dialog.findViewById(R.id.itemTextDialogSeekOpacity)).setProgress(100);
		// Swatch 0 clears the background to fully transparent, whatever the opacity is set to.
		tap(dialog, R.id.itemTextDialogGV3, 0);
		assertEquals(0, ((ColorDrawable) text.getBackground()).getColor());
	}

	@Test
	public void drawPanelStrokesInThePenColourAndSizeUntilClosed() throws Exception {
		// Written before the collage opens, so the pen is green.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("color_1", Color.GREEN).commit();
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		View draw = screen.findViewById(R.id.imgCollageDraw);
		draw.performClick();
		// The draw button shows the noused3 panel, and the noused2 slider sets the pen width.
		assertTrue(screen.findViewById(R.id.noused3).isShown());
		((SeekBar) screen.findViewById(R.id.noused2)).setProgress(30);
		stroke(screen.stickerViews, 150);
		// A stroke at progress 30 leaves a green band about 30 pixels tall, within 2.
		assertEquals(30, greenAt(screen.stickerViews, 100, 150), 2);

		// Pressing the draw button again hides the panel and ends drawing, so a stroke at y = 300
		// leaves no green.
		draw.performClick();
		assertFalse(screen.findViewById(R.id.noused3).isShown());
		stroke(screen.stickerViews, 300);
		assertEquals(0, greenAt(screen.stickerViews, 100, 300));
	}

	@Test
	public void penIsNeverThinnerThanTen() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("color_1", Color.GREEN).commit();
		Collage_Screen screen = CollageScreens.open(Color.RED, Color.BLUE);
		screen.findViewById(R.id.imgCollageDraw).performClick();
		((SeekBar) screen.findViewById(R.id.noused2)).setProgress(4);
		stroke(screen.stickerViews, 150);
		// Progress 4 still gives a band about 10 pixels tall, the pen's smallest width.
		assertEquals(10, greenAt(screen.stickerViews, 100, 150), 2);
	}
}
