/*
 * Robolectric tests of the ChoosePic screen, driven by touches on the imgmain picture. Pressing a
 * zone swaps in that zone's image, and release brings back the plain one. The gallery, camera and
 * models zones start their intents, and gallery or camera results that yield a photo store it in
 * SharingFinal_Image and start Home. Results are fed back with receiveResult, and started intents
 * are read from the shadow activity in order.
 */
package com.alnolix.beauty.makeupapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnolix.beauty.R;
import com.alnolix.beauty.utils.Utils;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChoosePicTest {
	// Points of the 320x480 pictures: zone centres, and the ground between gallery and camera.
	// Colours are read beside the zones' words.
	private static final int X = 160, WORDLESS_X = 30, GALLERY = 85, CAMERA = 240, MODELS = 395, GROUND = 162;

	{
		// The instance initializer runs before the field initializers below it, so the provider is
		// registered under MediaStore.AUTHORITY before ChoosePic is built.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
	}

	private final ChoosePic pic = Robolectric.buildActivity(ChoosePic.class).setup().get();
	private final ImageView imgmain = pic.findViewById(R.id.imgmain);

	private void touch(int action, int y) {
		// Example: with a 640x960 view, picture point (160, 85) becomes (320, 170).
		float viewX = X * imgmain.getWidth() / 320f, viewY = y * imgmain.getHeight() / 480f;
		imgmain.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, viewX, viewY, 0));
	}

	private void tap(int y) {
		touch(MotionEvent.ACTION_DOWN, y);
		touch(MotionEvent.ACTION_UP, y);
	}

	private int shown(int y) {
		// Reads the bitmap currently set on imgmain, so it sees whichever of the pressed or plain
		// images the touch handling installed.
		return ((BitmapDrawable) imgmain.getDrawable()).getBitmap().getPixel(WORDLESS_X, y);
	}

	private static Bitmap photo(int width, int height) {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xFF336699);
		return photo;
	}

	private void assertStarted(Class<?> activity) {
		// Consumes the next started intent, so each call checks one start in order.
		assertEquals(activity.getName(), shadowOf(pic).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pressShowsTheZonePressedAndReleaseRestores() {
		// Each pair is a zone's y and the colour its pressed image shows there. After release,
		// both GROUND and GALLERY must read the plain image's colours again.
		int[][] pressed = { { GALLERY, 0xFFFFB74D }, { CAMERA, 0xFF4DB6AC }, { MODELS, 0xFFBA68C8 } };
		for (int[] zone : pressed) {
			touch(MotionEvent.ACTION_DOWN, zone[0]);
			assertEquals(zone[1], shown(zone[0]));
			touch(MotionEvent.ACTION_UP, zone[0]);
			assertEquals(0xFFECEFF1, shown(GROUND));
			assertEquals(0xFFE65100, shown(GALLERY));
		}
	}

	@Test
	public void galleryPickOpensHomeWithThePhoto() {
		tap(GALLERY);
		Intent pick = shadowOf(pic).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo(40, 30).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The gallery result carries only the Uri, so the resolver is given bytes for it: a 40x30
		// PNG, whose width must come through to Home as 40.
		shadowOf(pic.getContentResolver()).registerInputStreamSupplier(uri,
				() -> new ByteArrayInputStream(png.toByteArray()));
		shadowOf(pic).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		Intent home = shadowOf(pic).getNextStartedActivity();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		Bitmap chosen = SharingFinal_Image.getOriginalBitmap();
		assertEquals(40, chosen.getWidth());
		Home editor = Robolectric.buildActivity(Home.class, home).setup().get();
		// Home must show the very bitmap held in SharingFinal_Image, not a copy.
		assertSame(chosen, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgPhoto)).getDrawable()).getBitmap());
	}

	private static final Uri SCANNED = Uri.parse("content://media/external/file/1");

	/** The device's media provider: Android hands the camera the content Uri it gives the file. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, SCANNED);
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void cameraCaptureOpensHomeWithThePhotoScaledDown() throws Exception {
		tap(CAMERA);
		Intent capture = shadowOf(pic).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		assertEquals(SCANNED, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		String path = Utils.fileuri.getPath();
		// The file is named IMG_ plus an eight-digit and a six-digit group inside a BEAUTYMAKEUP
		// folder. The tap must already have set Utils.fileuri, since the photo is written there
		// next.
		assertTrue(path, path.matches(".*/BEAUTYMAKEUP/IMG_\\d{8}_\\d{6}\\.jpg"));

		try (FileOutputStream file = new FileOutputStream(path)) {
			photo(2400, 1200).compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		// The capture result carries no data, so the photo can only be read from Utils.fileuri.
		shadowOf(pic).receiveResult(capture, Activity.RESULT_OK, null);

		assertStarted(Home.class);
		// 2400x1200 becoming 600x300 matches halving until neither side exceeds 1024: the width is
		// 2400, then 1200 at size 2, then 600 at size 4, with the height at 300.
		assertEquals(600, SharingFinal_Image.getOriginalBitmap().getWidth());
		assertEquals(300, SharingFinal_Image.getOriginalBitmap().getHeight());
	}

	@Test
	public void unreadableCaptureStays() throws Exception {
		tap(CAMERA);
		Intent capture = shadowOf(pic).getNextStartedActivity();
		// The first result comes before anything is written to the file, and the second after
		// writing bytes that are no image. Neither may start an activity.
		shadowOf(pic).receiveResult(capture, Activity.RESULT_OK, null);
		assertNull(shadowOf(pic).getNextStartedActivity());

		try (FileOutputStream file = new FileOutputStream(Utils.fileuri.getPath())) {
			file.write("not a photo".getBytes());
		}
		shadowOf(pic).receiveResult(capture, Activity.RESULT_OK, null);
		assertNull(shadowOf(pic).getNextStartedActivity());
	}

	@Test
	public void modelsZoneOpensModelImages() {
		tap(MODELS);

		assertStarted(ModelImages.class);
	}

	@Test
	public void cancelledPickStays() {
		tap(GALLERY);
		shadowOf(pic).receiveResult(shadowOf(pic).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

		assertNull(shadowOf(pic).getNextStartedActivity());
		assertFalse(pic.isFinishing());
	}

	@Test
	public void groundAndTouchesOffTheViewDoNothing() {
		tap(GROUND);
		// A y of 600 is beyond the 480-high picture, so after scaling the touch falls below the
		// view.
		touch(MotionEvent.ACTION_DOWN, 600);
		touch(MotionEvent.ACTION_UP, 600);

		assertNull(shadowOf(pic).getNextStartedActivity());
		assertEquals(0xFFE65100, shown(GALLERY));
	}

	@Test
	public void backOpensMainMenu() {
		pic.onBackPressed();

		assertStarted(MainMenu.class);
		// Back must both start MainMenu and finish this screen.
		assertTrue(pic.isFinishing());
	}

	@Test
	public void bannerSitsInLayAdmob() {
		LinearLayout layAdmob = pic.findViewById(R.id.layAdmob);

		assertTrue(layAdmob.getChildAt(0) instanceof AdView);
	}
}
