// Stands in for GPUImage's gamma filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
	private float gamma;

	public void setGamma(float gamma) {
		this.gamma = gamma;
	}
}
