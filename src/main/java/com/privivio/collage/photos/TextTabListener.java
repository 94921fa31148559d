package com.privivio.collage.photos;

import android.view.View;

import com.elmeza.book.dual.photo.frames.R;

class TextTabListener implements View.OnClickListener {
	final Collage_Screen screen;

	TextTabListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Only textureButton is highlighted. The other five tabs return to the default background.
		screen.keyboardButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textureButton.setBackgroundResource(R.color.color_main_9);
		screen.colorButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.typefaceButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.alignButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.submitButton.setBackgroundResource(R.drawable.edit_text_1_14);

		Collage_Screen.hideKeyboard(screen, screen.textEditor);

		// Only textGrid is shown. Its adapter is rebuilt from screen.items on each click, so
		// the grid shows the current list.
		screen.textGrid.setVisibility(View.VISIBLE);
		screen.fontGrid.setVisibility(View.GONE);
		screen.colorGrid.setVisibility(View.GONE);
		screen.extraLayout.setVisibility(View.GONE);

		screen.textGridAdapter = new TextGridAdapter(screen, R.layout.hello_item, screen.items, screen);

		screen.textGrid.setAdapter(screen.textGridAdapter);
	}
}
