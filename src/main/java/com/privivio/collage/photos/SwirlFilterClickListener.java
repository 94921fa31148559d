/*
 * On click, applies a new swirl filter to the editor and requests a GPU view redraw so it shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class SwirlFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	SwirlFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.SWIRL));
		editor.gpuImageView.requestRender();
	}
}
