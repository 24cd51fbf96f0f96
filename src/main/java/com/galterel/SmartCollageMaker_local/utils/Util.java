package com.galterel.SmartCollageMaker_local.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.os.Environment;

import com.galterel.SmartCollageMaker_local.CollageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class containing static helper methods: size computing, bitmap decoding,
 * shared preferences...
 *  
 */
public class Util {
	/** A tag to identify the "tip" Shared Preference */
	public final static String TIP_SHOW_TAG = "tip";
	
	public static Bitmap getScaledBitmapFromFile(String filepath, float requiredSize){

	    // Decode image size
	    BitmapFactory.Options o = new BitmapFactory.Options();
	    // The first pass reads only the dimensions, so no pixels are allocated.
	    o.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(filepath, o);

	    // Compute the sample size
	    o.inJustDecodeBounds = false;
	    // Ratios below 1 truncate to 0, and BitmapFactory treats any value of 1 or less as full
	    // size.
	    o.inSampleSize = Util.getSampleSize(o.outWidth, o.outHeight, requiredSize);

	    return BitmapFactory.decodeFile(filepath, o);

	}
	
	public static Bitmap getScaledBitmapFromStream(InputStream fis, float requiredSize){
		

	    // Decode image size
	    BitmapFactory.Options o = new BitmapFactory.Options();
	    o.inJustDecodeBounds = true;
	    // The same stream is read again below for the full decode, so it is buffered and rewound
	    // to the mark.
	    fis = new BufferedInputStream(fis);
	    fis.mark(Integer.MAX_VALUE);
	    BitmapFactory.decodeStream(fis, null, o);
	    try {
	    	fis.reset();
	    } catch (IOException e) {
	    	return null;
	    }

	    // Compute the sample size
	    o.inJustDecodeBounds = false;
	    o.inSampleSize = Util.getSampleSize(o.outWidth, o.outHeight, requiredSize);

	    return BitmapFactory.decodeStream(fis, null, o);
	}
	
	/** Compute the sample size relatively to the required size: the higher of the
	 * two ratios between the picture's sizes and the required size, truncated.
	 * @param x the x-axis size of the picture to be sampled
	 * @param y the y-axis size of the picture to be sampled
	 * @param reqSize the required size to be reach 
	 * @return the sample size
	 */
    public static int getSampleSize(float x, float y, float reqSize){
    	// The higher ratio ensures both sides fit. For example, 3000x2000 with a required size of
    	// 720 gives 4.17 and 2.78, which become a sample size of 4.
    	float f1 = x / reqSize;
    	float f2 = y / reqSize;
    	return (int) pickHigher(f1, f2);
    }
    
    /** pick the higher of the two parameters
     * @param f1
     * @param f2
     * @return the highest between f1 ad f2
     */
    public static float pickHigher(float f1, float f2){
    	return (f1 > f2) ? f1 : f2;
    }
    
    /** pick the lower of the two parameters
     * @param f1
     * @param f2
     * @return thea lowest between f1 ad f2
     */
    public static float pickLesser(float f1, float f2){
    	return (f1 > f2) ? f2 : f1;
    }
    
    
	/** Convert the exif orientation from the exitInterface to some degrees
	 * @param exifOrientation the exif orientation
	 * @return a numeric value in degree corresponding to the exifOrientation parameter
	 */
	public static int exifToDegrees(int exifOrientation) {        
        // Orientations other than the three rotations, including the mirrored ones, yield 0.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; } 
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180; } 
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {  return 270; }             
        return 0; 
	}
	
	/** Create the thumbs of each collage in the external storage */
	public static void createThumbs(Context context){
		CollageView view = new CollageView(context);
		int index = 0;
		FileOutputStream fos = null;
		
		// For every collage
		for(Collage from : CollageFactory.getArray()){
			view.setCollage(from);
			// 1/3.8 shrinks each collage so it fits the 200x200 thumbnail.
			final float scale = 1f / 3.8f;
			
			view.margin = 10f;
			
			// Create the bitmap on which the thumb will be drawn
			Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bmp);
			view.drawCollage(c, scale);
			
			// Create the stream to the thumb's file in the external storage
			fos = null;
			try {
				// index has already been incremented when it is tested. The first ten files are
				// therefore "00" to "09", then "10", "11" and so on.
				String s = String.valueOf(index++);
				if(index < 11)
					s = "0".concat(s);
				// Files are written to the root of external storage and overwrite any existing
				// file with the same name.
				fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath()+File.separator+s+".jpg"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if(fos != null) {
				bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * Get the boolean from Shared Preferences
	 * 
	 * @param key
	 *            The name of the preference to retrieve
	 * 
	 * @return the preference corresponding to the key
	 * */
	public static boolean getBooleanFromSP(String key) {
		// A missing key reads as false.
		SharedPreferences settings = MyApp.getAppContext()
				.getSharedPreferences("SPREFS", Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}

	/**
	 * Save the boolean into Shared Preferences according to the given key
	 * 
	 * @param key
	 *            The name of the preference to save
	 * @param isShowing
	 *            the boolean you want to save
	 * */
	public static void saveBooleanInSP(String key, boolean isShowing) {
		SharedPreferences settings = MyApp.getAppContext()
				.getSharedPreferences("SPREFS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, isShowing);
		// commit() writes synchronously, so the value is on disk when this returns.
		editor.commit();
	}
	
}
