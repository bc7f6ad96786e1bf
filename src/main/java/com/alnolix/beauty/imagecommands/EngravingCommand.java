/*
 * Engraves a bitmap with a 3x3 convolution that pairs a -2 top-left weight with a +2 centre
 * weight, so the weights sum to 0.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;

public class EngravingCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.EngravingCommand";

	private double[][] config = new double[][] { 
			{ -2, 0, 0 },
			{ 0, 2, 0 }, 
			{ 0, 0, 0 } };

	@Override
	public Bitmap process(Bitmap source) {
		ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);

		// Kernel, Factor and Offset are all set on the new matrix before computeConvolution reads
		// them.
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
