/*
 * Shows the image whose file path arrives in the "iimage" extra and, when the share button is
 * tapped, offers that file to other apps through the system chooser as a JPEG stream.
 */
package com.elmeza.book.dual.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class Share_Screen extends Activity {

	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_screen);
		// The path is kept in a field because the click listener reads it again when building the
		// share intent.
		imagePath = getIntent().getStringExtra("iimage");
		Picasso.with(this).load(new File(imagePath)).into((ImageView) findViewById(R.id.imgShareImage));

		findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
	}
}
