// Stands in for a photo-picker library's picker fragment: the media store's images in a grid.
package com.b.a.a.a;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class q extends Fragment {
	public boolean l;
	private boolean scrapbook;
	private s listener;
	private final List<Long> ids = new ArrayList<>();
	private final List<Integer> orientations = new ArrayList<>();
	private final List<String> paths = new ArrayList<>();
	private final List<Integer> selected = new ArrayList<>();
	private Bitmap[] thumbs;

	public void a(s listener) {
		this.listener = listener;
	}

	public void a(boolean scrapbook) {
		this.scrapbook = scrapbook;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Context context = getActivity();
		ids.clear();
		paths.clear();
		orientations.clear();
		selected.clear();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", "_data", "orientation" }, null, null, null);
		while (cursor != null && cursor.moveToNext()) {
			ids.add(cursor.getLong(0));
			paths.add(cursor.getString(1));
			orientations.add(cursor.getInt(2));
		}
		if (cursor != null)
			cursor.close();
		thumbs = new Bitmap[paths.size()];

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		root.setClickable(true);
		LinearLayout bar = new LinearLayout(context);
		Button close = new Button(context);
		close.setText("Close");
		close.setOnClickListener(v -> listener.a());
		Button done = new Button(context);
		done.setText("Done");
		done.setOnClickListener(v -> {
			long[] chosenIds = new long[selected.size()];
			int[] chosenOrientations = new int[selected.size()];
			for (int n = 0; n < chosenIds.length; n++) {
				chosenIds[n] = ids.get(selected.get(n));
				chosenOrientations[n] = orientations.get(selected.get(n));
			}
			listener.a(chosenIds, chosenOrientations, scrapbook);
		});
		bar.addView(close);
		bar.addView(done);
		final GridView grid = new GridView(context);
		grid.setNumColumns(3);
		final BaseAdapter adapter = new BaseAdapter() {
			public int getCount() {
				return paths.size();
			}

			public Object getItem(int position) {
				return paths.get(position);
			}

			public long getItemId(int position) {
				return ids.get(position);
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
				int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 200;
				view.setLayoutParams(new GridView.LayoutParams(size, size));
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if (thumbs[position] == null)
					thumbs[position] = decode(paths.get(position), size);
				view.setImageBitmap(thumbs[position]);
				view.setRotation(orientations.get(position));
				boolean on = selected.contains(position);
				view.setPadding(on ? 12 : 2, on ? 12 : 2, on ? 12 : 2, on ? 12 : 2);
				view.setBackgroundColor(on ? Color.CYAN : Color.TRANSPARENT);
				return view;
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener((parent, view, position, id) -> {
			// The app's frames hold two photos: a third tap changes nothing.
			if (!selected.remove((Integer) position) && selected.size() < 2)
				selected.add(position);
			adapter.notifyDataSetChanged();
		});
		root.addView(bar);
		root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return root;
	}

	static Bitmap decode(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
