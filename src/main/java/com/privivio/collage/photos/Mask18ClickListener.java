package com.privivio.collage.photos;

import android.view.View;

class Mask18ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask18ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh RGB_DILATION filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.RGB_DILATION));
		editor.gpuImageView.requestRender();
	}
}
