/*
 * Robolectric checks of the image commands by their output pixels. They cover the four kernel
 * commands on a 3x3 picture, MirrorCommand's two axes and its rejection of other codes,
 * RotateFlyCommand's new box, and SampleCommand against EmptyCommand. quadrants builds a fresh
 * 20x10 bitmap for each command that needs one.
 */
package com.alnolix.beauty.imagecommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCommandsTest {
	private static final int TOP_LEFT = Color.RED, TOP_RIGHT = Color.GREEN, BOTTOM_LEFT = Color.BLUE,
			BOTTOM_RIGHT = Color.YELLOW;

	/** 20x10, one colour a quadrant. */
	private static Bitmap quadrants() {
		Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 20; x++) {
				// Each quadrant is 10x5, so (2,2) lies top-left, (17,7) bottom-right and (2,7)
				// bottom-left.
				bitmap.setPixel(x, y, y < 5 ? (x < 10 ? TOP_LEFT : TOP_RIGHT) : (x < 10 ? BOTTOM_LEFT : BOTTOM_RIGHT));
			}
		}
		return bitmap;
	}

	@Test
	public void kernelCommandsConvolveByTheirOwnKernels() {
		// 3x3 black but a grey 100 centre; the bottom-right corner is half transparent.
		Bitmap source = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLACK);
		source.setPixel(1, 1, Color.rgb(100, 100, 100));
		source.setPixel(2, 2, Color.argb(0x80, 0, 0, 0));

		// Centre, top edge and top-left corner; beyond the edge, the nearest pixel counts.
		Object[][] expected = { { new EmbossCommand(), 100, 100, 200 },
				{ new EngravingCommand(), 200, 0, 0 },
				{ new GaussianBlurCommand(), 25, 12, 6 },
				{ new MeanRemovableCommand(), 255, 0, 0 } };
		// Each row gives the grey level expected at the centre, the top edge and the top-left
		// corner. Every command must also keep the 0x80 alpha of pixel (2,2), whatever its kernel
		// does to the colour.
		for (Object[] row : expected) {
			Bitmap result = ((ImageProcessingCommand) row[0]).process(source);
			String name = row[0].getClass().getSimpleName();
			assertEquals(name, Color.rgb((Integer) row[1], (Integer) row[1], (Integer) row[1]), result.getPixel(1, 1));
			assertEquals(name, Color.rgb((Integer) row[2], (Integer) row[2], (Integer) row[2]), result.getPixel(1, 0));
			assertEquals(name, Color.rgb((Integer) row[3], (Integer) row[3], (Integer) row[3]), result.getPixel(0, 0));
			assertEquals(name, 0x80, Color.alpha(result.getPixel(2, 2)));
		}
	}

	@Test
	public void mirrorFlipsEitherAxisAndRejectsOtherTypes() {
		// The no-argument MirrorCommand must act as FLIP_HORIZONTAL: after left and right swap,
		// (2,2) shows TOP_RIGHT and (17,7) shows BOTTOM_LEFT.
		Bitmap left = new MirrorCommand().process(quadrants());
		assertEquals(TOP_RIGHT, left.getPixel(2, 2));
		assertEquals(BOTTOM_LEFT, left.getPixel(17, 7));
		assertEquals(TOP_RIGHT, new MirrorCommand(MirrorCommand.FLIP_HORIZONTAL).process(quadrants()).getPixel(2, 2));

		Bitmap top = new MirrorCommand(MirrorCommand.FLIP_VERTICAL).process(quadrants());
		assertEquals(BOTTOM_LEFT, top.getPixel(2, 2));
		assertEquals(TOP_RIGHT, top.getPixel(17, 7));

		// Any type other than the two flip constants gives null rather than a bitmap.
		assertNull(new MirrorCommand(0).process(quadrants()));
	}

	@Test
	public void rotateGivesTheRotatedBox() {
		Bitmap rotated = new RotateFlyCommand(90).process(quadrants());

		// Width and height swap. The asserted pixels fit a clockwise quarter turn, where source
		// (x,y) lands at (9-y, x): source (2,2) lands at (7,2), and source (17,7) lands at (2,17).
		assertEquals(10, rotated.getWidth());
		assertEquals(20, rotated.getHeight());
		assertEquals(TOP_LEFT, rotated.getPixel(7, 2));
		assertEquals(BOTTOM_RIGHT, rotated.getPixel(2, 17));
	}

	@Test
	public void sampleCopiesAndEmptyKeepsTheSource() {
		Bitmap source = quadrants();

		Bitmap copy = new SampleCommand(null, 0, 0, 0).process(source);
		// SampleCommand must return a distinct bitmap with identical pixels, while EmptyCommand
		// returns its very argument.
		assertNotSame(source, copy);
		assertTrue(source.sameAs(copy));
		assertSame(source, new EmptyCommand().process(source));
	}
}
