// Stands in for GPUImage's vignette filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageVignetteFilter extends GPUImageFilter {
	private float vignetteStart;

	public void setVignetteStart(float vignetteStart) {
		this.vignetteStart = vignetteStart;
	}
}
