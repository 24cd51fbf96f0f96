package com.galterel.SmartCollageMaker_local.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Makes saved pictures known to the gallery.
 */
public class GalleryUtil {

	/**
	 * Have the media scanner scan the file
	 * 
	 * @param listener
	 *            called with the file's content Uri once it is scanned
	 */
	public static void addPic(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, listener);
	}
}
