/*
 * Maps a tapped thumbnail to a frame: the stored view's id indexes
 * ThumbnailPopulator.thumbnailIds, and that entry goes to onFrameSelected.
 */
package com.privivio.collage.photos;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
	private final ThumbnailSelectListener listener;
	private final View view;

	ThumbnailClickListener(ThumbnailSelectListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	/**
	 * The id is read from the view given at construction, not from the clicked view v.
	 */
	@Override
	public void onClick(View v) {
		// The view id is the thumbnail's index in thumbnailIds.
		listener.onFrameSelected(ThumbnailPopulator.thumbnailIds[view.getId()]);
	}
}
