// Stands in for GPUImage's highlight and shadow filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
	private float shadows;
	private float highlights;

	public void setShadows(float shadows) {
		this.shadows = shadows;
	}

	public void setHighlights(float highlights) {
		this.highlights = highlights;
	}
}
