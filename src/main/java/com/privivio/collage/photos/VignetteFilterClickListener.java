/*
 * On click, applies a new vignette filter to the editor and requests a GPU view redraw so it
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class VignetteFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	VignetteFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.VIGNETTE));
		editor.gpuImageView.requestRender();
	}
}
