// Stands in for GPUImage's levels filter; no GL here, so it only keeps the levels set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLevelsFilter extends GPUImageFilter {
	private float min, mid, max;

	public void setMin(float min, float mid, float max) {
		this.min = min;
		this.mid = mid;
		this.max = max;
	}
}
