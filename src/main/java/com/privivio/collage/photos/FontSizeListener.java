package com.privivio.collage.photos;

import android.widget.SeekBar;

class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
	final Collage_Screen screen;

	FontSizeListener(Collage_Screen screen) {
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

		screen.spareIndex = size;

		screen.stickerViews.setTextSize(screen.spareIndex);
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}
}
