/*
 * On click, applies a new exposure filter to the editor and requests a GPU view redraw so the
 * result shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class ExposureFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	ExposureFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.EXPOSURE));
		editor.gpuImageView.requestRender();
	}
}
