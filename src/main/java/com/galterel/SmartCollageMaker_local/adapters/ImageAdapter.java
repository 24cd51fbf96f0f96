package com.galterel.SmartCollageMaker_local.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galterel.SmartCollageMaker_local.utils.BitmapLoader;

import java.io.File;
import java.io.IOException;

/**
 * Adapter for the ListView of stickers
 */
public class ImageAdapter extends BaseAdapter {
	/** The size of the view in DIP's */
	private static final int requiredDIPSize = 100;

	/**
	 * The path to the folder to be loaded. Each file in this folder represent a
	 * sticker.
	 */
	private final String folder;

	private final Context mContext;

	/** The size of the view */
	private final int mRealSize;

	/** The asset manager of the current context */
	private final AssetManager assetManager;

	/** The list of files that are contained in the folder */
	private String[] files;

	/** The layout parameter of each view in the adapter (thus in the ListView) */
	private AbsListView.LayoutParams mImageViewLayoutParams;

	/**
	 * The constructor of the adapter
	 * 
	 * @param context
	 *            the current context
	 * @param folder
	 *            the folder containing the elements to be loaded in the list
	 *            view
	 */
	public ImageAdapter(Context context, String folder) {
		// The cell height in pixels is the 100 dp size times the screen density. For example, a
		// density of 2.0 gives 200 px for both the row height and the decode size.
		mContext = context;
		final float scale = mContext.getResources().getDisplayMetrics().density;
		mRealSize = (int) (requiredDIPSize * scale);
		this.folder = folder;

		// Various layout parmeters
		mImageViewLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				mRealSize);

		// If listing the folder fails, files stays null and getCount reports 0, so the list shows
		// no rows rather than failing.
		assetManager = context.getAssets();
		try {
			// Retrieve the list of files in the given folder
			files = assetManager.list(folder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.length;
	}

	@Override
	public Object getItem(int position) {
		return getAssetPath(position);
	}

	/**
	 * Get the path to the assets according to the given position in the folder
	 * 
	 * @param position
	 *            the position of the file in the folder
	 * 
	 * @return The string composed of the name of the folder the file is into
	 *         and of the file's name at the given position, separated by a File
	 *         separator
	 */
	private String getAssetPath(int position) {
		// Asset paths are relative to the assets root. Position must be below getCount(), which
		// holds only while files is non-null.
		return folder + File.separator + files[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the ids cannot tell the rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout parameters are set only when a new view is created. A recycled convertView
		// already carries them from its first use.
		ImageView imageView;
		// If the image view has been used before, it is not null
		if (convertView == null) {
			// If it's the first time it is used, create an image view.
			imageView = new ImageView(mContext);
			// For its first use, set the corresponding layout parameters.
			imageView.setLayoutParams(mImageViewLayoutParams);
		} else {
			// Otherwise re-use it.
			imageView = (ImageView) convertView;
		}

		// Decode the image to be displayed in the image view for the given
		// position.
		Bitmap bm = BitmapLoader.decodeAssetFile(assetManager,
				getAssetPath(position), mRealSize, mRealSize);

		// The bitmap is decoded again on every getView call, including for recycled views, at the
		// row's pixel size.
		imageView.setImageBitmap(bm);
		return imageView;
	}

}
