package com.privivio.collage.photos;

class CustomColorListener implements yuku.ambilwarna.i {
	final ImageOptionListener parent;

	CustomColorListener(ImageOptionListener imageOptionListener) {
		parent = imageOptionListener;
	}

	@Override
	public void a(final yuku.ambilwarna.a dialog) {
	}

	@Override
	public void a(final yuku.ambilwarna.a dialog, final int color) {
		// A picked colour replaces the images as a swatch would, but textureResId keeps its
		// previous value.
		parent.screen.stickerViews.setImages(parent.screen.blurBitmap(parent.screen.fillWithColor(color)));
	}
}
