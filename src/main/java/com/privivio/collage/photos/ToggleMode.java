/*
 * Declares two constants, Ubhais then Aaadis, with ordinals 0 and 1.
 */
package com.privivio.collage.photos;

public enum ToggleMode {
	Ubhais, Aaadis;
}
