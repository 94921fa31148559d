package com.privivio.collage.photos;

import android.view.View;

class Mask5ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask5ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh GAMMA filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.GAMMA));
		editor.gpuImageView.requestRender();
	}
}
