/*
 * On click, applies a new bulge distortion filter to the editor and requests a GPU view redraw so
 * it shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class BulgeFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	BulgeFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.BULGE_DISTORTION));
		editor.gpuImageView.requestRender();
	}
}
