package com.privivio.collage.photos;

import android.view.View;

class Mask3ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask3ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh PIXELATION filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.PIXELATION));
		editor.gpuImageView.requestRender();
	}
}
