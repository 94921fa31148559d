/*
 * On click, applies a new tone curve filter to the editor and requests a GPU view redraw so it
 * shows.
 */
package com.privivio.collage.photos;

import android.view.View;

class ToneCurveFilterClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	ToneCurveFilterClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.applyFilter(FilterTools.createFilter(editor, FilterType.TONE_CURVE));
		editor.gpuImageView.requestRender();
	}
}
