// Stands in for GPUImage's Gaussian blur filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
	private float blurSize;

	public void setBlurSize(float blurSize) {
		this.blurSize = blurSize;
	}
}
