/*
 * Fills a container with square frame thumbnails, one per entry in thumbnailIds, each carrying its
 * index as view id and a click listener that reports to the given ThumbnailSelectListener.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmeza.book.dual.photo.frames.R;

import java.util.ArrayList;

public class ThumbnailPopulator {

	public static ArrayList imageIds = new ArrayList();

	public static int[] thumbnailIds = null;
	public static int[] thumbnailResIds = null;

	public static void populateThumbnails(Context context, LinearLayout thumbnailContainer,
			ThumbnailSelectListener thumbnailSelectListener,
			int selectedThumbnail) {
		// Side length comes from the size_main_3 dimension, which getDimension returns already
		// converted to pixels.
		final int sizePixels = (int) context.getResources().getDimension(
				R.dimen.size_main_3);

		if (thumbnailContainer != null) {
			thumbnailContainer.removeAllViewsInLayout();
		}

		// Only collage mode 1 loads the arrays here; in any other mode both must be set
		// beforehand, with thumbnailResIds at least as long as thumbnailIds.
		if (AppConfig.collageMode == 1) {
			ThumbnailPopulator.thumbnailIds = CollageConstants.frameIds;
			ThumbnailPopulator.thumbnailResIds = ThumbnailIds.resIds;
		}

		for (int i = 0; i < thumbnailIds.length; i++) {
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					sizePixels, sizePixels);
			layout.setMargins(5, 5, 5, 5);
			final ImageView thumbnailView = new ImageView(context);
			thumbnailView.setLayoutParams(layout);
			thumbnailView.setImageResource(thumbnailResIds[i]);
			// Ids run from 0 to length minus 1, matching positions in thumbnailIds.
			thumbnailView.setId(i);

			thumbnailView.setOnClickListener(new ThumbnailClickListener(
					thumbnailSelectListener, thumbnailView));

			thumbnailContainer.addView(thumbnailView);
		}
	}
}
