package com.privivio.collage.photos;

import android.view.View;

class Mask4ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask4ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh GRAYSCALE filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.GRAYSCALE));
		editor.gpuImageView.requestRender();
	}
}
