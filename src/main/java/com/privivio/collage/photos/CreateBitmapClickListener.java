package com.privivio.collage.photos;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

class CreateBitmapClickListener implements View.OnClickListener {
	final Collage_Screen screen;
	private final Dialog dialog;
	private final Object item;

	CreateBitmapClickListener(Collage_Screen screen, Dialog dialog, Object item) {
		this.screen = screen;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		Point point = new Point();
		point = screen.getDisplaySize();
		// The photo is loaded scaled to the display size reported by the screen.
		screen.photoBitmap = BitmapUtils.loadBitmap(screen, point.x, point.y, true,
				null, ((PhotoItem) item).getPath().toString());

		// Conversion or task start failures are only logged.
		try {
			// A null bitmap means loading failed, and nothing is saved then.
			if (screen.photoBitmap != null) {
				new ImageSaveTask(screen, Collage_Screen.convertBitmap(screen.photoBitmap,
						ProcessingMode.Aaadis))
						.execute(screen.outputPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
