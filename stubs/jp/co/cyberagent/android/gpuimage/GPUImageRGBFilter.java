// Stands in for GPUImage's RGB channel filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
	private float red;

	public void setRed(float red) {
		this.red = red;
	}
}
