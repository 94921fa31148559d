package com.privivio.collage.photos;

class TextColorListener implements yuku.ambilwarna.i {
	final Collage_Screen screen;

	TextColorListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void a(final yuku.ambilwarna.a dialog) {
	}

	@Override
	public void a(final yuku.ambilwarna.a dialog, final int color) {
		// Only the text field's colour changes. Nothing is stored on screen.
		screen.textEditor.setTextColor(color);
	}
}
