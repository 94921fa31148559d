package com.privivio.collage.photos;

import android.view.View;

import com.elmeza.book.dual.photo.frames.SwatchColors;
import com.elmeza.book.dual.photo.frames.R;

class FrameTabListener implements View.OnClickListener {
	final Collage_Screen screen;

	FrameTabListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Only colorButton is highlighted. The other tabs return to the default background.
		screen.keyboardButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textureButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorButton.setBackgroundResource(R.color.color_main_9);
		screen.typefaceButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.alignButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.submitButton.setBackgroundResource(R.drawable.edit_text_1_14);

		Collage_Screen.hideKeyboard(screen, screen.textEditor);

		// Only fontGrid is shown. A new TextColorAdapter backed by SwatchColors.items is built on every
		// click and replaces the previous one.
		screen.textGrid.setVisibility(View.GONE);
		screen.fontGrid.setVisibility(View.VISIBLE);
		screen.colorGrid.setVisibility(View.GONE);
		screen.extraLayout.setVisibility(View.GONE);

		screen.fontAdapter = new TextColorAdapter(screen, R.layout.select_image_item, SwatchColors.items, screen);

		screen.fontGrid.setAdapter(screen.fontAdapter);
	}
}
