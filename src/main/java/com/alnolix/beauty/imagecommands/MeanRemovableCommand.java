/*
 * Runs a 3x3 convolution with a centre weight of 9 and all eight neighbours at -1, so the weights
 * sum to 1, with a Factor of 1 and an Offset of 0.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;

public class MeanRemovableCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.MeanRemovableCommand";

	private double[][] config = new double[][] { { -1, -1, -1 },
			{ -1, 9, -1 }, { -1, -1, -1 } };

	@Override
	public Bitmap process(Bitmap source) {
		// The config goes onto a new matrix on each call, before the convolution reads it.
		ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);

		convMatrix.applyConfig(config);
		convMatrix.Factor = 1;
		convMatrix.Offset = 0f;

		return ConvolutionMatrix.computeConvolution(source, convMatrix);
	}

	@Override
	public String getId() {
		return this.ID;
	}

}
