/*
 * Holds one text overlay for the collage: its string, color, font and text size, plus a position,
 * scale and rotation that define a screen rectangle used for drawing and hit testing. updateBounds
 * and applyState both go through transform helpers that return false and change nothing when the
 * new bounds are rejected. draw rotates the canvas around the rectangle's center and paints the
 * text from its bottom-left corner.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public class TextSticker {

	public String text;
	public String tag;
	public int color;
	private Context context;
	private boolean firstLayout;

	/**
	 * Bit flags; with only bit 1 set, the LOCK_Y bit (2) is clear, so applyState uses one uniform
	 * scale.
	 */
	private int flags = 1;
	private static final int LOCK_Y = 2;

	private int boxWidth;
	private int boxHeight;

	private float left;
	private float top;
	private float right;
	private float bottom;

	private float posX;
	private float posY;
	private float scaleX;
	private float scaleY;
	private float rotation;
	private float textSize = 30f;

	private String fontPath = null;
	private Paint paint = new Paint();
	private int screenWidth;
	private int screenHeight;
	private int defaultSize = 150;
	private boolean fixed;
	private boolean selected;
	private boolean editable;

	public TextSticker(String text, String fontPath, final int textSize,
			int color, String textTag, Resources resources, Context context) {
		this.setFontPath(fontPath);
		this.color = color;
		this.text = text;
		this.firstLayout = true;
		this.context = context;
		this.tag = textTag;
		this.textSize = textSize;
		updateScreenSize(resources);
	}

	private void updateScreenSize(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Width is the longer display side in landscape and the shorter in portrait, so the margin
		// limits follow the current orientation; height takes the other side.
		screenWidth = (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? Math
				.max(metrics.widthPixels, metrics.heightPixels) : Math.min(
				metrics.widthPixels, metrics.heightPixels);
		screenHeight = (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? Math
				.min(metrics.widthPixels, metrics.heightPixels) : Math.max(
				metrics.widthPixels, metrics.heightPixels);
	}

	private boolean applyTransform(float posx, float posy, float scalex,
			float scaley, float angle) {
		// boxWidth / 2 is integer division, so an odd width of 101 gives 50 before scaling.
		float boundWidth = boxWidth / 2 * scalex;
		float boundHeight = boxHeight / 2 * scaley;

		float boundLeft = posx - boundWidth;
		float boundTop = posy - boundHeight;

		float boundRight = posx + boundWidth;
		float boundBottom = posy + boundHeight;

		// Reject positions that would leave less than 100px of the text on screen
		if (boundLeft > screenWidth - 100f || boundRight < 100f
				|| boundTop > screenHeight - 100f
				|| boundBottom < 100f)
			return false;

		posX = posx;
		posY = posy;
		scaleX = scalex;
		scaleY = scaley;
		rotation = angle;
		left = boundLeft;
		top = boundTop;
		// Font size scales with scaleX, falling back to scaleY and then to 1 when a scale is zero;
		// a text size of 30 at scale 2 gives 60.
		getPaint().setTextSize(
				textSize * (scaleX == 0 ? (scaleY == 0 ? 1f : scaleY) : scaleX));
		// The right edge comes from the measured text width, not the box, so hit testing follows
		// the rendered string.
		right = left + getPaint().measureText(text);
		bottom = boundBottom;
		return true;
	}

	private boolean applyTransformRect(float posx, float posy, float scalex,
			float scaley, float angle, float leftf, float rightf, float topf,
			float bottomf) {
		float boundWidth = boxWidth / 2 * scalex;
		float boundHeight = boxHeight / 2 * scaley;

		// An all-zero rectangle means the bounds are derived from position and scale
		if (leftf == 0 && rightf == 0 && topf == 0 && bottomf == 0) {
			leftf = posx - boundWidth;
			topf = posy - boundHeight;
			rightf = posx + boundWidth;
			bottomf = posy + boundHeight;
		}

		// Checked after the fallback, so explicit and derived bounds face the same margin test.
		if (leftf > screenWidth - 100f || rightf < 100f
				|| topf > screenHeight - 100f || bottomf < 100f)
			return false;

		posX = posx;
		posY = posy;
		scaleX = scalex;
		scaleY = scaley;
		rotation = angle;
		left = leftf;
		top = topf;
		getPaint().setTextSize(
				textSize * (scaleX == 0 ? (scaleY == 0 ? 1f : scaleY) : scaleX));
		right = left + getPaint().measureText(text);
		bottom = bottomf;

		// Unlike applyTransform, this path also refreshes the color and typeface on the paint.
		getPaint().setColor(color);
		getPaint().setTypeface(AppConfig.getTypeface(context, getFontPath()));
		return true;
	}

	public float getPosX() {
		return posX;
	}

	/**
	 * Lays the text out in a new bounding box after a size or orientation change, taking the box
	 * edges as its rectangle whenever any of them is non-zero.
	 */
	public void updateBounds(Resources resources, RectF bounds) {

		updateScreenSize(resources);

		float posx;
		float posy = bounds.centerY();
		posx = bounds.centerX();

		boxWidth = (int) bounds.width();
		boxHeight = (int) bounds.height();

		if (firstLayout) {
			firstLayout = false;
		} else {
			// On later layouts, text pushed past a 100 px margin is pulled back to it.
			if (right < 100f)
				posx = 100f;
			else if (left > screenWidth - 100f)
				posx = screenWidth - 100f;
			if (bottom < 100f)
				posy = 100f;
			else if (top > screenHeight - 100f)
				posy = screenHeight - 100f;
		}
		// Zero scales and angle reset rotation, and the font size falls back to textSize times 1.
		applyTransformRect(posx, posy, 0f, 0f, 0f, bounds.left, bounds.right,
				bounds.top, bounds.bottom);
	}

	public void draw(Canvas canvas, Rect bounds) {
		canvas.save();
		canvas.clipRect(bounds);
		// Rotation pivots on the rectangle's center; it is stored in radians and converted to
		// degrees for Canvas.rotate.
		float tempTextX = (left + right) / 2;
		float tempTextY = (top + bottom) / 2;
		getPaint().setColor(color);
		// right is measured again so it matches the current text before drawing.
		right = left + getPaint().measureText(text);
		canvas.translate(tempTextX, tempTextY);
		canvas.rotate(rotation * 180 / (float) Math.PI);
		canvas.translate(-tempTextX, -tempTextY);
		canvas.drawText(text, left, bottom, getPaint());
		canvas.restore();
	}

	public void setFontPath(String fontPath) {
		this.fontPath = fontPath;
		getPaint().setTypeface(AppConfig.getTypeface(context, fontPath));
	}

	public void setSelected(boolean selected) {
		this.selected = selected;

	}

	/**
	 * Tests the unrotated rectangle, so a rotated sticker is hit-tested by its axis-aligned box.
	 */
	public boolean contains(float x, float y) {
		if (x >= left && x <= right && y >= top && y <= bottom)
			return true;
		return false;
	}

	/**
	 * With LOCK_Y set, the x and y scales are taken separately; otherwise state.getScale() is used
	 * for both.
	 */
	public boolean applyState(StickerState state) {
		return applyTransform(state.getX(), state.getY(),
				(flags & LOCK_Y) != 0 ? state.getScaleX() : state.getScale(),
				(flags & LOCK_Y) != 0 ? state.getScaleY() : state.getScale(), state.getAngle());
	}

	public float getPosY() {
		return posY;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;

	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public Paint getPaint() {
		return paint;
	}

	public String getFontPath() {
		return fontPath;
	}

}
