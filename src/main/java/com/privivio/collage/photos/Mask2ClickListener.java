package com.privivio.collage.photos;

import android.view.View;

class Mask2ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask2ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh HUE filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.HUE));
		editor.gpuImageView.requestRender();
	}
}
