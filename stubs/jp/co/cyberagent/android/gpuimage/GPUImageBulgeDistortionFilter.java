// Stands in for GPUImage's bulge distortion filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
	private float scale;

	public void setScale(float scale) {
		this.scale = scale;
	}
}
