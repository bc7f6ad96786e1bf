/*
 * Photo editor screen: it takes its starting bitmap from SharingFinal_Image, wires every button in
 * BUTTONS to onClick, and keeps two bitmaps. Effect buttons build an ImageProcessingCommand and
 * run it through ImageProcessor on savedBitmap. onProcessEnd makes the result previewBitmap and
 * shows it, and Apply and Cancel go through restore to keep or drop that preview. Because each
 * command starts from savedBitmap, two effects in a row without Apply do not stack: Mirror then
 * Flip shows only the flipped saved photo.
 */
package com.alnolix.beauty.makeupapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alnolix.beauty.R;
import com.alnolix.beauty.imagecommands.EmbossCommand;
import com.alnolix.beauty.imagecommands.EmptyCommand;
import com.alnolix.beauty.imagecommands.EngravingCommand;
import com.alnolix.beauty.imagecommands.GaussianBlurCommand;
import com.alnolix.beauty.imagecommands.ImageProcessingCommand;
import com.alnolix.beauty.imagecommands.MeanRemovableCommand;
import com.alnolix.beauty.imagecommands.MirrorCommand;
import com.alnolix.beauty.imagecommands.RotateFlyCommand;
import com.alnolix.beauty.imagecommands.SampleCommand;
import com.alnolix.beauty.imagegraphics.ImageProcessor;
import com.alnolix.beauty.imagegraphics.ImageProcessorListener;

/**
 * Editor. Each command runs on the saved bitmap and its result is the preview; Apply keeps the
 * preview as the saved bitmap and Cancel shows the saved one again.
 */
public class Home extends Activity implements ImageProcessorListener, View.OnClickListener {
	ImageView imgPhoto;
	ProgressBar progress;
	Bitmap savedBitmap, previewBitmap;

	private static final int[] BUTTONS = { R.id.btnNone, R.id.btnEmboss,
			R.id.btnEngraving, R.id.btnBlur, R.id.btnMeanRemoval, R.id.btnMirror,
			R.id.btnFlip, R.id.btnRotate, R.id.btnSample, R.id.btnApply,
			R.id.btnCancel };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		imgPhoto = findViewById(R.id.imgPhoto);
		progress = findViewById(R.id.progress);
		for (int id : BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}

		// SharingFinal_Image must be set before this activity is created. Both fields start as the
		// same bitmap, so Cancel before any command changes nothing.
		savedBitmap = SharingFinal_Image.getOriginalBitmap();
		previewBitmap = savedBitmap;
		imgPhoto.setImageBitmap(savedBitmap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnApply:
			restore(EditorSaveConstants.RESTORE_PREVIEW_BITMAP);
			break;
		case R.id.btnCancel:
			restore(EditorSaveConstants.RESTORE_SAVED_BITMAP);
			break;
		default:
			// Any id not handled above reaches here, btnNone included, and command falls back to
			// EmptyCommand for ids it does not know.
			new ImageProcessor(this, command(v.getId()), savedBitmap).execute();
			break;
		}
	}

	private ImageProcessingCommand command(int id) {
		switch (id) {
		case R.id.btnEmboss:
			return new EmbossCommand();
		case R.id.btnEngraving:
			return new EngravingCommand();
		case R.id.btnBlur:
			return new GaussianBlurCommand();
		case R.id.btnMeanRemoval:
			return new MeanRemovableCommand();
		case R.id.btnMirror:
			return new MirrorCommand(MirrorCommand.FLIP_HORIZONTAL);
		case R.id.btnFlip:
			return new MirrorCommand(MirrorCommand.FLIP_VERTICAL);
		case R.id.btnRotate:
			return new RotateFlyCommand(90);
		case R.id.btnSample:
			return new SampleCommand(null, 0, 0, 0);
		default:
			return new EmptyCommand();
		}
	}

	/**
	 * RESTORE_PREVIEW_BITMAP keeps the preview as the saved bitmap; RESTORE_SAVED_BITMAP drops it.
	 */
	private void restore(int code) {
		if (code == EditorSaveConstants.RESTORE_PREVIEW_BITMAP) {
			savedBitmap = previewBitmap;
		} else {
			previewBitmap = savedBitmap;
		}
		// Both branches leave savedBitmap and previewBitmap equal, so the view shows that one
		// bitmap either way.
		imgPhoto.setImageBitmap(savedBitmap);
	}

	@Override
	public void onProcessStart() {
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProcessEnd(Bitmap bmp) {
		progress.setVisibility(View.GONE);
		// Only the preview changes here; savedBitmap stays as it was until Apply calls restore.
		previewBitmap = bmp;
		imgPhoto.setImageBitmap(previewBitmap);
	}

}
