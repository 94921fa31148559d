package com.privivio.collage.photos;

import android.graphics.Color;
import android.view.View;

import com.elmeza.book.dual.photo.frames.R;

class ImageOptionListener implements View.OnClickListener {

	final Collage_Screen screen;

	ImageOptionListener(Collage_Screen c) {
		screen = c;
	}

	@Override
	public void onClick(final View v) {
		// The view id doubles as an index into swatches and must stay within its bounds. One
		// swatch opens a colour picker instead of loading images.
		if (CollageConstants.swatches[v.getId()] == R.drawable.edit_text_1_12) {
			final yuku.ambilwarna.a dialog = new yuku.ambilwarna.a(screen, Color.RED, true,
					new CustomColorListener(this));
			dialog.d();
		} else {
			screen.selectedOptionRes = CollageConstants.swatches[v.getId()];
			screen.imageState.setImages(screen.loadImages(screen.imageForResource(CollageConstants.swatches[v.getId()])));
		}
	}
}
