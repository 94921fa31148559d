package com.privivio.collage.photos;

import android.view.View;

class Mask16ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask16ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh DILATION filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.DILATION));
		editor.gpuImageView.requestRender();
	}
}
