/*
 * Tests Util's static helpers under Robolectric: a thumbnail for every CollageFactory layout,
 * decoding a stream scaled to a target width, choosing a decode sample size, and turning EXIF
 * orientation codes into degrees. The thumbnail and stream tests write real files into the
 * emulated external storage and the app files directory.
 */
package com.galterel.SmartCollageMaker_local.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void createThumbsWritesAJpegPerLayout() {
        Util.createThumbs(RuntimeEnvironment.getApplication());
        int count = CollageFactory.getArray().size();
        for (int i = 0; i < count; i++) {
            // Thumbnails are looked up by zero-padded index, so layout 3 is 03.jpg, and each must
            // decode at width 200.
            File thumb = new File(Environment.getExternalStorageDirectory(), String.format("%02d.jpg", i));
            Bitmap bitmap = BitmapFactory.decodeFile(thumb.getPath());
            assertEquals(thumb.getName(), 200, bitmap.getWidth());
        }
        // Counting every .jpg also catches files written beyond one per layout.
        assertEquals(count, Environment.getExternalStorageDirectory().list((dir, name) -> name.endsWith(".jpg")).length);
    }

    @Test
    public void aFileStreamIsDecodedScaledDown() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 400 by 200 PNG that must come back at width 200, half its size.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(200, Util.getScaledBitmapFromStream(in, 200).getWidth());
        }
    }

    @Test
    public void sampleSizeIsTheHigherRatioTruncated() {
        // 3000/720 is about 4.17 and truncates to 4; swapping the sides gives the same, since the
        // larger ratio is taken, while 600/720 is below 1 and truncates to 0.
        assertEquals(4, Util.getSampleSize(3000, 2000, 720));
        assertEquals(4, Util.getSampleSize(2000, 3000, 720));
        assertEquals(0, Util.getSampleSize(600, 400, 720));
    }

    @Test
    public void exifOrientationsTurnIntoDegrees() {
        assertEquals(90, Util.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(180, Util.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_180));
        assertEquals(270, Util.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_270));
        assertEquals(0, Util.exifToDegrees(ExifInterface.ORIENTATION_NORMAL));
        // A flip carries no rotation and maps to 0 like the normal orientation.
        assertEquals(0, Util.exifToDegrees(ExifInterface.ORIENTATION_FLIP_HORIZONTAL));
    }
}
