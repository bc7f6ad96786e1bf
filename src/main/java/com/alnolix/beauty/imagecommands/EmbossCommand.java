/*
 * Embosses a bitmap with a fixed 3x3 convolution kernel whose nine weights sum to 1, run with a
 * Factor of 1 and an Offset of 0.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;

public class EmbossCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.EmbossCommand";

	private double[][] config = new double[][] { 
			{ -2, -1, 0 }, 
			{ -1, 1, 1 },
			{ 0, 1, 2 } };

	@Override
	public Bitmap process(Bitmap source) {
		// A new matrix is built on every call, so no kernel state carries over between images.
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
