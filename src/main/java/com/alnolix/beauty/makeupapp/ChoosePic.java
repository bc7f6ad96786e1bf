package com.alnolix.beauty.makeupapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.alnolix.beauty.R;
import com.alnolix.beauty.utils.BitmapScalingUtil;
import com.alnolix.beauty.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The start screen for choosing a photo. A menu image is shown, and each touch is projected onto a
 * hidden reference bitmap whose pixel value decides which region was hit. Pressing shows a
 * highlighted drawable for that region. Releasing opens the camera, the gallery or ModelImages. A
 * returned photo is decoded, handed to SharingFinal_Image.setOriginalBitmap and Home is opened.
 * Ads are set up in onCreate and released in onDestroy.
 */
public class ChoosePic extends Activity implements View.OnTouchListener {
	ImageView imgmain;
	/**
	 * A reference bitmap used only for hit-testing and never displayed; imgmain shows bg_gallery
	 * instead.
	 */
	Bitmap bitmap;

	int imageWidth;
	int imageHeight;
	String TAG = "makeup";

	/**
	 * Exclusive bounds on the signed ARGB int returned by getPixel, tested in whichColor in the
	 * order red, green, blue, yellow.
	 */
	private static final int RED_FROM = -17000000, RED_TO = -16000000;
	private static final int GREEN_FROM = -9700000, GREEN_TO = -8500000;
	private static final int BLUE_FROM = -15000000, BLUE_TO = -12000000;
	private static final int YELLOW_FROM = -10, YELLOW_TO = 10;
	/**
	 * Region codes returned by whichColor; 0 means the touch hit no region.
	 */
	private static final int RED = 1, GREEN = 2, BLUE = 3, YELLOW = 4;
	public static final String IMAGE_DIRECTORY_NAME = "BEAUTYMAKEUP";

	InterstitialAd interstitialAd;
	boolean isLoaded;
	private static final String AD_UNIT_ID_Interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String AD_UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
	/**
	 * Request codes that onActivityResult matches to tell a gallery pick from a camera capture.
	 */
	private static final int ACTIVITY_PICK_IMAGE = 0, ACTIVITY_TAKE_PHOTO = 1;
	private AdView adView;
	private Chartboost cb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_pic);

		imgmain = findViewById(R.id.imgmain);
		// Decoding sits inside try, so a failure is only logged and bitmap stays null.
		try {

			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imgback);
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
			imgmain.setImageResource(R.drawable.bg_gallery);
		} catch (Exception e) {
			e.printStackTrace();
		}

		imgmain.setOnTouchListener(this);
		
		// Configure Chartboost
	    cb = Chartboost.sharedChartboost();
	    String appId = "0";
	    String appSignature = "0";

	    // Initialize the Chartboost Library
	    cb.onCreate(this, appId, appSignature, null);

	    cb.cacheInterstitial();
	    
	    //Admob
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID_BANNER);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		LinearLayout layout = findViewById(R.id.layAdmob);
		layout.addView(adView);
	}

	@Override
    protected void onStart() {
        super.onStart();
        // Notify the beginning of the user session
        cb.onStart(this);
        // onStart runs again whenever this screen returns from the camera or gallery, so the
        // interstitial is requested on each return too.
        cb.showInterstitial();
    }
 
    @Override
    protected void onStop() {
        // Notify the end of the session
        super.onStop();
        cb.onStop(this);
    }
	
    @Override
    protected void onDestroy() {
    	// Notify the end of the session
  	  cb.onDestroy(this);
  	  // The banner is released before super.onDestroy while the activity is still intact.
  	  adView.destroy();
        super.onDestroy();
    }
	
	/**
	 * GREEN launches the camera, RED the gallery and YELLOW the model picker; BLUE and 0 match no
	 * case, so they do nothing.
	 */
	private void performAction(int num) {
		switch (num) {
		case GREEN:
			takePicture();
			break;
		case RED:
			takeFromGallery();
			break;
		case YELLOW:
			Intent intent = new Intent(ChoosePic.this, ModelImages.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * The first matching range wins and both ends are excluded. For example, -16000000 equals
	 * RED_TO, so it is not red, and since it lies in no other range the method returns 0.
	 */
	private int whichColor(int pixelColor) {
		int color = 0;
		if (pixelColor < RED_TO && pixelColor > RED_FROM)
			color = RED;
		else if (pixelColor < GREEN_TO && pixelColor > GREEN_FROM)
			color = GREEN;
		else if (pixelColor < BLUE_TO && pixelColor > BLUE_FROM)
			color = BLUE;
		else if (pixelColor < YELLOW_TO && pixelColor > YELLOW_FROM)
			color = YELLOW;
		return color;
	}

	private void takeFromGallery() {
		Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		i.setType("image/*");
		startActivityForResult(i, ACTIVITY_PICK_IMAGE);
	}

	private void takePicture() {
		// The target Uri goes into the shared Utils.fileuri because onActivityResult reads the
		// photo back from that same field, so it must not change until the result arrives.
		Utils.fileuri = getOutputMediaFileUri();
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// If no file path could be built, the camera is not launched at all.
		if (Utils.fileuri != null) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Utils.fileuri);

			startActivityForResult(intent, ACTIVITY_TAKE_PHOTO);
		}

	}

	public Uri getOutputMediaFileUri() {
		File file = null;
		try {
			file = getOutputMediaFile();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Any exception caught above leaves file null, so the caller receives null instead of an
		// exception.
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * Only a path is built here; the file itself is written by the camera app.
	 */
	private File getOutputMediaFile() throws IOException, NullPointerException {

		File mediaStorageDir = new File(
				Environment.getExternalStorageDirectory()
						+ File.separator
						+ IMAGE_DIRECTORY_NAME);

		// The directory is created on first use; if that fails, the user sees a toast and null is
		// returned.
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				Utils.showToast(this, "sd card not present");
				return null;
			}
		}

		// The yyyyMMdd_HHmmss pattern has one-second resolution, so two captures within the same
		// second get the same file name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		File mediaFile;
		mediaFile = new File(mediaStorageDir.getPath() + File.separator+ "IMG_" + timeStamp + ".jpg");

		return mediaFile;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving the user on this screen.
		if (resultCode == RESULT_OK) {
			Bitmap bitmapObj = null;

			switch (requestCode) {
			case ACTIVITY_PICK_IMAGE:
				try {
					// The picked image's Uri arrives in the result intent's data.
					bitmapObj = BitmapScalingUtil.bitmapFromUri(this, data.getData());
					// A photo that can't be decoded leaves the user on this screen.
					if (bitmapObj == null) break;
					SharingFinal_Image.setOriginalBitmap(bitmapObj);
					Intent intent = new Intent(ChoosePic.this, Home.class);
					startActivity(intent);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				break;

			case ACTIVITY_TAKE_PHOTO:
				try {
					// Reads back the file the camera wrote to the Uri stored in takePicture.
					bitmapObj = BitmapScalingUtil.bitmapFromUri(this, Utils.fileuri);

				} catch (FileNotFoundException e) {

					e.printStackTrace();
				} catch (IOException e) {

					e.printStackTrace();
				}
				// A capture that can't be read or decoded leaves the user on this screen.
				if (bitmapObj == null) break;
				SharingFinal_Image.setOriginalBitmap(bitmapObj);
				Intent intent = new Intent(ChoosePic.this, Home.class);
				startActivity(intent);
				break;

			
			}

		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		final int action = event.getAction();

		int x = (int) event.getX();
		int y = (int) event.getY();
		// The color is computed for every event, including moves, though only DOWN and UP are
		// acted on.
		int color = getProjectedColor((ImageView) v, bitmap, x, y);

		Utils.log("", "x= " + x + "y=" + y);

		Utils.log("", String.valueOf(color));

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Only red, green and yellow have pressed images; a touch elsewhere keeps the current
			// image.
			if (whichColor(color) == RED) {
				imgmain.setImageResource(R.drawable.gallery_pressed);
			} else if (whichColor(color) == GREEN) {
				imgmain.setImageResource(R.drawable.camera_pressed);

			} else if (whichColor(color) == YELLOW) {

				imgmain.setImageResource(R.drawable.model_pressed);
			}

			break;

		case MotionEvent.ACTION_UP:
			// On release the normal image always comes back, and the action follows the region
			// under the finger at release, not at press.
			imgmain.setImageResource(R.drawable.bg_gallery);
			performAction(whichColor(color));
			break;

		}

		// Returning true claims the gesture from ACTION_DOWN onward, which is what lets the
		// matching ACTION_UP reach this listener.
		return true;
	}

	private int getProjectedColor(ImageView iv, Bitmap bm, final int eventX,
			final int eventY) {

		int pixel;
		// Touches outside the view map to a fixed value instead of a bitmap pixel
		if (eventX < 0 || eventY < 0 || eventX >= iv.getWidth()
				|| eventY >= iv.getHeight()) {
			pixel = android.R.color.background_light;

		} else {
			// For example, a 1080 px wide bitmap in a 540 px wide view gives a scale of 2.0, so a
			// touch at x=100 reads pixel 200. Because eventX stays below the view width,
			// truncation keeps the index inside the bitmap.
			double horizontalScale = (double) bm.getWidth() / iv.getWidth();
			double verticalScale = (double) bm.getHeight() / iv.getHeight();
			final int projectedX = (int) (eventX * horizontalScale);
			final int projectedY = (int) (eventY * verticalScale);
			pixel = bm.getPixel(projectedX, projectedY);

		}

		return pixel;
	}

	@Override
	public void onBackPressed() {
		// Back starts MainMenu and finishes this screen, because MainMenu finished itself when it
		// opened this one.
		Intent i = new Intent(ChoosePic.this, MainMenu.class);
		startActivity(i);
		finish();
	}

}
