/*
 * Robolectric tests of ModelImages, which shows one ViewFlipper child per entry of
 * Utils.modelArray. Arrows and horizontal flings step between children without wrapping. A double
 * tap hands the shown model's bitmap to Home through SharingFinal_Image and finishes the screen.
 */
package com.alnolix.beauty.makeupapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.alnolix.beauty.R;
import com.alnolix.beauty.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModelImagesTest {
	private final ModelImages models = Robolectric.buildActivity(ModelImages.class).setup().get();
	private final ViewFlipper flipper = models.findViewById(R.id.view_flipper);

	private void send(int action, long time, float x) {
		// Every event shares down time 0 and a y of 200, so a sequence reads as one gesture whose
		// timing comes from time.
		flipper.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 200, 0));
	}

	private void fling(float fromX, float toX) {
		send(MotionEvent.ACTION_DOWN, 0, fromX);
		// Three events cover 200 pixels over 100 ms. A leftward fling (250 to 50) moves to the
		// next child, and a rightward one moves back.
		send(MotionEvent.ACTION_MOVE, 50, (fromX + toX) / 2);
		send(MotionEvent.ACTION_UP, 100, toX);
	}

	@Test
	public void opensWithEveryModelAndTheHint() {
		assertEquals(Utils.modelArray.length, flipper.getChildCount());
		assertEquals("Double tap to select image", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void arrowsMoveWithoutWrapping() {
		// At the first child, swipLeft returns false and leaves the index at 0.
		assertFalse(models.swipLeft());
		assertEquals(0, flipper.getDisplayedChild());

		for (int i = 0; i < Utils.modelArray.length; i++) {
			models.findViewById(R.id.swipe_right).performClick();
		}
		// Pressing right as many times as there are models still stops at the last index, so the
		// extra press does not wrap to 0.
		assertEquals(Utils.modelArray.length - 1, flipper.getDisplayedChild());

		models.findViewById(R.id.swipe_left).performClick();
		assertEquals(Utils.modelArray.length - 2, flipper.getDisplayedChild());
	}

	@Test
	public void flingsMove() {
		fling(250, 50);
		assertEquals(1, flipper.getDisplayedChild());

		fling(50, 250);
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void doubleTapHandsTheShownPhotoToHome() {
		models.findViewById(R.id.swipe_right).performClick();
		// Two down-up taps 150 ms apart at the same spot make the double tap, after one right
		// arrow has shown the second model.
		send(MotionEvent.ACTION_DOWN, 0, 100);
		send(MotionEvent.ACTION_UP, 50, 100);
		send(MotionEvent.ACTION_DOWN, 150, 100);
		send(MotionEvent.ACTION_UP, 200, 100);

		Intent home = shadowOf(models).getNextStartedActivity();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		assertTrue(models.isFinishing());
		// The second model is a green square on a dark ground.
		assertEquals(0xFF66BB6A, SharingFinal_Image.getOriginalBitmap().getPixel(120, 160));
		Home editor = Robolectric.buildActivity(Home.class, home).setup().get();
		assertSame(SharingFinal_Image.getOriginalBitmap(),
				((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgPhoto)).getDrawable()).getBitmap());
	}
}
