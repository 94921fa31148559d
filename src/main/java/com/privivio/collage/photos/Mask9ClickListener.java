package com.privivio.collage.photos;

import android.view.View;

class Mask9ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask9ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh RGB filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.RGB));
		editor.gpuImageView.requestRender();
	}
}
