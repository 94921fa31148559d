// Stands in for GPUImage's base filter (a GL shader program); the plain stand-in renders nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
