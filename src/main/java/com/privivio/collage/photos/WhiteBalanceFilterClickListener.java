/*
 * On click, applies a new white balance filter to the editor and requests a GPU view redraw so it
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class WhiteBalanceFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	WhiteBalanceFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.WHITE_BALANCE));
		editor.gpuImageView.requestRender();
	}
}
