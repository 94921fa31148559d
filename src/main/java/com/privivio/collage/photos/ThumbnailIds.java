package com.privivio.collage.photos;

import com.elmeza.book.dual.photo.frames.R;

/**
 * Thumbnails of CollageConstants.frameIds, in the same order.
 */
public class ThumbnailIds {
	public static int[] resIds = { R.drawable.thumb_frame_1, R.drawable.thumb_frame_2 };
}
