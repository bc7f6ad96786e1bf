/*
 * Shared contract: each command turns one bitmap into another and reports an identifier.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;

public interface ImageProcessingCommand {
	Bitmap process(Bitmap source);

	String getId();
}
