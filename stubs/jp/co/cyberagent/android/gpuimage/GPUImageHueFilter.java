// Stands in for GPUImage's hue rotation filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
	private float hue;

	public void setHue(float hue) {
		this.hue = hue;
	}
}
