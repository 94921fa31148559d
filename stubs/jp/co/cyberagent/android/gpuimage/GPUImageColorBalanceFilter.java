// Stands in for GPUImage's colour balance filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
	private float[] midtones;

	public void setMidtones(float[] midtones) {
		this.midtones = midtones;
	}
}
