package com.privivio.collage.photos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elmeza.book.dual.photo.frames.FragmentUtils;
import com.elmeza.book.dual.photo.frames.Slash_Screen;
import com.elmeza.book.dual.photo.frames.TestPhotos;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

/** Opens the collage editor on photos made for a test, as the home screen's picker opens it. */
public class CollageScreens {

	/** Writes one camera photo per colour, picks them all in the home screen's picker listener and starts the editor. */
	public static Collage_Screen open(int... colors) throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		long[] ids = new long[colors.length];
		for (int i = 0; i < colors.length; i++) {
			TestPhotos.camera("photo" + i + ".jpg", colors[i]);
			ids[i] = i + 1;
		}
		Slash_Screen home = Robolectric.buildActivity(Slash_Screen.class).setup().get();
		FragmentUtils.createSelectionListener(home, null).a(ids, new int[colors.length], false);
		Intent started;
		do {
			started = shadowOf(home).getNextStartedActivity();
		} while (!started.getComponent().getClassName().equals(Collage_Screen.class.getName()));
		Collage_Screen screen = Robolectric.buildActivity(Collage_Screen.class, started).setup().get();
		idle();
		return screen;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
