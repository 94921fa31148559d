/*
 * Turns a FilterType into a newly built GPUImage filter. Every call returns a new object, so
 * tuning one filter leaves filters made earlier unchanged.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.elmeza.book.dual.photo.frames.R;

import jp.co.cyberagent.android.gpuimage.*;

public class FilterTools {

	/** A new filter of the given kind, with its default settings. */
	public static GPUImageFilter createFilter(Context context, FilterType type) {
		// A null type throws NullPointerException at the switch.
		switch (type) {
		case SEPIA: return new GPUImageSepiaFilter();
		case HUE: return new GPUImageHueFilter();
		case PIXELATION: return new GPUImagePixelationFilter();
		case GRAYSCALE: return new GPUImageGrayscaleFilter();
		case GAMMA: return new GPUImageGammaFilter();
		case POSTERIZE: return new GPUImagePosterizeFilter();
		case EMBOSS: return new GPUImageEmbossFilter();
		case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter();
		case RGB: return new GPUImageRGBFilter();
		case MONOCHROME: return new GPUImageMonochromeFilter();
		case WHITE_BALANCE: return new GPUImageWhiteBalanceFilter();
		case VIGNETTE: return new GPUImageVignetteFilter();
		case TONE_CURVE: return new GPUImageToneCurveFilter();
		// The lookup filter needs a second image. The lookup_amatorka drawable is decoded from
		// resources on every call, so the context is used only in this case.
		case LOOKUP_AMATORKA:
			GPUImageLookupFilter lookup = new GPUImageLookupFilter();
			lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
			return lookup;
		case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
		case DILATION: return new GPUImageDilationFilter();
		case KUWAHARA: return new GPUImageKuwaharaFilter();
		case RGB_DILATION: return new GPUImageRGBDilationFilter();
		case TOON: return new GPUImageToonFilter();
		case BULGE_DISTORTION: return new GPUImageBulgeDistortionFilter();
		case EXPOSURE: return new GPUImageExposureFilter();
		case SWIRL: return new GPUImageSwirlFilter();
		case FALSE_COLOR: return new GPUImageFalseColorFilter();
		case COLOR_BALANCE: return new GPUImageColorBalanceFilter();
		// LEVELS_FILTER_MIN and any constant without its own case share the default, so a newly
		// added FilterType yields a levels filter until it is given a case.
		case LEVELS_FILTER_MIN:
		default: return new GPUImageLevelsFilter();
		}
	}
}
