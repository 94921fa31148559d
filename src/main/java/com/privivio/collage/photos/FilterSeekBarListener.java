/*
 * Turns seek bar progress into the current filter's setting through the editor's adjuster, then
 * redraws the GPU view.
 */
package com.privivio.collage.photos;

import android.widget.SeekBar;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Edit_Screen editor;

	FilterSeekBarListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// With no adjuster set, the progress value is ignored but the view still redraws.
		if (editor.filterAdjuster != null) {
			editor.filterAdjuster.adjust(progress);
		}
		editor.gpuImageView.requestRender();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
