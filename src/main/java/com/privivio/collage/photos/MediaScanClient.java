/*
 * Registers a file with the media scanner: the constructor connects, the connected callback asks
 * for a scan of the file's absolute path, and completion disconnects.
 */
package com.privivio.collage.photos;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

	final Collage_Screen screen;
	private MediaScannerConnection connection;
	private String path;
	private String mimeType;

	public MediaScanClient(Collage_Screen screen, Context context, File file, String mimeType) {
		this.screen = screen;
		this.path = file.getAbsolutePath();
		// Connecting in the constructor means creating the object is enough to start the scan.
		this.connection = new MediaScannerConnection(context, this);
		connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		connection.scanFile(path, mimeType);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		connection.disconnect();
	}
}
