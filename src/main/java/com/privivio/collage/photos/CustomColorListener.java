package com.privivio.collage.photos;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

class CustomColorListener implements OnAmbilWarnaListener {
	final ImageOptionListener parent;

	CustomColorListener(ImageOptionListener imageOptionListener) {
		parent = imageOptionListener;
	}

	@Override
	public void onCancel(final AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(final AmbilWarnaDialog dialog, final int color) {
		// A picked colour replaces the images as a swatch would, but textureResId keeps its
		// previous value.
		parent.screen.stickerViews.setBackgroundImage(parent.screen.addShadow(parent.screen.fillWithColor(color)));
	}
}
