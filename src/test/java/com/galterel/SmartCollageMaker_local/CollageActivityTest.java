/*
 * Drives CollageActivity under Robolectric through its real views. Each test opens the editor on a
 * layout number, sends touch events, clicks buttons or delivers activity results, then draws the
 * collage view into a bitmap and checks pixel colours at points mapped from collage units. Fake
 * providers and shadows answer the gallery pick, the media store's call for the camera, the media
 * scanner and the asset listing, so the pick, camera, share and sticker paths run in the JVM.
 * Every touch helper advances the paused main looper, so gesture detection and delayed callbacks
 * have run before the assertions. Tests that fill or move cells reach the same collage object
 * through CollageFactory.getCollage with the number they opened.
 */
package com.galterel.SmartCollageMaker_local;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.galterel.SmartCollageMaker_local.utils.Collage;
import com.galterel.SmartCollageMaker_local.utils.CollageFactory;
import com.galterel.SmartCollageMaker_local.utils.Element;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.TreeSet;

/**
 * The editor's jobs. CollageFactory's layouts are built once, so each test that fills cells takes
 * a layout of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    /** The gallery's side of a pick: answers the DATA column with the path it was given. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Set by a test before the provider is registered; each query answers with one row holding
         * this value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any uri, projection, selection or order gives the same single-row cursor with only
            // the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            cursor.addRow(new Object[] { path });
            return cursor;
        }

        /** The media provider's answer to the scan of the camera's output path: the file's Uri */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            // Whatever the method name, arg is read as a file path and answered as that file's Uri
            // under EXTRA_STREAM.
            answer.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return answer;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG.
            return "image/jpeg";
        }

        /**
         * No test writes through this provider: insert gives no Uri, and delete and update report
         * zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The media scanner's side: answers the listener with a content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner {
        /**
         * The share test compares the SEND intent's EXTRA_STREAM with this fixed Uri.
         */
        static final Uri SCANNED = Uri.parse("content://media/external/images/media/7");

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // The listener is called at once, inside scanFile, with the first path only. So the
            // share chooser is already started when performClick returns.
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }

    /**
     * The device's listing of an asset folder: the names directly in it. Robolectric's lists the
     * files of subfolders too ("hat/circleIcon.png"), so the editor would see no "hat" pack.
     */
    @Implements(AssetManager.class)
    public static class DeviceAssetListing extends ShadowArscAssetManager14 {
        /**
         * Replaces the parent shadow's native listing for every path the asset manager lists.
         */
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            TreeSet<String> names = new TreeSet<>();
            // Each entry is cut at its first slash and the TreeSet drops repeats and sorts. For
            // example, "hat/circleIcon.png" and "hat/other.png" both become a single "hat".
            for (String name : ShadowArscAssetManager10.nativeList(ptr, path)) {
                names.add(name.split("/")[0]);
            }
            return names.toArray(new String[0]);
        }
    }

    /** Opens the editor on a layout, drawn once as on a screen */
    private static CollageActivity open(int number) {
        // The "number" extra selects the layout the editor shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("number", number);
        // setup takes the activity through create, start, resume and visible, so the collage view
        // has a size before it is drawn.
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        draw(collageView(activity));
        return activity;
    }

    private static CollageView collageView(Activity activity) {
        return activity.findViewById(R.id.collageView);
    }

    private static ViewFlipper flipper(Activity activity) {
        return activity.findViewById(R.id.editor_viewflipper);
    }

    /**
     * The bitmap takes the view's current size; a view not yet laid out has zero size, and
     * createBitmap rejects that.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Where a coordinate of the 720-unit collage square is drawn in the view */
    private static int at(View view, float unit) {
        // The 720-unit square plus a 20-unit margin on each side spans 760 units across the view's
        // width. With a width of 380, unit 360 maps to 380/760 × 380 = 190. Only the width is
        // used, so y values are right only while the view is square.
        return (int) (view.getWidth() / 760f * (unit + 20));
    }

    private static boolean isRed(int color) {
        // The bounds are loose so that JPEG loss and scaling blur still count as red.
        return Color.red(color) > 200 && Color.green(color) < 80 && Color.blue(color) < 80;
    }

    private static boolean isBlue(int color) {
        // Green is allowed up to 160, so blue blended at edges or after decoding still counts.
        return Color.blue(color) > 180 && Color.red(color) < 80 && Color.green(color) < 160;
    }

    private static int countRed(Bitmap bitmap) {
        // Scans every pixel, so the cost grows with the view's area.
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += isRed(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return count;
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends a touch event with one pointer per x, y pair */
    private static void touch(View view, int action, float... xy) {
        // Pointer i takes xy[2i] and xy[2i+1]; an odd trailing value is dropped by the integer
        // division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time and event time are both the current uptime; the only gap between events is the
        // idle(20) at the end of each call.
        long now = SystemClock.uptimeMillis();
        // After the coordinates come: meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, the touchscreen source and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
        // The 20 ms step makes a down followed by an up a quick tap, and two such taps a double
        // tap.
        idle(20);
    }

    private static void doubleTap(View view, float x, float y) {
        // Four events 20 ms apart fall well inside the platform's double-tap timeout.
        for (int i = 0; i < 2; i++) {
            touch(view, ACTION_DOWN, x, y);
            touch(view, ACTION_UP, x, y);
        }
        // The long idle lets callbacks posted by the gesture handling run before the caller checks
        // the dialog.
        idle(1000);
    }

    /** Two fingers moving in steps from one pair of points to another */
    private static void twoFingers(View view, int steps, float[] from, float[] to) {
        touch(view, ACTION_DOWN, from[0], from[1]);
        // The pointer index 1 is shifted into the action: the second finger goes down while both
        // pointers are reported at their start points.
        touch(view, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, from);
        float[] now = from.clone();
        for (int step = 1; step <= steps; step++) {
            for (int i = 0; i < 4; i++) {
                // Linear steps toward the target. With 3 steps from 600 to 720, the finger passes
                // 640, 680 and 720, so the last move lands exactly on "to".
                now[i] = from[i] + (to[i] - from[i]) * step / steps;
            }
            touch(view, ACTION_MOVE, now);
        }
        // The second finger lifts at its end point first, then the first finger, mirroring the
        // order the fingers went down.
        touch(view, ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, to);
        touch(view, ACTION_UP, to[0], to[1]);
        idle(1000);
    }

    /** A picture whose left half is red and right half blue */
    private static File writePhoto(String path, int orientation) throws Exception {
        // 200 wide and 100 high, first filled blue; the loop then paints the left 100 × 100 square
        // red.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is still lossy JPEG, which is why the colour checks use ranges.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation tag is written into the saved file after compression, so only code that
        // reads EXIF can tell the picture is turned.
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    private static void fill(Collage collage) {
        // Every element gets the same 50 × 50 green bitmap, which is enough to count each cell as
        // filled.
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (Element element : collage.getArray()) {
            element.setBitmap(photo, null);
        }
    }

    /** GridActivity's part: opens the pack it was sent and taps an icon */
    private static Intent pickSticker(Intent toGrid, int position) {
        GridActivity grid = Robolectric.buildActivity(GridActivity.class, toGrid).setup().get();
        ((GridView) grid.findViewById(R.id.grid_images_view)).performItemClick(null, position, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertTrue(grid.isFinishing());
        return shadowOf(grid).getResultIntent();
    }

    private static void addSticker(CollageActivity activity, int position) {
        activity.showStickersBtn.performClick();
        // Taking the next started-for-result intent removes it from the queue, so the following
        // call in a test sees a newer request.
        Intent toGrid = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result goes back under the same intent, which is how Robolectric matches it to the
        // editor's request code.
        shadowOf(activity).receiveResult(toGrid, Activity.RESULT_OK, pickSticker(toGrid, position));
    }

    @Test
    public void opensLayoutNAndShowsTheTipOnlyOnTheFirstOpenAfterTheStart() {
        // Starting MainActivity first is the app start after which the tip is expected on the
        // first editor only.
        Robolectric.buildActivity(MainActivity.class).setup();
        CollageActivity activity = open(5);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.tip), shadowOf(tip).getMessage().toString());

        // Layout 5 is two halves with a gap from 350 to 370.
        View view = collageView(activity);
        Bitmap shot = draw(view);
        // Unit 360 is mid-height and mid-gap. The two halves are sampled at their centres, 175 and
        // 545.
        int y = at(view, 360);
        assertEquals(Color.WHITE, shot.getPixel(at(view, 360), y));
        assertNotEquals(Color.WHITE, shot.getPixel(at(view, 175), y));
        assertNotEquals(Color.WHITE, shot.getPixel(at(view, 545), y));

        tip.dismiss();
        open(5);
        // The same dialog is still the latest one, so the second open showed no new tip.
        assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aThumbnailOfTheStripPutsItsBackgroundBehindTheCells() {
        CollageActivity activity = open(0);
        LinearLayout strip = activity.findViewById(R.id.linearLayout);
        // The strip holds three background thumbnails; child 1 is the second one.
        assertEquals(3, strip.getChildCount());
        View view = collageView(activity);
        // 60, 60 lies inside a cell that has no photo, so the background shows through and starts
        // white.
        assertEquals(Color.WHITE, draw(view).getPixel(at(view, 60), at(view, 60)));

        strip.getChildAt(1).performClick();
        int pixel = draw(view).getPixel(at(view, 60), at(view, 60));
        // bg2.jpg is #B3E5FC.
        assertEquals(0xB3, Color.red(pixel), 4);
        assertEquals(0xE5, Color.green(pixel), 4);
        assertEquals(0xFC, Color.blue(pixel), 4);
    }

    @Test
    public void aDoubleTapFillsAnEmptyCellFromTheGallery() throws Exception {
        CollageActivity activity = open(2);
        View view = collageView(activity);
        // The save button is shown at alpha 150 while cells are empty and reaches 255 once this
        // layout's cell is filled.
        assertEquals(150, activity.justSaveBtn.getImageAlpha());

        doubleTap(view, at(view, 340), at(view, 360));
        assertTrue(activity.sourceChooseDialog.isShowing());
        activity.sourceChooseDialog.findViewById(R.id.getFromGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        GalleryProvider.path = writePhoto(activity.getFilesDir() + "/picked.jpg", ExifInterface.ORIENTATION_NORMAL).getPath();
        Robolectric.setupContentProvider(GalleryProvider.class, "gallery");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));

        assertTrue(CollageFactory.getCollage(2).getElement(0).hasBitmap());
        assertFalse(activity.sourceChooseDialog.isShowing());
        // 50, 50 is near the cell's top left, where the photo's red half is drawn.
        assertTrue(isRed(draw(view).getPixel(at(view, 50), at(view, 50))));
        assertEquals(255, activity.justSaveBtn.getImageAlpha());
        assertEquals(255, activity.shareBtn.getImageAlpha());
    }

    @Test
    public void theCameraFillsTheCellTurnedByItsExifOrientation() throws Exception {
        // Registered under the media store's authority, so the media store call made for the
        // camera's output file reaches GalleryProvider.call.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        CollageActivity activity = open(3);
        View view = collageView(activity);
        doubleTap(view, at(view, 540), at(view, 360));
        activity.sourceChooseDialog.findViewById(R.id.getFromCamera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera intent carries the output Uri; the test writes the "taken" photo at that
        // Uri's path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        writePhoto(output.getPath(), ExifInterface.ORIENTATION_ROTATE_90);
        // An editor made anew, as after a rotation, remembers no cell and drops the picture.
        shadowOf(open(3)).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertFalse(CollageFactory.getCollage(3).getElement(0).hasBitmap());
        // Only the editor that started the capture has a cell waiting, so this result fills
        // element 0.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());

        // Turned a quarter clockwise, the red half is on top: 100 wide, 200 high, tiled from 0, 0.
        Bitmap shot = draw(view);
        assertTrue(isRed(shot.getPixel(at(view, 410), at(view, 50))));
        assertTrue(isBlue(shot.getPixel(at(view, 410), at(view, 150))));
    }

    @Test
    public void aSelectedPhotoIsDraggedAndPinchedAroundItsCenter() {
        CollageActivity activity = open(7);
        // Layout 7's left cell, 470 wide and centred on 235, 360, has a photo; the right one none.
        Element element = CollageFactory.getCollage(7).getElement(0);
        element.setBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), null);
        CollageView view = collageView(activity);
        float x = at(view, 235);
        float y = at(view, 360);

        touch(view, ACTION_DOWN, x, y);
        // Holding still 250 ms after the down lets the view select the element under the finger
        // before any move.
        idle(250);
        assertEquals(0, view.selectedElement);
        for (int step = 1; step <= 3; step++) {
            // Three moves of 20 view pixels each, 60 pixels in all, straight to the right.
            touch(view, ACTION_MOVE, x + 20 * step, y);
        }
        touch(view, ACTION_UP, x + 60, y);
        idle(1000);
        draw(view);
        float[] values = new float[9];
        Matrix matrix = new Matrix();
        element.getPaint().getShader().getLocalMatrix(matrix);
        matrix.getValues(values);
        // The shader's translation is in collage units: 60 view pixels × 760 / width. On a view
        // 760 wide this is 60.
        assertEquals(60 * 760f / view.getWidth(), values[Matrix.MTRANS_X], 1);
        assertEquals(0, values[Matrix.MTRANS_Y], 0.01);

        float moved = values[Matrix.MTRANS_X];

        // The pinch starts on the empty cell.
        twoFingers(view, 3, new float[] { at(view, 600), y, at(view, 180), y },
                new float[] { at(view, 720), y, at(view, 60), y });
        draw(view);
        element.getPaint().getShader().getLocalMatrix(matrix);
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        assertTrue(scale > 1.3f);
        // Scaling by s about the centre 235, 360 maps a translation t to s·t + 235(1 − s). For s =
        // 1.5 and t = 60 this gives 90 − 117.5 = −27.5, and y gives 360 × (1 − 1.5) = −180.
        assertEquals(scale * moved + 235 * (1 - scale), values[Matrix.MTRANS_X], 1);
        assertEquals(360 * (1 - scale), values[Matrix.MTRANS_Y], 1);
    }

    @Test
    @Config(shadows = DeviceAssetListing.class)
    public void aStickerFromTheHatPackIsKeptByConfirmAndRemovedByCancel() {
        CollageActivity activity = open(1);
        activity.showStickersBtn.performClick();
        Intent toGrid = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GridActivity.class.getName(), toGrid.getComponent().getClassName());
        assertEquals("imagePacksIcon/hat", toGrid.getStringExtra(CollageActivity.PACK_FOLDER_KEY));
        // Position 0 of the hat pack is the circle sticker.
        Intent picked = pickSticker(toGrid, 0);
        assertEquals("imagePacks/hat/circle.png", picked.getStringExtra(GridActivity.IMAGE_PATH_KEY));

        shadowOf(activity).receiveResult(toGrid, Activity.RESULT_OK, picked);
        View view = collageView(activity);
        // Flipper child 2 is the panel shown while a sticker is pending. The sticker button stays
        // disabled until confirm or cancel.
        assertEquals(2, flipper(activity).getDisplayedChild());
        assertFalse(activity.showStickersBtn.isEnabled());
        assertTrue(isRed(draw(view).getPixel(128, 128)));
        activity.findViewById(R.id.editor_button_confirm).performClick();
        assertEquals(0, flipper(activity).getDisplayedChild());
        assertTrue(activity.showStickersBtn.isEnabled());
        assertTrue(isRed(draw(view).getPixel(128, 128)));

        // Position 1 is a blue triangle laid over the confirmed circle.
        addSticker(activity, 1);
        assertTrue(isBlue(draw(view).getPixel(128, 200)));
        activity.findViewById(R.id.editor_button_cancel).performClick();
        assertEquals(0, flipper(activity).getDisplayedChild());
        // Cancel removes only the pending triangle, so the confirmed circle shows red again at the
        // same point.
        assertTrue(isRed(draw(view).getPixel(128, 200)));
    }

    @Test
    @Config(shadows = DeviceAssetListing.class)
    public void aStickerIsPinchedAroundItsCenterAndTurnsWithTheFingers() {
        CollageActivity activity = open(1);
        View view = collageView(activity);
        // The circle, 120 in radius around 128, 128, grows by a third around its center.
        addSticker(activity, 0);
        // 278, 128 is 150 from the centre: outside the old radius of 120 but inside 160, the
        // radius after growing by a third.
        twoFingers(view, 3, new float[] { 64, 64, 192, 192 }, new float[] { 22, 22, 234, 234 });
        Bitmap shot = draw(view);
        assertTrue(isRed(shot.getPixel(128, 128)));
        assertTrue(isRed(shot.getPixel(278, 128)));
        activity.findViewById(R.id.editor_button_confirm).performClick();

        // The triangle points up; a quarter turn clockwise puts its base on the left.
        addSticker(activity, 1);
        // Before turning, the top-left corner lies outside the upward-pointing triangle.
        assertFalse(isBlue(draw(view).getPixel(30, 30)));
        // The line between the fingers turns from horizontal to vertical around 128, 128: a
        // quarter turn clockwise in screen coordinates, done in a single move.
        twoFingers(view, 1, new float[] { 68, 128, 188, 128 }, new float[] { 128, 68, 128, 188 });
        shot = draw(view);
        assertTrue(isBlue(shot.getPixel(30, 30)));
        assertTrue(isBlue(shot.getPixel(30, 226)));
    }

    @Test
    public void theTextDialogAddsATextInTheChosenColourButNoBlankOne() {
        CollageActivity activity = open(1);
        View view = collageView(activity);
        activity.addTextBtn.performClick();
        assertTrue(activity.addTextDialog.isShowing());
        // Only spaces: confirming closes the dialog but, as the flipper check shows, starts no
        // text editing.
        activity.textInput.setText("   ");
        activity.addTextDialog.findViewById(R.id.confirmTxtIVB).performClick();
        assertFalse(activity.addTextDialog.isShowing());
        assertEquals(0, flipper(activity).getDisplayedChild());

        activity.addTextBtn.performClick();
        activity.textInput.setText("Hello");
        activity.addTextDialog.findViewById(R.id.buttonRed).performClick();
        // The colour marks are found by tag under the dialog's content root; choosing red shows
        // its mark and hides the black one.
        assertEquals(View.VISIBLE, activity.addTextDialog.findViewById(android.R.id.content).findViewWithTag("redMark").getVisibility());
        assertEquals(View.GONE, activity.addTextDialog.findViewById(android.R.id.content).findViewWithTag("blackMark").getVisibility());
        activity.addTextDialog.findViewById(R.id.confirmTxtIVB).performClick();
        assertEquals(2, flipper(activity).getDisplayedChild());
        // More than 50 red pixels shows the text was drawn in the chosen colour, both while
        // pending and after confirm.
        assertTrue(countRed(draw(view)) > 50);
        activity.findViewById(R.id.editor_button_confirm).performClick();
        assertEquals(0, flipper(activity).getDisplayedChild());
        assertTrue(countRed(draw(view)) > 50);
    }

    @Test
    public void saveWritesAJpegOnlyOnceEveryCellIsFilled() {
        // Layout 8 opens with every cell empty. The output folder is the app name under the public
        // pictures directory.
        CollageActivity activity = open(8);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
        activity.justSaveBtn.performClick();
        assertEquals(activity.getString(R.string.notready), ShadowToast.getTextOfLatestToast());
        // The folder may not exist before any save, so both a missing folder and an empty one
        // pass.
        assertFalse(folder.exists() && folder.list().length > 0);

        fill(CollageFactory.getCollage(8));
        activity.justSaveBtn.performClick();
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The saved picture has the collage view's size.
        assertEquals(collageView(activity).getWidth(), saved.getWidth());
        assertEquals(collageView(activity).getHeight(), saved.getHeight());
        // Robolectric's media scanner shadow records each scanned path, which shows the file was
        // handed to the scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        assertEquals(activity.getString(R.string.saving) + folder.getName() + File.separator + files[0].getName(),
                ShadowToast.getTextOfLatestToast());
        // Saving starts no activity; only sharing opens a chooser.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = AnsweringScanner.class)
    public void shareSendsTheScannedPictureThroughAChooser() {
        CollageActivity activity = open(9);
        // Filling every cell is what lets the share button proceed.
        fill(CollageFactory.getCollage(9));
        activity.shareBtn.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AnsweringScanner.SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backCancelsAPendingTextAndThenClosesTheEditor() {
        CollageActivity activity = open(1);
        activity.addTextBtn.performClick();
        activity.textInput.setText("Hello");
        activity.addTextDialog.findViewById(R.id.buttonRed).performClick();
        activity.addTextDialog.findViewById(R.id.confirmTxtIVB).performClick();
        assertEquals(2, flipper(activity).getDisplayedChild());

        // The first back cancels the pending text, so no red remains and the editor stays open.
        pressBack(activity);
        assertEquals(0, flipper(activity).getDisplayedChild());
        assertEquals(0, countRed(draw(collageView(activity))));
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // Both halves of a key press are sent, as a real back button would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
