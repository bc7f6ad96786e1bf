/*
 * Decodes the image at a content Uri in two passes. A bounds-only decode reads its size, then
 * inSampleSize doubles until both sides divided by it are at most 1024, and a second stream is
 * decoded with that size. For 2400x1200, sizes 1 and 2 leave the width over 1024, and 4 gives
 * 600x300.
 */
package com.alnolix.beauty.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a photo scaled down by a power of two so that neither side exceeds MAX_SIZE.
 */
public class BitmapScalingUtil {

	private static final int MAX_SIZE = 1024;

	public static Bitmap bitmapFromUri(Context context, Uri uri)
			throws FileNotFoundException, IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		options.inSampleSize = 1;
		while (options.outWidth / options.inSampleSize > MAX_SIZE
				|| options.outHeight / options.inSampleSize > MAX_SIZE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

}
