package com.privivio.collage.photos;

import com.elmeza.book.dual.photo.frames.R;

/**
 * The frames (each one is its drawable id) with their photo slots, and the background swatches.
 */
public class CollageConstants {

	public static int collageType = 1;
	public static int[] twoPhotoFrames = { R.drawable.frame_1, R.drawable.frame_2 };
	public static int[] frameIds = twoPhotoFrames;
	public static int[] FRAME_DRAWABLES = { R.drawable.texture_1, R.drawable.texture_2,
			R.drawable.texture_3, R.drawable.edit_text_1_12 };

	// Slot outlines of each frame of frameIds, in the 600x600 frame image's pixels.
	private static final float[][][][] PATHS = {
			{ rect(30, 30, 285, 570), rect(315, 30, 570, 570) },
			{ rect(30, 30, 570, 285), rect(30, 315, 570, 570) } };

	private static float[][] rect(float left, float top, float right, float bottom) {
		return new float[][] { { left, top }, { right, top }, { right, bottom }, { left, bottom } };
	}

	public static float[][][] getPaths(int frame) {
		for (int i = 0; i < frameIds.length; i++) {
			if (frameIds[i] == frame) {
				return PATHS[i];
			}
		}
		return null;
	}

	/**
	 * Each slot's centre: the mean of its outline's corners.
	 */
	public float[][] getPositions(int frame) {
		float[][][] paths = getPaths(frame);
		float[][] positions = new float[paths.length][2];
		for (int i = 0; i < paths.length; i++) {
			for (float[] corner : paths[i]) {
				positions[i][0] += corner[0] / paths[i].length;
				positions[i][1] += corner[1] / paths[i].length;
			}
		}
		return positions;
	}
}
