package com.privivio.collage.photos;

import android.view.View;

class Mask15ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask15ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh GAUSSIAN_BLUR filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.GAUSSIAN_BLUR));
		editor.gpuImageView.requestRender();
	}
}
