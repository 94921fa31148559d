package com.privivio.collage.photos;

import android.view.View;

class Mask6ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask6ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh POSTERIZE filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.POSTERIZE));
		editor.gpuImageView.requestRender();
	}
}
