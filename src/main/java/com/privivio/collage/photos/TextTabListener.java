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
		// Only textTab is highlighted. The other five tabs return to the default background.
		screen.keyboardTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.textTab.setBackgroundResource(R.color.color_main_9);
		screen.frameTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.imageTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.gravityTab.setBackgroundResource(R.drawable.edit_text_1_14);
		screen.colorTab.setBackgroundResource(R.drawable.edit_text_1_14);

		Collage_Screen.hideTextEditing(screen, screen.textField);

		// Only textGrid is shown. Its adapter is rebuilt from screen.textItems on each click, so
		// the grid shows the current list.
		screen.textGrid.setVisibility(View.VISIBLE);
		screen.fontList.setVisibility(View.GONE);
		screen.colorList.setVisibility(View.GONE);
		screen.colorPanel.setVisibility(View.GONE);

		screen.textGridAdapter = new TextGridAdapter(screen, R.layout.hello_item, screen.textItems, screen);

		screen.textGrid.setAdapter(screen.textGridAdapter);
	}
}
