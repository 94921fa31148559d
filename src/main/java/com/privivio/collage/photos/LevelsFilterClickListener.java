package com.privivio.collage.photos;

import android.view.View;

class LevelsFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	LevelsFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Each click creates a fresh LEVELS_FILTER_MIN filter, then asks the GPU view to redraw.
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.LEVELS_FILTER_MIN));
		editor.gpuImageView.requestRender();
	}
}
