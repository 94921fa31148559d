package com.privivio.collage.photos;

class BackgroundColorListener implements yuku.ambilwarna.i {
	final Collage_Screen screen;

	BackgroundColorListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final yuku.ambilwarna.a dialog) {
	}

	@Override
	public void a(final yuku.ambilwarna.a dialog, final int color) {
		// Stored on screen first so AlphaSeekListener can rebuild this colour with a new alpha.
		screen.backgroundColor = color;
		screen.textEditor.setBackgroundColor(color);
	}
}
