/*
 * Backs the Creation_Screen grid with a list of file paths. The screen adds paths, and each cell
 * inflates loader_item, loads its file into the image with Picasso and attaches a
 * ShareClickListener for its position.
 */
package com.elmeza.book.dual.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
	final Creation_Screen activity;
	/**
	 * Package-visible so ShareClickListener can read the path at the clicked position.
	 */
	ArrayList<String> imagePaths=new ArrayList<>();
	private LayoutInflater inflater;

	public ImageListAdapter(Creation_Screen activity,Context context) {
		this.activity=activity;
		inflater=LayoutInflater.from(context);
	}
	
	void addImagePath(String path){
		imagePaths.add(path);
	}

	public int getCount() {
		return imagePaths.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A new view is inflated on every call and convertView is not reused, so a cell never
		// carries an earlier cell's listener or image.
		convertView = inflater.inflate(R.layout.loader_item,parent, false);

		ImageView item_image=(ImageView) convertView.findViewById(R.id.itemImgLoaders);
		item_image.setOnClickListener(new ShareClickListener(this,position));
		Picasso.with(activity).load(new File(imagePaths.get(position))).into(item_image);

		return convertView;
	}
}
