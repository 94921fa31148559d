package com.privivio.collage.photos;

public interface OnButtonClickListener {
	void onStickerLongPress(Object sticker, StickerListener listener, int position);
}
