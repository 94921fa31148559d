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
	ArrayList imagePaths=new ArrayList();
	private LayoutInflater inflater;

	public ImageListAdapter(Creation_Screen activity,Context c) {
		this.activity=activity;
		inflater=LayoutInflater.from(c);
	}
	
	void addImagePath(String path){
		imagePaths.add(path);
	}

	public int getCount() {
		return imagePaths.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		convertView = inflater.inflate(R.layout.loader_item,parent, false);

		ImageView item_image=(ImageView) convertView.findViewById(R.id.itemImgLoaders);
		item_image.setOnClickListener(new ShareClickListener(this,position));
		Picasso.with(activity).load(new File((String) imagePaths.get(position))).into(item_image);

		return convertView;
	}
}
