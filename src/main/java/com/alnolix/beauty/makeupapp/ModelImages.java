/*
 * Lets the user browse a set of drawable images in a ViewFlipper and pick one. Flings or the two
 * arrow views step back and forth. A double tap decodes the shown image, stores it through
 * SharingFinal_Image.setOriginalBitmap and opens Home. counter holds the index of the displayed
 * image and changes only together with showNext or showPrevious, so it stays matched to the
 * flipper's current child, which addView lays out in imageArray order.
 */
package com.alnolix.beauty.makeupapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.alnolix.beauty.R;
import com.alnolix.beauty.utils.Utils;

public class ModelImages extends Activity implements View.OnClickListener {
	/**
	 * A fling counts only if the finger travels more than 120 px horizontally and its horizontal
	 * speed exceeds 200 px per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	private Context mContext;

	private ViewFlipper mViewFlipper;

	private Animation.AnimationListener mAnimationListener;

	/**
	 * counter starts at 0, the first child, which is the one the flipper shows first.
	 */
	int counter;

	/**
	 * Created in a field initializer, so the detector exists before onCreate attaches the touch
	 * listener.
	 */
	private final GestureDetector detector = new GestureDetector(
			new SwipeGestureDetector());

	ImageView imgLeft, imgRight;

	int[] imageArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_slide);

		initView();

		mContext = this;

		// The image list comes from the shared Utils.modelArray and must be set before addView
		// builds the children.
		imageArray = Utils.modelArray;

		addView();
		mViewFlipper.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch goes to the detector and is consumed, so swipes and double taps are
				// handled only through SwipeGestureDetector.
				detector.onTouchEvent(event);
				return true;
			}
		});

		imgLeft.setOnClickListener(this);
		imgRight.setOnClickListener(this);

		Utils.showToast(this, "Double tap to select image");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.swipe_left:
			swipLeft();
			break;
		case R.id.swipe_right:
			swipRight();
			break;

		}

	}

	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// For example, pressing at x=500 and lifting at x=300 gives 500-300=200, which is
				// more than 120, so a fast leftward drag shows the next image.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					return swipRight();
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					return swipLeft();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A short or slow drag returns false and leaves the current image unchanged.
			return false;
		}
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// counter is used as the index, so the image chosen is always the one on screen.
			goNext(imageArray[counter]);
			return false;
		}
	}

	public boolean swipLeft() {
		boolean isShow = true;
		// At the first image nothing animates and false is returned, so counter never drops below
		// 0.
		if (counter == 0) {
			isShow = false;
		} else {
			mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.right_in));
			mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.right_out));
			mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
			mViewFlipper.showPrevious();
			// Decrementing after showPrevious keeps counter in step with the flipper.
			counter--;
		}
		return isShow;
	}
	
	private boolean swipRight() {
		boolean isShow = true;
		// At the last image there is no next child, so the step is refused and counter never
		// passes the array's end.
		if (counter == imageArray.length - 1) {
			isShow = false;
		} else {
			mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.left_in));
			mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.left_out));
			mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
			mViewFlipper.showNext();
			counter++;
		}

		return isShow;
	}

	private void addView() {
		// Each image gets its own full-size RelativeLayout child, added in array order, so child i
		// shows imageArray[i].
		for (int i = 0; i < imageArray.length; i++) {
			RelativeLayout lay = new RelativeLayout(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);

			ImageView img = new ImageView(this);

			img.setAdjustViewBounds(true);
			// CENTER_CROP fills the whole view and crops whatever overflows, keeping the image's
			// aspect ratio.
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setImageResource(imageArray[i]);

			lay.addView(img, params);

			mViewFlipper.addView(lay);

		}
	}

	private void goNext(int selectedImg) {
		// Decodes the full resource. finish then removes this screen, so going back from Home does
		// not return to the picker.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), selectedImg);
		SharingFinal_Image.setOriginalBitmap(bmp);
		Intent intent = new Intent(ModelImages.this, Home.class);
		startActivity(intent);
		finish();
	}

	private void initView() {

		mViewFlipper = this.findViewById(R.id.view_flipper);

		imgLeft = findViewById(R.id.swipe_left);
		imgRight = findViewById(R.id.swipe_right);

	}

}
