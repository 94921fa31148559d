/*
 * Picks one setter for the given GPUImage filter in the constructor and keeps it as an
 * IntConsumer. adjust then passes each slider value through range into that setter, and canAdjust
 * tells callers whether any setter was found.
 */
package com.privivio.collage.photos;

import java.util.function.IntConsumer;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * Maps the slider's 0..100 onto the parameter of the filter it was made for. The midpoint, where
 * every new filter starts, gives a visible effect, or the neutral value for shifts (RGB, white
 * balance, exposure, colour balance). Filters without a parameter cannot be adjusted.
 */
class FilterAdjuster {
	/**
	 * Null when the filter matched none of the branches; adjust then does nothing.
	 */
	private final IntConsumer adjuster;

	/**
	 * The instanceof checks run in order and the first match wins, so a filter that is an instance
	 * of two listed classes takes the earlier branch.
	 */
	FilterAdjuster(GPUImageFilter filter) {
		if (filter instanceof GPUImageSepiaFilter) {
			adjuster = p -> ((GPUImageSepiaFilter) filter).setIntensity(range(p, 0f, 2f));
		} else if (filter instanceof GPUImageHueFilter) {
			adjuster = p -> ((GPUImageHueFilter) filter).setHue(range(p, 0f, 360f));
		} else if (filter instanceof GPUImagePixelationFilter) {
			adjuster = p -> ((GPUImagePixelationFilter) filter).setPixel(range(p, 1f, 40f));
		} else if (filter instanceof GPUImageGammaFilter) {
			adjuster = p -> ((GPUImageGammaFilter) filter).setGamma(range(p, 0f, 3f));
		} else if (filter instanceof GPUImagePosterizeFilter) {
			// The integer overload of range is used here: 50 gives (20 - 1) * 50 / 100 + 1 = 9 + 1
			// = 10 colour levels.
			adjuster = p -> ((GPUImagePosterizeFilter) filter).setColorLevels(range(p, 1, 20));
		} else if (filter instanceof GPUImageEmbossFilter) {
			adjuster = p -> ((GPUImageEmbossFilter) filter).setIntensity(range(p, 0f, 4f));
		} else if (filter instanceof GPUImageHighlightShadowFilter) {
			// One slider drives both values in opposite directions. For example, 25 gives shadows
			// 0.25 and highlights 0.75.
			adjuster = p -> {
				((GPUImageHighlightShadowFilter) filter).setShadows(range(p, 0f, 1f));
				((GPUImageHighlightShadowFilter) filter).setHighlights(range(p, 1f, 0f));
			};
		} else if (filter instanceof GPUImageRGBFilter) {
			// Only the red channel follows the slider; 50 gives 1.0.
			adjuster = p -> ((GPUImageRGBFilter) filter).setRed(range(p, 0f, 2f));
		} else if (filter instanceof GPUImageMonochromeFilter) {
			adjuster = p -> ((GPUImageMonochromeFilter) filter).setIntensity(range(p, 0f, 1f));
		} else if (filter instanceof GPUImageWhiteBalanceFilter) {
			// 50 gives 2000 + 6000 * 0.5 = 5000.
			adjuster = p -> ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(p, 2000f, 8000f));
		} else if (filter instanceof GPUImageVignetteFilter) {
			adjuster = p -> ((GPUImageVignetteFilter) filter).setVignetteStart(range(p, 0f, 1f));
		} else if (filter instanceof GPUImageGaussianBlurFilter) {
			adjuster = p -> ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(p, 0f, 1f));
		} else if (filter instanceof GPUImageKuwaharaFilter) {
			adjuster = p -> ((GPUImageKuwaharaFilter) filter).setRadius(range(p, 1, 6));
		} else if (filter instanceof GPUImageToonFilter) {
			adjuster = p -> ((GPUImageToonFilter) filter).setThreshold(range(p, 0f, 1f));
		} else if (filter instanceof GPUImageBulgeDistortionFilter) {
			adjuster = p -> ((GPUImageBulgeDistortionFilter) filter).setScale(range(p, 0f, 1f));
		} else if (filter instanceof GPUImageExposureFilter) {
			// The range is symmetric around zero, so 50 gives exposure 0 and 0 gives -2.
			adjuster = p -> ((GPUImageExposureFilter) filter).setExposure(range(p, -2f, 2f));
		} else if (filter instanceof GPUImageSwirlFilter) {
			adjuster = p -> ((GPUImageSwirlFilter) filter).setAngle(range(p, 0f, 2f));
		} else if (filter instanceof GPUImageColorBalanceFilter) {
			// Warm (towards red) above the midpoint, cool (towards blue) below it.
			adjuster = p -> ((GPUImageColorBalanceFilter) filter).setMidtones(
					new float[] { range(p, -0.5f, 0.5f), 0f, range(p, 0.5f, -0.5f) });
		} else if (filter instanceof GPUImageLevelsFilter) {
			// The black point; mid (gamma) and white point stay neutral.
			adjuster = p -> ((GPUImageLevelsFilter) filter).setMin(range(p, 0f, 0.5f), 1f, 1f);
		} else {
			// A filter of any type not matched above, such as the grayscale filter, ends up here,
			// and canAdjust returns false for it.
			adjuster = null;
		}
	}

	boolean canAdjust() {
		return adjuster != null;
	}

	/**
	 * The percentage is passed on as it is; range does not clamp it.
	 */
	void adjust(int percentage) {
		if (adjuster != null) {
			adjuster.accept(percentage);
		}
	}

	/**
	 * A linear map from 0..100 onto start..end; an end below start reverses the direction. For
	 * example, 75 over 0..2 gives 2 * 75 / 100 + 0 = 1.5. Values outside 0..100 are extrapolated.
	 */
	static float range(int percentage, float start, float end) {
		return (end - start) * percentage / 100f + start;
	}

	/**
	 * Integer division truncates: 99 over 1..6 gives 5 * 99 / 100 + 1 = 4 + 1 = 5, so 6 is reached
	 * only at 100.
	 */
	static int range(int percentage, int start, int end) {
		return (end - start) * percentage / 100 + start;
	}
}
