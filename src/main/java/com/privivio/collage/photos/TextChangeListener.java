package com.privivio.collage.photos;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the inline text field. The text is read only when it is committed (FocusLossListener),
 * so a change needs no action.
 */
class TextChangeListener implements TextWatcher {
	TextChangeListener(Collage_Screen screen) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
