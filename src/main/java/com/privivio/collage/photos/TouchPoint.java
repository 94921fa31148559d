package com.privivio.collage.photos;

/**
 * The collage view's last touch point, in view pixels.
 */
public class TouchPoint {
	private float touchX;
	private float touchY;

	void setTouch(float x, float y) {
		touchX = x;
		touchY = y;
	}

	public float getTouchX() {
		return touchX;
	}

	public float getTouchY() {
		return touchY;
	}
}
