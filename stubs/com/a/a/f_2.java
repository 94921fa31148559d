// Stands in for an image-loading library's entry point; hands on to Picasso.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class f_2 {
	private final Context context;
	private String path;

	private f_2(Context context) {
		this.context = context;
	}

	public static f_2 a(Context context) {
		return new f_2(context);
	}

	public f_2 a(String path) {
		this.path = path;
		return this;
	}

	public void a(ImageView view) {
		Picasso.with(context).load(new File(path)).into(view);
	}
}
