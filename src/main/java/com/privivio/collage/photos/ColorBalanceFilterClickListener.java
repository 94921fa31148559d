/*
 * On click, applies a new color balance filter to the editor and requests a GPU view redraw so it
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class ColorBalanceFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	ColorBalanceFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.COLOR_BALANCE));
		editor.gpuImageView.requestRender();
	}
}
