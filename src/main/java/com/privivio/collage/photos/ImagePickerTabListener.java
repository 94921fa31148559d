package com.privivio.collage.photos;

import android.view.View;

import com.elmeza.book.dual.photo.frames.ImageLists;
import com.elmeza.book.dual.photo.frames.R;

class ImagePickerTabListener implements View.OnClickListener {
	final Collage_Screen screen;

	ImagePickerTabListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Only imageTab is highlighted. The other five tabs are reset to the default background.
		screen.keyboardTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.frameTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.imageTab.setBackgroundResource(R.color.color_main_9);
		screen.gravityTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorTab.setBackgroundResource(R.drawable.edit_text_1_14);

		Collage_Screen.hideTextEditing(screen, screen.textField);

		// The image picker reuses colorList and colorPanel. A new ColorAdapter over
		// ImageLists.items replaces the previous adapter on every click.
		screen.textGrid.setVisibility(View.GONE);
		screen.fontList.setVisibility(View.GONE);
		screen.colorList.setVisibility(View.VISIBLE);
		screen.colorPanel.setVisibility(View.VISIBLE);

		screen.colorAdapter = new ColorAdapter(screen, R.layout.select_image_item, ImageLists.items, screen);

		screen.colorList.setAdapter(screen.colorAdapter);
	}
}
