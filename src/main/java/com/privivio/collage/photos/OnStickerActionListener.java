/*
 * Receives sticker, font, text colour and background colour picks, and frame picks through
 * ThumbnailSelectListener.
 */
package com.privivio.collage.photos;

public interface OnStickerActionListener extends ThumbnailSelectListener {
	void onStickerSelected(int resId);

	void onFontSelected(Object path);

	void onTextColorSelected(int color);

	void onBackgroundColorSelected(int color);
}
