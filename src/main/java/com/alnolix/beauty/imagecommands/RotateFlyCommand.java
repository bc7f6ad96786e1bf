/*
 * Rotates a bitmap by an angle in degrees that is fixed when the command is built. The rotation
 * matrix is passed to createBitmap with filtering on.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateFlyCommand implements ImageProcessingCommand {

	float rotationdegree;
	private static final String ID = "com.creatiosoft.imagecommands.RotateFlyCommand";

	public RotateFlyCommand(float rotationdegree) {
		this.rotationdegree = rotationdegree;
	}

	@Override
	public Bitmap process(Bitmap source) {
		
		Matrix matrix = new Matrix();
		// The whole source area is passed on, so every pixel goes through the rotation.
		matrix.postRotate(rotationdegree);
		
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	@Override
	public String getId() {
		return this.ID;
	}

}
