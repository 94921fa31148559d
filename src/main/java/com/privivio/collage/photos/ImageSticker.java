package com.privivio.collage.photos;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A bitmap placed by a StickerState: a photo when it has a clip path (its slot's outline), else a
 * sticker.
 */
public class ImageSticker {
	private Bitmap bitmap;
	private StickerState state;
	private Path clip;
	private String path;
	private boolean fixed;
	private boolean selected;
	private boolean showBorder;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ImageSticker(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(2 * resources.getDisplayMetrics().density);
		setShadowed(true);
	}

	/**
	 * Fits the bitmap inside rect, centred on it, unclipped.
	 */
	public void setBounds(RectF rect) {
		place(rect, null);
	}

	/**
	 * With a clip, the bitmap covers the clip's bounds, centred on them; else it fits inside rect.
	 */
	void place(RectF rect, Path clip) {
		this.clip = clip;
		if (clip != null) {
			rect = new RectF();
			clip.computeBounds(rect, true);
		}
		float scaleX = rect.width() / bitmap.getWidth();
		float scaleY = rect.height() / bitmap.getHeight();
		float scale = clip != null ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
		state = new StickerState(rect.centerX(), rect.centerY(), scale > 0 ? scale : 1, 0);
	}

	public boolean contains(float x, float y) {
		if (clip != null) {
			RectF bounds = new RectF();
			clip.computeBounds(bounds, true);
			Region region = new Region();
			region.setPath(clip, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right,
					(int) bounds.bottom));
			return region.contains((int) x, (int) y);
		}
		// The point in the bitmap's own unrotated, unscaled pixels around its centre.
		double dx = x - state.getX();
		double dy = y - state.getY();
		double cos = Math.cos(-state.getAngle());
		double sin = Math.sin(-state.getAngle());
		double localX = (dx * cos - dy * sin) / state.getScale();
		double localY = (dx * sin + dy * cos) / state.getScale();
		return Math.abs(localX) <= bitmap.getWidth() / 2f
				&& Math.abs(localY) <= bitmap.getHeight() / 2f;
	}

	/**
	 * Draws it clipped to its path, scaled and rotated about its centre; highlight borders it when
	 * selected.
	 */
	void draw(Canvas canvas, boolean highlight) {
		canvas.save();
		if (clip != null) {
			canvas.clipPath(clip);
		}
		canvas.translate(state.getX(), state.getY());
		canvas.rotate((float) Math.toDegrees(state.getAngle()));
		canvas.scale(state.getScaleX(), state.getScaleY());
		float w = bitmap.getWidth() / 2f;
		float h = bitmap.getHeight() / 2f;
		canvas.drawBitmap(bitmap, -w, -h, paint);
		if (showBorder || (highlight && selected)) {
			float width = borderPaint.getStrokeWidth();
			borderPaint.setStrokeWidth(width / state.getScale());
			canvas.drawRect(-w, -h, w, h, borderPaint);
			borderPaint.setStrokeWidth(width);
		}
		canvas.restore();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public StickerState getState() {
		return state;
	}

	public void setState(StickerState state) {
		this.state = state;
	}

	/**
	 * The clip path: the outline of the photo's slot, in view pixels.
	 */
	public Path getClip() {
		return clip;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setShadowed(boolean shadowed) {
		if (shadowed) {
			paint.setShadowLayer(8, 4, 4, 0x80000000);
		} else {
			paint.clearShadowLayer();
		}
	}

	public void setShowBorder(boolean showBorder) {
		this.showBorder = showBorder;
	}
}
