// Stands in for GPUImage's pixelation filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePixelationFilter extends GPUImageFilter {
	private float pixel;

	public void setPixel(float pixel) {
		this.pixel = pixel;
	}
}
