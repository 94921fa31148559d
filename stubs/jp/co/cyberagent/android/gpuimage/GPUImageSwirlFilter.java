// Stands in for GPUImage's swirl filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSwirlFilter extends GPUImageFilter {
	private float angle;

	public void setAngle(float angle) {
		this.angle = angle;
	}
}
