package com.privivio.collage.photos;

public interface OnTapListener {
	/**
	 * A tap on the photo at position in the view's list, lying in slot (1-based) of the frame.
	 */
	void onSlotSelected(int position, int slot);
}
