package com.privivio.collage.photos;

/**
 * Where a sticker is: its centre (x, y) in view pixels, its scale and its angle in radians.
 */
public class StickerState {
	private final float x;
	private final float y;
	private final float scale;
	private final float angle;

	public StickerState(float x, float y, float scale, float angle) {
		this.x = x;
		this.y = y;
		this.scale = scale;
		this.angle = angle;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScale() {
		return scale;
	}

	public float getScaleX() {
		return scale;
	}

	public float getScaleY() {
		return scale;
	}

	public float getAngle() {
		return angle;
	}
}
