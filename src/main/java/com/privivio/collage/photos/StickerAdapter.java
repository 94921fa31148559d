/*
 * Binds an int array of drawable ids to an adapter view, one row per id, with the inflated layout
 * reused when the view recycles rows.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elmeza.book.dual.photo.frames.R;

/**
 * Shows sticker drawables; a tap passes the drawable id to onStickerSelected.
 */
public class StickerAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final int layoutId;
	private final int[] resIds;
	private final OnStickerActionListener listener;

	public StickerAdapter(Context context, int layoutId, int[] resIds, OnStickerActionListener listener) {
		inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.resIds = resIds;
		this.listener = listener;
	}

	public int getCount() {
		// The row count follows the array length, so an empty array shows no rows.
		return resIds.length;
	}

	public Object getItem(int position) {
		return resIds[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled convertView is reused as it is, so the image and the click listener are both set
	 * again on every call; otherwise a reused row would keep the sticker of its earlier position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(layoutId, parent, false);
		// resId is captured as a final local so the click handler sends the id of the row as it is
		// bound now, not whatever position the row holds later.
		final int resId = resIds[position];
		((ImageView) convertView.findViewById(R.id.itemSelectImage)).setImageResource(resId);
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onStickerSelected(resId);
			}
		});
		return convertView;
	}
}
