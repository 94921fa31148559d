package com.privivio.collage.photos;

import android.content.Context;

/**
 * The swatches of TextColorAdapter; a tap passes the colour to onBackgroundColorSelected.
 */
public class ColorAdapter extends TextColorAdapter {
	public ColorAdapter(Context context, int layoutId, String[] colours, OnStickerActionListener listener) {
		super(context, layoutId, colours, listener);
	}

	@Override
	void select(int color) {
		listener.onBackgroundColorSelected(color);
	}
}
