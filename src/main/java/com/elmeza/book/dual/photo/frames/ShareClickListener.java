/*
 * Click handler for one grid cell. It starts Share_Screen with that cell's image path under the
 * extra key iimage. It then asks Creation_Screen to show its interstitial, which happens only if
 * one has loaded.
 */
package com.elmeza.book.dual.photo.frames;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener
{
final ImageListAdapter adapter;
final int position;

ShareClickListener(ImageListAdapter adapter,int position)
{
	this.adapter=adapter;
	// The position is fixed when the adapter builds the cell, so each listener always names its
	// own cell's path.
	this.position=position;
}

	@Override
	public void onClick(View view) {

		Intent shareIntent=new Intent(adapter.activity,Share_Screen.class);
		shareIntent.putExtra("iimage", adapter.imagePaths.get(position));
		adapter.activity.startActivity(shareIntent);

		//showinterstitials
		adapter.activity.showInterstitial();
	}

}
