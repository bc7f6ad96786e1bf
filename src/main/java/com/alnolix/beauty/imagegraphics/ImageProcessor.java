/*
 * Runs one ImageProcessingCommand on a bitmap as an AsyncTask. The listener's onProcessStart fires
 * on the main thread first, and command.process then runs on a worker thread. Its returned bitmap
 * goes to onProcessEnd, back on the main thread. Each instance can execute only once.
 */
package com.alnolix.beauty.imagegraphics;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.alnolix.beauty.imagecommands.ImageProcessingCommand;

/**
 * Runs one command on a bitmap off the main thread, bracketed by the listener's callbacks.
 */
public class ImageProcessor extends AsyncTask<Void, Void, Bitmap> {

	private final ImageProcessorListener listener;
	private final ImageProcessingCommand command;
	private final Bitmap source;

	public ImageProcessor(ImageProcessorListener listener,
			ImageProcessingCommand command, Bitmap source) {
		this.listener = listener;
		this.command = command;
		this.source = source;
	}

	@Override
	protected void onPreExecute() {
		listener.onProcessStart();
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return command.process(source);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		listener.onProcessEnd(result);
	}

}
