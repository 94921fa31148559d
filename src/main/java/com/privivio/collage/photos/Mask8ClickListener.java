package com.privivio.collage.photos;

import android.view.View;

class Mask8ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask8ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh HIGHLIGHT_SHADOW filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.HIGHLIGHT_SHADOW));
		editor.gpuImageView.requestRender();
	}
}
