package com.alnolix.beauty.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.alnolix.beauty.R;

/**
 * Shared helpers and the state that crosses screens.
 */
public class Utils {

	/**
	 * The file the camera writes to, read back when the capture returns.
	 */
	public static Uri fileuri;

	/**
	 * The bundled model photos, in the order ModelImages shows them.
	 */
	public static int[] modelArray = { R.drawable.model1, R.drawable.model2,
			R.drawable.model3 };

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

}
