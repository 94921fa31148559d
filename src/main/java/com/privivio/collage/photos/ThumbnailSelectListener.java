/*
 * Receives the frame value chosen from a thumbnail.
 */
package com.privivio.collage.photos;

public interface ThumbnailSelectListener {
	void onFrameSelected(int frame);
}
