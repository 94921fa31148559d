/*
 * Binds an array of colour strings to an adapter view: each row parses its string when bound,
 * paints it as the background of itemSelectImage and reports that int colour through select when
 * tapped.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elmeza.book.dual.photo.frames.R;

/**
 * Shows "#rrggbb" colour swatches; a tap passes the colour to onTextColorSelected.
 */
public class TextColorAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final int layoutId;
	private final String[] colours;
	final OnStickerActionListener listener;

	public TextColorAdapter(Context context, int layoutId, String[] colours, OnStickerActionListener listener) {
		inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.colours = colours;
		this.listener = listener;
	}

	void select(int color) {
		listener.onTextColorSelected(color);
	}

	public int getCount() {
		return colours.length;
	}

	/**
	 * getItem returns the colour string as given, not the parsed int.
	 */
	public Object getItem(int position) {
		return colours[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their old background and handler until both are set again below.
		if (convertView == null)
			convertView = inflater.inflate(layoutId, parent, false);
		// parseColor turns "#ff0000" into 0xFFFF0000; a string it can't parse throws
		// IllegalArgumentException while the row is being bound.
		final int color = Color.parseColor(colours[position]);
		convertView.findViewById(R.id.itemSelectImage).setBackgroundColor(color);
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				select(color);
			}
		});
		return convertView;
	}
}
