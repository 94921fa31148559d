/*
 * On click, applies a new monochrome filter to the editor and requests a GPU view redraw so it
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class MonochromeFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	MonochromeFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.MONOCHROME));
		editor.gpuImageView.requestRender();
	}
}
