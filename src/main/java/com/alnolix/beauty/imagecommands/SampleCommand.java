package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * All constructor arguments are ignored. Output is a same-size copy of the source.
 */
public class SampleCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.SampleCommand";

	public SampleCommand(String context, int level, int param2, int param3) {
	}

	public Bitmap process(Bitmap source) {

		int mWidth = source.getWidth();
		int mHeight = source.getHeight();

		Bitmap dest = Bitmap.createBitmap(mWidth, mHeight, source.getConfig());

		Canvas canvas = new Canvas(dest);
		// A null paint draws the pixels unchanged at the top-left corner.
		canvas.drawBitmap(source, 0, 0, null);
		Paint paint = new Paint();

		return dest;
	}

	public String getId() {
		return ID;
	}
}
