package com.privivio.collage.photos;

import android.graphics.Color;
import android.view.View;

import com.elmeza.book.dual.photo.frames.R;

import yuku.ambilwarna.AmbilWarnaDialog;

class ImageOptionListener implements View.OnClickListener {

	final Collage_Screen screen;

	ImageOptionListener(Collage_Screen c) {
		screen = c;
	}

	@Override
	public void onClick(final View v) {
		// The view id doubles as an index into FRAME_DRAWABLES and must stay within its bounds. One
		// swatch opens a colour picker instead of loading images.
		if (CollageConstants.FRAME_DRAWABLES[v.getId()] == R.drawable.edit_text_1_12) {
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(screen, Color.RED, true,
					new CustomColorListener(this));
			dialog.show();
		} else {
			screen.textureResId = CollageConstants.FRAME_DRAWABLES[v.getId()];
			screen.stickerViews.setBackgroundImage(screen.addShadow(screen.maskDrawable(CollageConstants.FRAME_DRAWABLES[v.getId()])));
		}
	}
}
