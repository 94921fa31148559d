/*
 * Shows the editor's effectsImage while a finger is held down on the view and hides it again when
 * the touch ends or is cancelled.
 */
package com.privivio.collage.photos;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ToggleVisibilityTouchListener implements View.OnTouchListener {
    final Edit_Screen editor;

    ToggleVisibilityTouchListener(Edit_Screen editor) {
        this.editor = editor;
    }

    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                editor.effectsImage.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                editor.effectsImage.setVisibility(View.INVISIBLE);
                break;
        }

        // Returning true consumes every event, so the view keeps receiving the up after the down.
        return true;
    }
}
