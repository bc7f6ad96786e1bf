/*
 * Blurs a bitmap with a centre-weighted 3x3 convolution kernel whose weights sum to 16, paired
 * with a Factor of 16.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;

public class GaussianBlurCommand implements ImageProcessingCommand {

	private static final String ID = "com.creatiosoft.imagecommands.GaussianBlurCommand";

	private double[][] GaussianBlurConfig = new double[][] { { 1, 2, 1 },
			{ 2, 4, 2 }, { 1, 2, 1 } };

	@Override
	public Bitmap process(Bitmap source) {
		// Each call builds its own matrix and sets it up fully before computeConvolution runs, so
		// calls share no state.
		ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);

		convMatrix.applyConfig(this.GaussianBlurConfig);
		convMatrix.Factor = 16;
		convMatrix.Offset = 0f;

		return ConvolutionMatrix.computeConvolution(source, convMatrix);
	}

	@Override
	public final String getId() {
		return this.ID;
	}

}
