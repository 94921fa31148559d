// Stands in for GPUImage's emboss filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {
	private float intensity;

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}
}
