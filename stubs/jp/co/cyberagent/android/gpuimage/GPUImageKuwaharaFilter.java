// Stands in for GPUImage's Kuwahara filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageKuwaharaFilter extends GPUImageFilter {
	private int radius;

	public void setRadius(int radius) {
		this.radius = radius;
	}
}
