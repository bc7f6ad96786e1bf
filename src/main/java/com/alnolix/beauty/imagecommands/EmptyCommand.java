/*
 * An identity command: process hands back the very bitmap it received, with no copy, so the caller
 * and the command share that object.
 */
package com.alnolix.beauty.imagecommands;

import android.graphics.Bitmap;

public class EmptyCommand implements ImageProcessingCommand {	
	public static final String ID = "com.creatiosoft.imagecommands.EmptyCommand";

	@Override
	public Bitmap process(Bitmap source) {
		return source;
	}

	@Override
	public String getId() {
		return this.ID;
	}

}
