/*
 * Holds two distinct int codes, 0 and 1, named for restoring a saved bitmap or a preview bitmap.
 */
package com.alnolix.beauty.makeupapp;

public class EditorSaveConstants {

	public static final int RESTORE_SAVED_BITMAP = 0;
	public static final int RESTORE_PREVIEW_BITMAP = 1;

}
