package com.elmeza.book.dual.photo.frames;

/**
 * Sticker drawables, one array per set.
 */
public class StickerSets {
	public static final int[][] ITEMS = { { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3 } };
}
