/*
 * A pair of callbacks for processing: one when work starts, one carrying the result.
 */
package com.alnolix.beauty.imagegraphics;

import android.graphics.Bitmap;

public interface ImageProcessorListener {
	void onProcessStart();
	void onProcessEnd(Bitmap bmp);
}
