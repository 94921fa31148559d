/*
 * Holds one collage element's position, bitmap and hit bounds, and draws the bitmap at its x, y
 * with antialiasing.
 */
package com.privivio.collage.photos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CollageItem  {
	

	public float x,y;
	public Bitmap bitmap;
	public int kind;
	private Paint paint = new Paint();
	public RectF bounds;
	public boolean selected;
	
	public Boolean containsPoint(final float x, final float y)
	{
	    // bounds must be assigned first; nothing here derives it from x, y or the bitmap.
	    return (bounds.contains(x,y));
	}
	
	public void draw(final Canvas c)
	{
	    paint.setAntiAlias(true);

	    c.save();
	    c.drawBitmap(bitmap, x, y, paint);
	    c.restore();               
	}
	

	

	

}
