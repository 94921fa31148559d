package com.privivio.collage.photos;

import android.view.View;

class Mask7ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask7ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh EMBOSS filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.EMBOSS));
		editor.gpuImageView.requestRender();
	}
}
