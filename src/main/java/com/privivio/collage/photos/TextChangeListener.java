package com.privivio.collage.photos;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the inline text field: while the text sticker placed from it is editable, it shows what
 * is typed.
 */
class TextChangeListener implements TextWatcher {
	final Collage_Screen screen;

	TextChangeListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (screen.textSticker != null && screen.textSticker.isEditable()) {
			screen.textSticker.text = s.toString();
			screen.stickerViews.invalidate();
		}
	}
}
