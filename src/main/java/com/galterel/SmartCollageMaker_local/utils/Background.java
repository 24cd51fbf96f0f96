package com.galterel.SmartCollageMaker_local.utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Class that manage the background bitmaps contained in the assets' root folder
 * 
 */
public class Background {

	/** The assets' manager from Android Context */
	private AssetManager manager;

	/** The list of jpg files contained in the assets' root folder */
	private ArrayList<String> filenames;

	/**
	 * Background's constructor that specify the assets' manager and the list of
	 * background files contained in the assets' root folder
	 */
	public Background(Activity activity) {
		// Only the root of the assets folder is scanned. Subfolders such as "thumbs" appear as
		// names, but they never contain "jpg".
		manager = activity.getAssets();
		filenames = new ArrayList<String>();
		// retrieve the name of the files contained into the assets' root folder
		String[] list = null;
		try {
			list = manager.list("");
			// Any name containing "jpg" anywhere is accepted. The list order fixes the indexes
			// used by getImage.
			for (String fileName : list) {
				// only the jpg files are used as background files
				if (fileName.contains("jpg")) {
					filenames.add(fileName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the bitmap thumbnails of the background files. The thumbnails must be
	 * contained into the "thumbs" folder
	 * 
	 * @return a list containing all the thumbnails
	 */
	public ArrayList<Bitmap> getThumbnails() {
		String[] list = null;
		try {
			// The thumbnails are listed separately from the backgrounds, so their count and order
			// follow the "thumbs" folder.
			list = manager.list("thumbs");
		} catch (IOException e) {
			e.printStackTrace();
		}

		ArrayList<Bitmap> thumbnails = new ArrayList<Bitmap>();
		for (String fileName : list) {
			InputStream open = null;
			// The last three characters are swapped for "jpg". For example, "beach.png" opens
			// "thumbs/beach.jpg".
			try {
				// open the file from the assets
				open = manager
						.open("thumbs"
								+ File.separator
								+ fileName.substring(0, fileName.length() - 3)
								+ "jpg");
			} catch (IOException e) {
				e.printStackTrace();
			}
			// decode the image from the stream
			thumbnails.add(BitmapFactory.decodeStream(open));
			try {
				if (open != null)
					open.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return thumbnails;
	}

	/**
	 * Get one of the background image files
	 * 
	 * @param index
	 *            the index of the file to retrieve in the list of background
	 *            files
	 * @return the file's bitmap at the given index
	 */
	public Bitmap getImage(int index) {
		// Returns null when the asset cannot be opened. The index must be below the number of jpg
		// files found.
		Bitmap bmp = null;

		try {
			// open the file, decode it and close it
			InputStream open = manager.open(filenames.get(index));
			bmp = BitmapFactory.decodeStream(open);
			open.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}

}
