package com.galterel.SmartCollageMaker_local.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the external storage.
 */
public class ExtStorage {

	/**
	 * Get a new file, named after the current time, in a folder of the public pictures directory
	 * 
	 * @param folderName
	 *            the folder, made when missing
	 * @param format
	 *            the format that gives the file's extension
	 * @return the file, not yet created
	 * @throws IOException
	 *             if the folder can't be made
	 */
	public static File getOutputPictureFile(String folderName, Bitmap.CompressFormat format) throws IOException {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("Can't make " + folder);
		}
		String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
		return new File(folder, "IMG_" + timeStamp + extension);
	}
}
