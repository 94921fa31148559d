package com.privivio.collage.photos;

import android.view.View;

import com.elmeza.book.dual.photo.frames.ImageLists;
import com.elmeza.book.dual.photo.frames.R;

class FrameTabListener implements View.OnClickListener {
	final Collage_Screen screen;

	FrameTabListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		// Only frameTab is highlighted. The other tabs return to the default background.
		screen.keyboardTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.frameTab.setBackgroundResource(R.color.color_main_9);
		screen.imageTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.gravityTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorTab.setBackgroundResource(R.drawable.edit_text_1_14);

		Collage_Screen.hideTextEditing(screen, screen.textField);

		// Only fontList is shown. A new FontAdapter backed by ImageLists.items is built on every
		// click and replaces the previous one.
		screen.textGrid.setVisibility(View.GONE);
		screen.fontList.setVisibility(View.VISIBLE);
		screen.colorList.setVisibility(View.GONE);
		screen.colorPanel.setVisibility(View.GONE);

		screen.fontAdapter = new FontAdapter(screen, R.layout.select_image_item, ImageLists.items, screen);

		screen.fontList.setAdapter(screen.fontAdapter);
	}
}
