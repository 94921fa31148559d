package com.privivio.collage.photos;

/** Receives the path of the saved effect image. */
public interface ResultCallback {
	void returnSavePath(String path);
}
