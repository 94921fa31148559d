/*
 * On click, applies a new toon filter to the editor and requests a GPU view redraw so the result
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class ToonFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	ToonFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.TOON));
		editor.gpuImageView.requestRender();
	}
}
