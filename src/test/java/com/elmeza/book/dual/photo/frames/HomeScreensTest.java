/*
 * Robolectric tests that drive the app's screens: splash to home, the photo picker opened from
 * Start, the creations list, sharing, the exit flow, the storage-permission dialog and several
 * public helpers. Each test builds real activities, clicks their views and checks the intents
 * recorded on the shadow activity. Photo files come from TestPhotos. idle() runs queued
 * main-looper work, which fragment changes and dialog buttons need before their results can be
 * checked.
 */
package com.elmeza.book.dual.photo.frames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.privivio.collage.photos.CollageConstants;
import com.privivio.collage.photos.CollageItem;
import com.privivio.collage.photos.Collage_Screen;
import com.privivio.collage.photos.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * NATIVE graphics mode draws real pixels, which the pixel checks in the share and helper tests
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest {

	/**
	 * Runs every task queued on the main looper, so work posted by a click finishes before the
	 * next assertion.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The home screen, with the storage permission request it starts on creation taken off the started list. */
	private static Slash_Screen home() {
		Slash_Screen home = Robolectric.buildActivity(Slash_Screen.class).setup().get();
		shadowOf(home).getNextStartedActivity();
		return home;
	}

	/** Opens the picker from the home screen's Start and returns its root view. */
	private static ViewGroup openPicker(Slash_Screen home) {
		// idle runs the work the click queued before the fragment is looked up.
		home.findViewById(R.id.slashStart).performClick();
		idle();
		return (ViewGroup) FragmentUtils.getCollageFragment(home).getView();
	}

	private static void pick(ViewGroup picker, int... positions) {
		// The picker root's child 1 is the photo grid; pickerButton reads child 0 as the row of
		// buttons.
		GridView grid = (GridView) picker.getChildAt(1);
		// The view is passed as null and the position doubles as the row id; picks are made in the
		// order given.
		for (int position : positions)
			grid.performItemClick(null, position, position);
	}

	private static View pickerButton(ViewGroup picker, int index) {
		return ((ViewGroup) picker.getChildAt(0)).getChildAt(index);
	}

	@Test
	public void splashStartOpensHome() {
		Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
		splash.findViewById(R.id.imgSplashStart).performClick();
		assertEquals(Slash_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Start must also finish the splash, so back from home doesn't return to it.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void twoPickedPhotosOpenTheCollageInTheFirstTwoPhotoFrame() throws Exception {
		TestPhotos.camera("a.jpg", Color.RED);
		TestPhotos.camera("b.jpg", Color.GREEN);
		TestPhotos.camera("c.jpg", Color.BLUE);
		Slash_Screen home = home();
		ViewGroup picker = openPicker(home);
		assertEquals(3, ((GridView) picker.getChildAt(1)).getAdapter().getCount());
		// The test expects positions 2 then 0 to give the id array {3, 1}, one orientation per
		// pick, and the first two-photo frame as the frame extra.
		pick(picker, 2, 0);
		// Button 1 confirms the picks; button 0 closes the picker, as closingThePickerRemovesIt
		// shows.
		pickerButton(picker, 1).performClick();

		Intent collage = shadowOf(home).getNextStartedActivity();
		assertEquals(Collage_Screen.class.getName(), collage.getComponent().getClassName());
		assertArrayEquals(new long[] { 3, 1 }, collage.getLongArrayExtra("photo_id_list"));
		assertEquals(2, collage.getIntArrayExtra("photo_orientation_list").length);
		assertEquals(CollageConstants.twoPhotoFrames[0], collage.getIntExtra("frame", 0));
	}

	@Test
	public void tooFewPhotosAskForTwoAndStay() throws Exception {
		TestPhotos.camera("a.jpg", Color.RED);
		TestPhotos.camera("b.jpg", Color.GREEN);
		Slash_Screen home = home();
		ViewGroup picker = openPicker(home);
		pickerButton(picker, 1).performClick();
		// Confirming with nothing picked shows this toast and starts nothing.
		assertEquals("Please select 2 pictures!!!", ShadowToast.getTextOfLatestToast());
		// Positions 1, 0, 0 are picked and still nothing starts, so tapping position 0 twice must
		// not count as two picks.
		pick(picker, 1, 0, 0);
		pickerButton(picker, 1).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
	}

	@Test
	public void closingThePickerRemovesIt() throws Exception {
		Slash_Screen home = home();
		pickerButton(openPicker(home), 0).performClick();
		idle();
		// The fragment lookup returns null only after idle lets the removal run.
		assertNull(FragmentUtils.getCollageFragment(home));
	}

	@Test
	public void creationsListTheSavedImagesAndShareTheTappedOne() throws Exception {
		// Two images in the PhotoFrames folder on external storage; the creations grid must list
		// both.
		File saved = TestPhotos.write(new File(Environment.getExternalStorageDirectory() + "/PhotoFrames/1.jpg"), Color.RED);
		TestPhotos.write(new File(saved.getParent(), "2.jpg"), Color.BLUE);
		Creation_Screen creations = Robolectric.buildActivity(Creation_Screen.class).setup().get();
		GridView grid = creations.findViewById(R.id.itemSelectPictureGv);
		assertEquals(2, grid.getAdapter().getCount());

		// getView is called directly so the test doesn't depend on the grid laying out its
		// children.
		View item = grid.getAdapter().getView(1, null, grid);
		item.findViewById(R.id.itemImgLoaders).performClick();
		Intent share = shadowOf(creations).getNextStartedActivity();
		assertEquals(Share_Screen.class.getName(), share.getComponent().getClassName());
		// The expected path is read from the adapter's own list, so the check holds whatever order
		// the adapter keeps the files in.
		assertEquals(((ImageListAdapter) grid.getAdapter()).imagePaths.get(1), share.getStringExtra("iimage"));
	}

	@Test
	public void creationsWithoutASaveFolderListNothing() {
		// No files are written, so a missing folder must give an empty grid rather than a crash.
		Creation_Screen creations = Robolectric.buildActivity(Creation_Screen.class).setup().get();
		assertEquals(0, ((GridView) creations.findViewById(R.id.itemSelectPictureGv)).getAdapter().getCount());
	}

	@Test
	public void backWhileOnlineOpensTheExitScreen() {
		// Robolectric's default connectivity reports an active network, so back takes the online
		// path.
		Slash_Screen home = home();
		home.onBackPressed();
		Intent exit = shadowOf(home).getNextStartedActivity();
		assertEquals(Exit_Screen.class.getName(), exit.getComponent().getClassName());
		assertTrue(home.isFinishing());

		// The exit screen is built from the intent home started, then a second instance checks the
		// close button on its own.
		Exit_Screen exitScreen = Robolectric.buildActivity(Exit_Screen.class, exit).setup().get();
		exitScreen.findViewById(R.id.imgAdsHome).performClick();
		assertEquals(Slash_Screen.class.getName(), shadowOf(exitScreen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exitScreen.isFinishing());
		Exit_Screen closing = Robolectric.buildActivity(Exit_Screen.class).setup().get();
		closing.findViewById(R.id.imgAdsClose).performClick();
		assertTrue(closing.isFinishing());
	}

	@Test
	public void backWhileOfflineAsksAndYesEnds() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the home screen takes the offline path and asks before leaving.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Slash_Screen home = home();
		home.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Exit ?", shadowOf(ask).getMessage().toString());
		// While the dialog is open nothing has been started.
		assertNull(shadowOf(home).getNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void refusedStoragePermissionShowsTheDialogWhoseOkAsksAgain() {
		Slash_Screen home = home();
		// The write-storage permission is requested as the home screen is created.
		String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, asked);

		// A denial for request code 1 shows the dialog; its OK button dismisses it and then
		// requests READ_EXTERNAL_STORAGE.
		home.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_DENIED });
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnOk).performClick();
		assertFalse(dialog.isShowing());
		assertArrayEquals(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
				shadowOf(home).getLastRequestedPermission().requestedPermissions);

		// A second denial shows the dialog again; Later only dismisses it.
		home.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_DENIED });
		Dialog later = ShadowDialog.getLatestDialog();
		later.findViewById(R.id.btnLater).performClick();
		assertFalse(later.isShowing());
		// A grant shows no new dialog, so the latest dialog is still the dismissed one.
		home.onRequestPermissionsResult(1, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shareScreenShowsTheImageAndSharesIt() throws Exception {
		File image = TestPhotos.write(new File(Environment.getExternalStorageDirectory() + "/PhotoFrames/s.jpg"), Color.BLUE);
		Share_Screen share = Robolectric.buildActivity(Share_Screen.class,
				new Intent().putExtra("iimage", image.getPath())).setup().get();
		ImageView shown = share.findViewById(R.id.imgShareImage);
		// The image isn't shown yet when setup returns, so the loop polls up to 50 times, sleeping
		// 20 ms and advancing the main looper 100 ms each time, until a BitmapDrawable appears.
		for (int i = 0; i < 50 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		// The centre pixel is checked with margins (blue above 200, red below 50) rather than for
		// an exact value, which allows for JPEG encoding.
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);

		share.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent inside the chooser must carry the file's Uri as its stream.
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void publicHelpersKeepWorking() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The test expects 4 for the arguments 4 and 8f.
		assertEquals(4, MemoryUtils.calculateSampleSize(context, 4, 8f));

		String external = Environment.getExternalStorageDirectory().getAbsolutePath();
		assertEquals(external + "/PhotoFrames/", SaveImageUtils.getSaveDirectory(context));
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "//PhotoFrames/",
				SaveImageUtils.getPreferredDirectory(context, false, false, true));
		// Once a custom directory is set in preferences, getSaveDirectory returns it with a
		// trailing slash, so "/custom" becomes "/custom/".
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("save_image_directory_custom", "/custom").commit();
		assertEquals("/custom/", SaveImageUtils.getSaveDirectory(context));
		assertEquals("/custom/", SaveImageUtils.getPreferredDirectory(context, false, true, false));
		File custom = new File(external, "custom");
		custom.mkdirs();
		// With a custom directory that exists, getPreferredDirectory returns it even when all
		// three flags are false.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("save_image_directory_custom", custom.getPath()).commit();
		assertEquals(custom + "/", SaveImageUtils.getPreferredDirectory(context, false, false, false));

		File dir = new File(external, "tree");
		TestPhotos.write(new File(dir, "sub/x.jpg"), Color.RED);
		// deleteDirectory removes nested contents and returns true; called again on the missing
		// directory it returns false.
		assertTrue(FileUtils.deleteDirectory(dir.getPath()));
		assertFalse(dir.exists());
		assertFalse(FileUtils.deleteDirectory(dir.getPath()));

		CollageItem item = new CollageItem();
		item.bounds = new RectF(10, 10, 20, 20);
		// Bounds span 10 to 20 on both axes, so (15, 15) is inside and (25, 15) is not.
		assertTrue(item.containsPoint(15, 15));
		assertFalse(item.containsPoint(25, 15));
		item.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		item.bitmap.eraseColor(Color.RED);
		item.x = 5;
		item.y = 6;
		Bitmap canvas = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
		// The test expects the bitmap's top-left corner at (x, y): a 4 by 4 red bitmap at (5, 6)
		// covers pixels 5 to 8 across and 6 to 9 down, so (6, 7) is red and (4, 7), just left of
		// it, stays transparent.
		item.draw(new Canvas(canvas));
		assertEquals(Color.RED, canvas.getPixel(6, 7));
		assertEquals(0, canvas.getPixel(4, 7));
	}
}
