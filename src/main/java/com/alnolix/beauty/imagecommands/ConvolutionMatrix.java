package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A square kernel applied to R, G and B. Each channel is the weighted sum of the neighbourhood,
 * divided by Factor, plus Offset, clamped to 0..255. Alpha is kept, and neighbours beyond an edge
 * take the nearest pixel inside the image.
 */
public class ConvolutionMatrix {

	public double[][] Matrix;
	public double Factor = 1;
	public double Offset = 0;

	public ConvolutionMatrix(int size) {
		Matrix = new double[size][size];
	}

	public void applyConfig(double[][] config) {
		for (int row = 0; row < Matrix.length; row++) {
			System.arraycopy(config[row], 0, Matrix[row], 0, Matrix.length);
		}
	}

	public static Bitmap computeConvolution(Bitmap source, ConvolutionMatrix matrix) {
		int width = source.getWidth();
		int height = source.getHeight();
		int half = matrix.Matrix.length / 2;
		int[] pixels = new int[width * height];
		int[] result = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double red = 0, green = 0, blue = 0;
				for (int row = 0; row < matrix.Matrix.length; row++) {
					int ny = Math.min(height - 1, Math.max(0, y + row - half));
					for (int col = 0; col < matrix.Matrix.length; col++) {
						int nx = Math.min(width - 1, Math.max(0, x + col - half));
						int pixel = pixels[ny * width + nx];
						double weight = matrix.Matrix[row][col];
						red += Color.red(pixel) * weight;
						green += Color.green(pixel) * weight;
						blue += Color.blue(pixel) * weight;
					}
				}
				result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
						channel(red, matrix), channel(green, matrix), channel(blue, matrix));
			}
		}

		Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		dest.setPixels(result, 0, width, 0, 0, width, height);
		return dest;
	}

	private static int channel(double sum, ConvolutionMatrix matrix) {
		return Math.min(255, Math.max(0, (int) (sum / matrix.Factor + matrix.Offset)));
	}

}
