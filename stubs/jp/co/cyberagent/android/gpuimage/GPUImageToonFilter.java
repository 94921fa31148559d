// Stands in for GPUImage's toon filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToonFilter extends GPUImageFilter {
	private float threshold;

	public void setThreshold(float threshold) {
		this.threshold = threshold;
	}
}
