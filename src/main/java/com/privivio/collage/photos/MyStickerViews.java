/*
 * Keeps photos, stickers and text in one list, draws them over the fitted frame, and turns touches
 * into pen strokes, drags, pinch scaling or handle resizing. Both setup and setFrame or
 * setFrameBitmap must have run before anything shows, because fitFrame needs the frame image and
 * the screen size, and onDraw stops without the frame image. Taps on photos reach the tap listener
 * with a 1-based slot number, and long presses on any item reach the long-press listener.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The collage: the frame image fitted to the screen, its background, the photos clipped to their
 * slots, the stickers and text on top, and the finger drawing.
 */
public class MyStickerViews extends View {

	/** The frame image scaled to fit the screen and centred, in view pixels. */
	public final RectF frameBounds = new RectF();
	/**
	 * Holds ImageSticker and TextSticker objects. Within each drawing layer the list order is the
	 * paint order, and find searches from the end, so a later item wins a hit test.
	 */
	private final List<Object> stickers = new ArrayList<>();
	/**
	 * Each stroke keeps its own Paint, so later pen colour or width changes leave earlier strokes
	 * as drawn; the LinkedHashMap keeps them in drawing order.
	 */
	private final Map<Path, Paint> strokes = new LinkedHashMap<>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Handed to the long-press listener; onTouchEvent records every touch position in it.
	 */
	private final TouchPoint stickerListener = new TouchPoint();
	private final GestureDetector gestures;
	private Bitmap frameImage;
	private Bitmap background;
	private Bitmap handleBitmap;
	private Point screenSize;
	/**
	 * The frame's drawable id, used as the key into CollageConstants.getPaths and getPositions.
	 */
	private int frame;
	private int addedCount;
	/**
	 * When true, every touch extends a pen stroke and stickers receive no gestures.
	 */
	private boolean drawing;
	private boolean editing;
	private int penColor;
	private int penWidth = 10;
	private OnTapListener tapListener;
	private OnStickerLongPressListener longPressListener;

	// The sticker being moved, where the gesture started and how the sticker stood then.
	private Object touched;
	/**
	 * Outlives the gesture, so the handle and highlight remain after the finger lifts. A down on
	 * empty space or removeSticker clears it.
	 */
	private Object selected;
	private boolean resizing;
	private float downX;
	private float downY;
	/**
	 * The distance between the first two pointers when the second one went down.
	 */
	private float downSpacing;
	/**
	 * The touched item's state at the start of the gesture. Moves are computed from it rather than
	 * added up event by event.
	 */
	private StickerState downState;
	private Path stroke;

	public MyStickerViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The detector sees each non-drawing event before the move handling below, so a press that
		// becomes a long press or a tap also selects the item it lands on.
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public void onLongPress(MotionEvent e) {
				Object o = find(e.getX(), e.getY());
				if (o != null && longPressListener != null) {
					longPressListener.onStickerLongPress(o, stickerListener, stickers.indexOf(o));
				}
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				Object o = find(e.getX(), e.getY());
				// Only photos, meaning image stickers with a clip, report taps; other stickers and
				// text are ignored here.
				if (isPhoto(o) && tapListener != null) {
					tapListener.onSlotSelected(stickers.indexOf(o), slotOf((ImageSticker) o));
				}
				return true;
			}
		});
	}

	public void setup(int frame, Bitmap handleBitmap, Point screenSize) {
		this.frame = frame;
		this.handleBitmap = handleBitmap;
		this.screenSize = screenSize;
		fitFrame();
	}

	private void fitFrame() {
		if (frameImage == null || screenSize == null) {
			return;
		}
		// Fits and centres the frame. For example, a 1080x1920 screen and a 600x600 frame give
		// scale min(1.8, 3.2) = 1.8, so the frame spans 1080x1080 with its top at (1920 - 1080) /
		// 2 = 420.
		float scale = Math.min((float) screenSize.x / frameImage.getWidth(),
				(float) screenSize.y / frameImage.getHeight());
		float width = frameImage.getWidth() * scale;
		float height = frameImage.getHeight() * scale;
		frameBounds.set((screenSize.x - width) / 2, (screenSize.y - height) / 2,
				(screenSize.x + width) / 2, (screenSize.y + height) / 2);
	}

	public void setFrameBitmap(Bitmap frameImage) {
		this.frameImage = frameImage;
		fitFrame();
	}

	public void setFrame(Bitmap frameImage, int frame) {
		this.frame = frame;
		setFrameBitmap(frameImage);
	}

	public Bitmap getImage() {
		return frameImage;
	}

	/**
	 * The background, already masked to the frame's opaque pixels, the size of the frame image.
	 */
	public void setBackgroundImage(Bitmap background) {
		this.background = background;
		invalidate();
	}

	/** The live list of photos and stickers, in the order they were added. */
	public List<Object> getStickers() {
		return stickers;
	}

	/**
	 * A text sticker keeps its own fields, so a new state is built from them, with a scale of 0
	 * read as 1. An image sticker returns its own state object.
	 */
	public StickerState findState(Object sticker) {
		if (sticker instanceof TextSticker) {
			TextSticker text = (TextSticker) sticker;
			return new StickerState(text.getPosX(), text.getPosY(),
					text.getScaleX() == 0 ? 1 : text.getScaleX(), text.getRotation());
		}
		return ((ImageSticker) sticker).getState();
	}

	public void addSticker(Object sticker) {
		stickers.add(sticker);
	}

	/**
	 * Places the last added sticker: a photo clipped to path, covering it; else centred in rect.
	 */
	public void placeSticker(Context context, RectF rect, Path path) {
		// Needs an earlier addSticker; on an empty list, get(-1) throws.
		Object last = stickers.get(stickers.size() - 1);
		if (last instanceof TextSticker) {
			((TextSticker) last).updateBounds(context.getResources(), rect);
		} else {
			((ImageSticker) last).place(rect, path);
		}
	}

	/**
	 * Centres the last added sticker on the frame, its pixels as large as the frame image's
	 * (dims), and with fit no larger than half the frame.
	 */
	public void centerSticker(Context context, boolean fit, int[] dims) {
		ImageSticker sticker = (ImageSticker) stickers.get(stickers.size() - 1);
		// Matches one sticker pixel to one frame-image pixel: a frameBounds 1080 wide and dims[0]
		// of 600 give 1.8. With fit, a 400x200 sticker on a 1080x1080 frame is held to min(2.7,
		// 5.4) / 2 = 1.35.
		float scale = frameBounds.width() / dims[0];
		if (fit) {
			scale = Math.min(scale, Math.min(frameBounds.width() / sticker.getBitmap().getWidth(),
					frameBounds.height() / sticker.getBitmap().getHeight()) / 2);
		}
		sticker.setState(new StickerState(frameBounds.centerX(), frameBounds.centerY(), scale, 0));
	}

	/** Removes the photos, keeping the stickers. */
	public void clearPhotos() {
		// Removes each ImageSticker not marked fixed; text stickers and fixed image stickers stay.
		stickers.removeIf(o -> o instanceof ImageSticker && !((ImageSticker) o).isFixed());
	}

	public void removeSticker(Object sticker) {
		stickers.remove(sticker);
		// Dropping the selection keeps handleBounds and replaceSticker from acting on an item that
		// is no longer in the list.
		if (selected == sticker) {
			selected = null;
		}
	}

	public void replaceSticker(int resId) {
		// Only an ImageSticker selection changes. Its state is kept, so the new bitmap takes the
		// old position and scale at its own pixel size.
		if (selected instanceof ImageSticker) {
			((ImageSticker) selected).setBitmap(BitmapFactory.decodeResource(getResources(), resId));
			invalidate();
		}
	}

	public void setAddedCount(int addedCount) {
		this.addedCount = addedCount;
	}

	public int getSlotCount() {
		// If frame matches no entry of CollageConstants.frameIds, getPaths returns null and this
		// throws NullPointerException.
		return CollageConstants.getPaths(frame).length;
	}

	public void setDrawingEnabled(boolean drawing) {
		this.drawing = drawing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
		invalidate();
	}

	public void setPenColor(int penColor) {
		this.penColor = penColor;
	}

	public void setPenWidth(int penWidth) {
		this.penWidth = penWidth;
	}

	public void setOnTapListener(OnTapListener tapListener) {
		this.tapListener = tapListener;
	}

	public void setOnStickerLongPressListener(OnStickerLongPressListener longPressListener) {
		this.longPressListener = longPressListener;
	}

	private static boolean isPhoto(Object o) {
		// A clip path is what marks a photo; setBounds places a sticker without one.
		return o instanceof ImageSticker && ((ImageSticker) o).getClip() != null;
	}

	/** The topmost sticker under the point, else the topmost photo, else null. */
	private Object find(float x, float y) {
		// Pass 0 tests non-photos and pass 1 tests photos, so a sticker under the finger wins over
		// any photo, whatever the list order.
		for (int pass = 0; pass < 2; pass++) {
			for (int i = stickers.size() - 1; i >= 0; i--) {
				Object o = stickers.get(i);
				if (isPhoto(o) == (pass == 1) && (o instanceof TextSticker
						? ((TextSticker) o).contains(x, y) : ((ImageSticker) o).contains(x, y))) {
					return o;
				}
			}
		}
		return null;
	}

	/** The 1-based slot whose centre is nearest to the centre of the photo's clip. */
	private int slotOf(ImageSticker photo) {
		RectF clip = new RectF();
		photo.getClip().computeBounds(clip, true);
		// Maps the clip centre from view pixels back to frame-image pixels. For example,
		// frameBounds left 0 and width 1080 over a 600-wide image give scale 1.8, so a clip centre
		// at x = 283.5 maps to 157.5, which is frame_1's first slot centre (30 + 285) / 2.
		float scale = frameBounds.width() / frameImage.getWidth();
		float x = (clip.centerX() - frameBounds.left) / scale;
		float y = (clip.centerY() - frameBounds.top) / scale;
		float[][] centres = new CollageConstants().getPositions(frame);
		int slot = 0;
		// The comparison is strict, so on a tie the lower index is kept.
		for (int i = 1; i < centres.length; i++) {
			if (Math.hypot(centres[i][0] - x, centres[i][1] - y)
					< Math.hypot(centres[slot][0] - x, centres[slot][1] - y)) {
				slot = i;
			}
		}
		return slot + 1;
	}

	/** Where the resize handle (handleBitmap) sits: the selected sticker's lower right corner. */
	private RectF handleBounds() {
		// There is no handle for photos, text or no selection, or while not editing.
		if (!editing || handleBitmap == null || !(selected instanceof ImageSticker) || isPhoto(selected)) {
			return null;
		}
		ImageSticker sticker = (ImageSticker) selected;
		StickerState s = sticker.getState();
		// The offset ignores the angle. For example, a 200x100 bitmap at scale 1.5 centred at
		// (500, 500) puts the handle's centre at (650, 575).
		float x = s.getX() + sticker.getBitmap().getWidth() * s.getScale() / 2;
		float y = s.getY() + sticker.getBitmap().getHeight() * s.getScale() / 2;
		return new RectF(x - handleBitmap.getWidth() / 2f, y - handleBitmap.getHeight() / 2f,
				x + handleBitmap.getWidth() / 2f, y + handleBitmap.getHeight() / 2f);
	}

	private void move(Object o, StickerState state) {
		if (o instanceof TextSticker) {
			((TextSticker) o).applyState(state);
		} else {
			((ImageSticker) o).setState(state);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Recorded before any branch, so the long-press listener always has the latest position.
		stickerListener.setTouch(x, y);
		if (drawing) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				stroke = new Path();
				stroke.moveTo(x, y);
				Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
				pen.setStyle(Paint.Style.STROKE);
				pen.setStrokeCap(Paint.Cap.ROUND);
				pen.setStrokeJoin(Paint.Join.ROUND);
				pen.setColor(penColor);
				pen.setStrokeWidth(penWidth);
				strokes.put(stroke, pen);
			} else if (stroke != null) {
				stroke.lineTo(x, y);
			}
			invalidate();
			return true;
		}
		gestures.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			RectF handle = handleBounds();
			// The handle is tested before find, so a press on it resizes the current selection
			// even when another item lies underneath.
			resizing = handle != null && handle.contains(x, y);
			touched = resizing ? selected : find(x, y);
			if (selected instanceof ImageSticker) {
				((ImageSticker) selected).setSelected(false);
			}
			selected = touched;
			if (selected instanceof ImageSticker) {
				((ImageSticker) selected).setSelected(true);
			}
			// Editing follows the hit, so a touch on empty space hides the handle and the
			// highlight.
			editing = selected != null;
			downX = x;
			downY = y;
			downState = touched == null ? null : findState(touched);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The pinch baseline. downState is read again so that scaling starts from where the
			// one-finger drag left the item.
			downSpacing = (float) Math.hypot(event.getX(0) - event.getX(1),
					event.getY(0) - event.getY(1));
			downState = touched == null ? null : findState(touched);
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched == null) {
				break;
			}
			// Each value comes from downState: a drag moves the centre by x - downX since the
			// press. With two pointers, the scale follows the spacing ratio and the centre stays
			// put, so spacing 200 grown to 300 turns scale 1 into 1.5. The angle is never changed
			// here.
			float scale = downState.getScale();
			float centreX = downState.getX() + x - downX;
			float centreY = downState.getY() + y - downY;
			if (event.getPointerCount() > 1 && downSpacing > 0) {
				scale *= Math.hypot(event.getX(0) - event.getX(1),
						event.getY(0) - event.getY(1)) / downSpacing;
				centreX = downState.getX();
				centreY = downState.getY();
			} else if (resizing) {
				// Scales by the finger's distance from the centre now compared with at the press:
				// pressed 100 px away and now 150 px away multiplies the scale by 1.5.
				scale *= Math.hypot(x - downState.getX(), y - downState.getY())
						/ Math.hypot(downX - downState.getX(), downY - downState.getY());
				centreX = downState.getX();
				centreY = downState.getY();
			}
			move(touched, new StickerState(centreX, centreY, scale, downState.getAngle()));
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			// The gesture ends; a new touch starts the next one from where the sticker stands.
			touched = null;
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a frame image is set, not even the strokes.
		if (frameImage == null) {
			return;
		}
		canvas.drawBitmap(frameImage, null, frameBounds, paint);
		if (background != null) {
			// The background is stretched to frameBounds as well, so it lines up only when its
			// aspect matches the frame image.
			canvas.drawBitmap(background, null, frameBounds, paint);
		}
		// Photos get a pass of their own, so every sticker and text item paints above every photo
		// whatever the list order.
		for (Object o : stickers) {
			if (isPhoto(o)) {
				((ImageSticker) o).draw(canvas, false);
			}
		}
		for (Object o : stickers) {
			if (o instanceof TextSticker) {
				((TextSticker) o).draw(canvas, new Rect(0, 0, getWidth(), getHeight()));
			} else if (!isPhoto(o)) {
				((ImageSticker) o).draw(canvas, editing);
			}
		}
		RectF handle = handleBounds();
		if (handle != null) {
			canvas.drawBitmap(handleBitmap, handle.left, handle.top, paint);
		}
		// Pen strokes paint last, above the stickers and the handle.
		for (Map.Entry<Path, Paint> entry : strokes.entrySet()) {
			canvas.drawPath(entry.getKey(), entry.getValue());
		}
	}
}
