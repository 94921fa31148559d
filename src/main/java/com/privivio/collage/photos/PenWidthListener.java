/*
 * Turns seek-bar moves into the screen's pen width: each progress change is clamped, stored in the
 * screen's penWidth field, then pushed to stickerViews.
 */
package com.privivio.collage.photos;

import android.widget.SeekBar;

class PenWidthListener implements SeekBar.OnSeekBarChangeListener {
	final Collage_Screen screen;

	PenWidthListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar,
			final int progress,
			final boolean fromUser) {
		// Progress below 10 is raised to 10 (progress 4 gives size 10). Higher values pass through
		// unchanged.
		int size = progress;
		if (size < 10) {
			size = 10;
		}

		screen.penWidth = size;

		// The stored field is passed rather than size, so the view always gets the same value the
		// screen keeps.
		screen.stickerViews.setPenWidth(screen.penWidth);
	}

	/**
	 * Only progress changes matter, so the start and end of a drag do nothing.
	 */
	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}
}
