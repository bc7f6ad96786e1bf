/*
 * Mirrors a bitmap by building a scaling matrix and passing it to createBitmap, which returns the
 * flipped copy with filtering on. The no-argument constructor picks a horizontal flip.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class MirrorCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.MirrorCommand";
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	private int type;

	public MirrorCommand() {
		this.type = this.FLIP_HORIZONTAL;
	}

	public MirrorCommand(int type) {
		this.type = type;
	}

	@Override
	public Bitmap process(Bitmap source) {
		
		Matrix matrix = new Matrix();
		// A vertical flip negates the y scale and a horizontal flip negates the x scale. Any other
		// type value returns null instead of a bitmap, so callers must check the result.
		if (this.type == this.FLIP_VERTICAL) {
			matrix.preScale(1.0f, -1.0f);
		} else if (this.type == this.FLIP_HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return null;
		}
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);

	}

	@Override
	public String getId() {
		return this.ID;
	}

}
