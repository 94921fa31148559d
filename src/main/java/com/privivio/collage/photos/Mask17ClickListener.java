package com.privivio.collage.photos;

import android.view.View;

class Mask17ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask17ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh KUWAHARA filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.KUWAHARA));
		editor.gpuImageView.requestRender();
	}
}
