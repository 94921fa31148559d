// Stands in for GPUImage's monochrome filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMonochromeFilter extends GPUImageFilter {
	private float intensity;

	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}
}
