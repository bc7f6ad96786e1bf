/*
 * Robolectric tests of how Home's Mirror and Flip results reach the view, and of how Apply and
 * Cancel decide which bitmap the next command starts from.
 */
package com.alnolix.beauty.makeupapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alnolix.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private Home home;

	/** Opens Home on a 20x10 photo, red on the left and blue on the right, top half; black below. */
	private void open() {
		Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLACK);
		for (int y = 0; y < 5; y++) {
			for (int x = 0; x < 20; x++) {
				photo.setPixel(x, y, x < 10 ? Color.RED : Color.BLUE);
			}
		}
		// Home reads this bitmap in onCreate, so it must be set before the activity is built. The
		// direct executor runs doInBackground inside execute, which leaves only onPostExecute
		// queued on the main looper.
		SharingFinal_Image.setOriginalBitmap(photo);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		home = Robolectric.buildActivity(Home.class).setup().get();
	}

	private void click(int button) {
		home.findViewById(button).performClick();
		// Idling the main looper delivers onPostExecute, so the result is on screen when click
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int shown(int x, int y) {
		return ((BitmapDrawable) ((ImageView) home.findViewById(R.id.imgPhoto)).getDrawable()).getBitmap().getPixel(x, y);
	}

	@Test
	public void commandShowsItsResultThroughTheListener() {
		open();
		home.findViewById(R.id.btnMirror).performClick();
		// Right after the click the progress bar is up, since onPreExecute has run but the posted
		// result has not.
		assertEquals(View.VISIBLE, home.findViewById(R.id.progress).getVisibility());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
		assertEquals(Color.BLUE, shown(2, 2));
	}

	@Test
	public void applyKeepsTheResultForTheNextCommand() {
		open();
		click(R.id.btnMirror);
		click(R.id.btnApply);
		click(R.id.btnFlip);

		// Mirror then Apply makes the mirrored photo the saved one, so Flip moves its blue
		// top-left half to the bottom and brings black to the top.
		assertEquals(Color.BLACK, shown(2, 2));
		assertEquals(Color.BLUE, shown(2, 7));
	}

	@Test
	public void cancelBringsBackTheSavedPhoto() {
		open();
		click(R.id.btnMirror);
		click(R.id.btnCancel);
		assertEquals(Color.RED, shown(2, 2));

		// Cancel dropped the mirror, so Flip works on the original and red reaches the
		// bottom-left.
		click(R.id.btnFlip);
		assertEquals(Color.RED, shown(2, 7));
	}
}
