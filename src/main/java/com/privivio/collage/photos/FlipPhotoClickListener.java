/*
 * On click, closes the dialog, decodes the chosen sticker's image scaled to the display size,
 * flips it with ToggleMode.Aaadis and saves the result through a SaveFlippedPhotoTask.
 */
package com.privivio.collage.photos;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

class FlipPhotoClickListener implements View.OnClickListener {
	final Collage_Screen screen;
	private final Dialog dialog;
	private final Object item;

	FlipPhotoClickListener(Collage_Screen screen, Dialog dialog, Object item) {
		this.screen = screen;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		Point point = screen.getDisplaySize();
		// The item must be an ImageSticker; the decoded bitmap is kept on the screen as
		// pendingBitmap.
		screen.pendingBitmap = BitmapUtils.decodeSampled(screen, point.x, point.y, true,
				null, ((ImageSticker) item).getPath());

		try {
			if (screen.pendingBitmap != null) {
				new SaveFlippedPhotoTask(screen, Collage_Screen.flipBitmap(screen.pendingBitmap,
						ToggleMode.Aaadis))
						.execute(screen.currentImagePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
