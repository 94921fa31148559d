/*
 * Turns the text typed in the editor into a fixed image sticker when confirm is pressed: it
 * rejects empty text, ends editing, snapshots the editor as a bitmap, enlarges it threefold, adds
 * it to stickerViews, centres it and closes the text dialog.
 */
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
		final String text = screen.textEditor.getText().toString();

		// Empty input only shows a toast; the dialog stays open and nothing is captured.
		if (text.length() == 0) {
			Toast.makeText(screen, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Makes the editor unfocusable so that touching it cannot bring focus back after
			// confirming.
			screen.textEditor.setFocusableInTouchMode(false);
			screen.textEditor.setFocusable(false);
			screen.textEditor.clearFocus();

			// Only submitButton gets the highlight colour. Every other tab goes back to the default
			// background.
			screen.keyboardButton.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.textureButton.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.colorButton.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.typefaceButton.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.alignButton.setBackgroundResource(R.drawable.edit_text_1_14);
			screen.submitButton.setBackgroundResource(R.color.color_main_9);

			Collage_Screen.hideKeyboard(screen, screen.textEditor);

			screen.stickerViews.setEditing(false);

			final Bitmap bmp = Collage_Screen.captureView(screen.textEditor);
			// The capture is scaled to three times its size in each direction; for example a 200
			// by 60 editor becomes a 600 by 180 sticker.
			final int width = 3 * bmp.getWidth();
			final int height = 3 * bmp.getHeight();

			final Bitmap sticker = Collage_Screen.scaleBitmap(bmp, width, height);

			final ImageSticker stick = new ImageSticker(sticker, screen.getResources());
			screen.stickerViews.addSticker(stick);
			stick.setFixed(true);
			stick.setShowBorder(true);

			// Passes the current image size, so centerSticker recomputes the layout against the same
			// dimensions after the sticker is added.
			final int[] od = {
					screen.stickerViews.getImage().getWidth(), screen.stickerViews.getImage().getHeight(),
			};

			screen.stickerViews.centerSticker(screen, true, od);

			screen.stickerViews.invalidate();

			screen.textDialog.dismiss();
		}
	}
}
