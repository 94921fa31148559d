package com.privivio.collage.photos;

import android.view.View;

class Mask1ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask1ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh SEPIA filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.SEPIA));
		editor.gpuImageView.requestRender();
	}
}
