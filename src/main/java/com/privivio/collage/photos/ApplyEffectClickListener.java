/*
 * Captures the editor's GPU view on click and starts an ApplyFilterTask with the captured image.
 */
package com.privivio.collage.photos;

import android.view.View;

class ApplyEffectClickListener implements View.OnClickListener {
	final Edit_Screen editor;

	ApplyEffectClickListener(Edit_Screen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		try {
			new ApplyFilterTask(editor, editor.gpuImageView.capture()).execute();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
