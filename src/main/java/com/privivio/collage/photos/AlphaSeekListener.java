/*
 * Sets the text editor's background transparency from the seek bar while keeping the red, green
 * and blue of screen.backgroundColor.
 */
package com.privivio.collage.photos;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Collage_Screen screen;

	AlphaSeekListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar,
	                              final int progress,
	                              final boolean fromUser) {
		// Progress becomes the alpha channel unchanged, and the stored colour's own alpha is
		// dropped; for example progress 128 over red gives argb(128, 255, 0, 0), which is half
		// transparent.
		final int alpha = progress;
		final int red = Color.red(screen.backgroundColor);
		final int green = Color.green(screen.backgroundColor);
		final int blue = Color.blue(screen.backgroundColor);

		screen.textEditor.setBackgroundColor(Color.argb(alpha,
				red,
				green,
				blue));
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}
}
