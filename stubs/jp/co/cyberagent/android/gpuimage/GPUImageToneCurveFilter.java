// Stands in for GPUImage's tone curve filter (no GL here: a kind of its own, with nothing to set).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToneCurveFilter extends GPUImageFilter {
}
