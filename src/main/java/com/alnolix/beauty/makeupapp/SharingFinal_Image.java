package com.alnolix.beauty.makeupapp;

import android.graphics.Bitmap;

/**
 * Holds the chosen photo while Home opens.
 */
public class SharingFinal_Image {

	private static Bitmap originalBitmap;

	public static void setOriginalBitmap(Bitmap bitmap) {
		originalBitmap = bitmap;
	}

	public static Bitmap getOriginalBitmap() {
		return originalBitmap;
	}

}
