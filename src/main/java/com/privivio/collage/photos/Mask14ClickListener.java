package com.privivio.collage.photos;

import android.view.View;

class Mask14ClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	Mask14ClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh LOOKUP_AMATORKA filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.LOOKUP_AMATORKA));
		editor.gpuImageView.requestRender();
	}
}
