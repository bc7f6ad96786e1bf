/*
 * Copies a bitmap: process creates an empty bitmap with the source's size and config, then draws
 * the source onto it at the origin with no paint.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class SampleCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.SampleCommand";

	/**
	 * All four constructor arguments are ignored, so every instance behaves the same.
	 */
	public SampleCommand(String context, int level, int param2, int param3) {
	}

	public Bitmap process(Bitmap source) {

		Bitmap dest = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
				source.getConfig());

		Canvas canvas = new Canvas(dest);
		canvas.drawBitmap(source, 0, 0, null);

		return dest;
	}

	public String getId() {
		return ID;
	}
}
