// Stands in for GPUImage's posterize filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePosterizeFilter extends GPUImageFilter {
	private int colorLevels;

	public void setColorLevels(int colorLevels) {
		this.colorLevels = colorLevels;
	}
}
