// Stands in for GPUImage's grayscale filter (no GL here: a kind of its own, with nothing to set).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
