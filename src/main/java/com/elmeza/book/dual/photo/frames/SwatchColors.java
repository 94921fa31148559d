package com.elmeza.book.dual.photo.frames;

/**
 * Swatches of the text dialog. "#123123" opens the picker for text and clears the background;
 * "#f2f1f0" opens the picker for the background.
 */
public class SwatchColors {
	public static final String[] items = { "#123123", "#f2f1f0", "#ffffff", "#000000", "#ff0000",
			"#00ff00", "#0000ff", "#ffff00", "#ff00ff", "#00ffff" };
}
