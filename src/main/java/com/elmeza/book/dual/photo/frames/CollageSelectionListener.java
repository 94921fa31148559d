/*
 * Handles two callbacks from the q object it was built with. The no-argument a() removes that
 * object from the activity in a fragment transaction. The three-argument a() checks how many photo
 * ids were picked and, for exactly two, starts Collage_Screen with the ids, orientations and
 * scrapbook flag as extras.
 */
package com.elmeza.book.dual.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.privivio.collage.photos.AppConfig;
import com.privivio.collage.photos.CollageConstants;
import com.privivio.collage.photos.Collage_Screen;

class CollageSelectionListener implements com.b.a.a.a.s {
	final Activity activity;
	final com.b.a.a.a.q new_fragment;

	CollageSelectionListener(Activity activity, com.b.a.a.a.q new_fragment) {
		this.activity=activity;
		this.new_fragment=new_fragment;
	}

	@Override
	public void a() {
		activity.getFragmentManager().beginTransaction().remove(new_fragment).commit();
	}

	@Override
	public void a(long[] selectedCollage, int[] selectedOrientation, boolean isScrapbook) {
		int[] frames = null;
		Intent intent = new Intent(activity,Collage_Screen.class);
		int min_select = 1;

		// Zero or one picked ids only show a toast, and nothing is started.
		if(selectedCollage.length==0 || selectedCollage.length == min_select)
			Toast.makeText(activity, "Please select 2 pictures!!!", Toast.LENGTH_LONG).show();
		else {
			if(selectedCollage.length == 2) {
				// With two ids, the collage mode is set in shared AppConfig state, and the first
				// entry of CollageConstants.twoPhotoFrames becomes the frame extra.
				AppConfig.collageMode = 1;
				frames = CollageConstants.twoPhotoFrames;
			}
			intent.putExtra("type", CollageConstants.collageType);
			intent.putExtra("frame", frames[0]);
			intent.putExtra("photo_id_list", selectedCollage);
			intent.putExtra("photo_orientation_list", selectedOrientation);
			intent.putExtra("is_scrap_book", isScrapbook);
			activity.startActivity(intent);
		}
	}
}
