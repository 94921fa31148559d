/*
 * Binds a list of font entries to an adapter view: each row's itemHelloText gets the typeface
 * AppConfig.getTypeface loads for the entry's string form, and a tap passes the entry itself to
 * onFontSelected.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmeza.book.dual.photo.frames.R;

import java.util.List;

/**
 * Shows a sample word in each font of the list of asset paths; a tap passes the path to
 * onFontSelected.
 */
public class TextGridAdapter extends BaseAdapter {
	private final Context context;
	private final int layoutId;
	/**
	 * The list is untyped; elements are only used through toString() for the typeface and passed
	 * on unchanged to the listener.
	 */
	private final List items;
	private final OnStickerActionListener listener;

	public TextGridAdapter(Context context, int layoutId, List items, OnStickerActionListener listener) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		this.listener = listener;
	}

	public int getCount() {
		// The row count follows the list size, so an empty list shows no rows.
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		final Object path = items.get(position);
		TextView text = (TextView) convertView.findViewById(R.id.itemHelloText);
		text.setText("Hello");
		// The typeface is looked up again every time a row is bound, recycled rows included.
		text.setTypeface(AppConfig.getTypeface(context, path.toString()));
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onFontSelected(path);
			}
		});
		return convertView;
	}
}
