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
	this.position=position;
}

	@Override
	public void onClick(View view) {

		Intent share_screen=new Intent(adapter.activity,Share_Screen.class);
		share_screen.putExtra("iimage", (String)adapter.imagePaths.get(position));
		adapter.activity.startActivity(share_screen);

		//showinterstitials
		adapter.activity.showInterstitial();
	}

}
