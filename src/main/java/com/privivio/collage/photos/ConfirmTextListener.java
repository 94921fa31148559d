package com.privivio.collage.photos;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.elmeza.book.dual.photo.frames.R;

class ConfirmTextListener implements View.OnClickListener {
	final Collage_Screen screen;

	ConfirmTextListener(Collage_Screen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(final View v) {
		final String text = screen.textField.getText().toString();

		// Empty input only shows a toast. The dialog stays open and no sticker is added.
		if (text.length() == 0) {
			Toast.makeText(screen, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			screen.textField.setFocusableInTouchMode(false);
			screen.textField.setFocusable(false);
			screen.textField.clearFocus();

			// Only colorTab gets the highlight colour. Every other tab goes back to the default
			// background.
			screen.keyboardTab.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.textTab.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.frameTab.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.imageTab.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.gravityTab.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.colorTab.setBackgroundResource(R.color.color_main_9);

			Collage_Screen.hideTextEditing(screen, screen.textField);

			screen.imageState.setEditing(false);

			// The text field is rendered to a bitmap, then scaled threefold before becoming a
			// sticker (120x40 becomes 360x120).
			final Bitmap bmp = Collage_Screen.textToBitmap(screen.textField);
			final int width = 3 * bmp.getWidth();
			final int height = 3 * bmp.getHeight();

			final Bitmap sticker = Collage_Screen.scaleBitmap(bmp, width, height);

			final ImageSticker stick = new ImageSticker(sticker, screen.getResources());
			screen.imageState.addSticker(stick);
			stick.setFixed(false);
			stick.setShowBorder(true);

			// Passes the current image size, so resize recomputes the layout against the same
			// dimensions after the sticker is added.
			final int[] od = {
					screen.imageState.getImage().getWidth(), screen.imageState.getImage().getHeight(),
			};

			screen.imageState.resize(screen, true, od);

			screen.imageState.invalidate();

			screen.textDialog.dismiss();
		}
	}
}
