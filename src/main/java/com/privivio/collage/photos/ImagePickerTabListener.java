package com.privivio.collage.photos;

import android.view.View;

import com.elmeza.book.dual.photo.frames.SwatchColors;
import com.elmeza.book.dual.photo.frames.R;

class ImagePickerTabListener implements View.OnClickListener {
	final Collage_Screen screen;

	ImagePickerTabListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Only typefaceButton is highlighted. The other five tabs are reset to the default background.
		screen.keyboardButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textureButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.typefaceButton.setBackgroundResource(R.color.color_main_9);
		screen.alignButton.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.submitButton.setBackgroundResource(R.drawable.edit_text_1_14);

		Collage_Screen.hideKeyboard(screen, screen.textEditor);

		// The image picker reuses colorGrid and extraLayout. A new ColorAdapter over
		// SwatchColors.items replaces the previous adapter on every click.
		screen.textGrid.setVisibility(View.GONE);
		screen.fontGrid.setVisibility(View.GONE);
		screen.colorGrid.setVisibility(View.VISIBLE);
		screen.extraLayout.setVisibility(View.VISIBLE);

		screen.colorAdapter = new ColorAdapter(screen, R.layout.select_image_item, SwatchColors.items, screen);

		screen.colorGrid.setAdapter(screen.colorAdapter);
	}
}
