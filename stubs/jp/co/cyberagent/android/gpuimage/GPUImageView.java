// Stands in for GPUImage's GL view: shows the set image unfiltered, scaled to fit, in the given ratio.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Unlike GPUImage's GL view, this stub only stores the filter, so the image shows unfiltered and
 * capture() copies the set bitmap rather than reading back the filtered view.
 */
public class GPUImageView extends FrameLayout {
	private final ImageView imageView;
	private GPUImageFilter filter;
	private Bitmap image;
	private float ratio;

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		if (ratio > 0 && width > 0 && height > 0) {
			if (width / ratio <= height) {
				height = Math.round(width / ratio);
			} else {
				width = Math.round(height * ratio);
			}
			widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
		requestRender();
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
		imageView.setImageBitmap(bitmap);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
		requestLayout();
	}

	public void requestRender() {
		imageView.invalidate();
	}

	public void a() {
		requestRender();
	}

	public Bitmap capture() throws InterruptedException {
		return image.copy(image.getConfig(), false);
	}
}
