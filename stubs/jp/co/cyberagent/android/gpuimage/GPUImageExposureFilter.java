// Stands in for GPUImage's exposure filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
	private float exposure;

	public void setExposure(float exposure) {
		this.exposure = exposure;
	}
}
