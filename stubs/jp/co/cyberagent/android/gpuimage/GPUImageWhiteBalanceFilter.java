// Stands in for GPUImage's white balance filter; no GL here, so it only keeps the value set on it.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
	private float temperature;

	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}
}
