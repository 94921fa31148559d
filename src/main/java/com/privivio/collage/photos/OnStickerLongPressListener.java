/*
 * Receives a long-pressed sticker object together with a TouchPoint and an int position.
 */
package com.privivio.collage.photos;

public interface OnStickerLongPressListener {
	void onStickerLongPress(Object sticker, TouchPoint listener, int position);
}
