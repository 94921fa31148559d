/*
 * On click, applies a new false color filter to the editor and requests a GPU view redraw so it
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class FalseColorFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	FalseColorFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.FALSE_COLOR));
		editor.gpuImageView.requestRender();
	}
}
