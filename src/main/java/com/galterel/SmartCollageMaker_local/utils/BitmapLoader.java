package com.galterel.SmartCollageMaker_local.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the bitmaps of the assets, downsampled toward the size they are shown at.
 */
public class BitmapLoader {

	/**
	 * Decode an asset file
	 * 
	 * @param assetManager
	 *            the asset manager of the current context
	 * @param path
	 *            the path of the file in the assets
	 * @param reqWidth
	 *            the width the bitmap is shown at
	 * @param reqHeight
	 *            the height the bitmap is shown at
	 * @return the decoded bitmap, or null if the file can't be opened or decoded
	 */
	public static Bitmap decodeAssetFile(AssetManager assetManager, String path, int reqWidth, int reqHeight) {
		try {
			InputStream is = assetManager.open(path);
			Bitmap bitmap = Util.getScaledBitmapFromStream(is, Util.pickLesser(reqWidth, reqHeight));
			is.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
