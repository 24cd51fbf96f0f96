/*
 * Draws a collage of shaped elements over a background, then free layers such as stickers and
 * text, and turns touches into selection, moves, pinch scaling and rotation. While a layer is
 * pending in touchLayer, every gesture goes to that layer until confirm or cancel. Otherwise,
 * touches are mapped into collage units by convert and hit-tested against the collage. Delayed
 * Runnables on one Handler count taps within a window, which opens the source chooser on a double
 * tap, and they make a touched element selected after a short delay. setCollage must be called
 * before drawing with elements or touching, and initializeClickArea before hit-testing.
 */
package com.galterel.SmartCollageMaker_local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import com.almeros.android.multitouch.gesturedetectors.RotateGestureDetector;
import com.galterel.SmartCollageMaker_local.layers.BasicLayer;
import com.galterel.SmartCollageMaker_local.layers.Layer;
import com.galterel.SmartCollageMaker_local.layers.TextLayer;
import com.galterel.SmartCollageMaker_local.utils.BitmapLoader;
import com.galterel.SmartCollageMaker_local.utils.Collage;
import com.galterel.SmartCollageMaker_local.utils.Element;
import com.galterel.SmartCollageMaker_local.utils.Util;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class CollageView extends View {

    // Acceptable edit-delay since processing DOWN motion action and showing selection
    private static final int LOCK_DELAY = 200;
    /**
     * Milliseconds after the first DOWN during which further DOWNs are counted; two or more taps
     * by then open the chooser.
     */
    private static final int DOUBLE_TAP_INTERVAL = 700;
    /**
     * Measured in collage units after convert, not in pixels.
     */
    private static final float MIN_MOVE_INTERVAL = 5F;
    private static final int DEFAULT_BG_COLOR = Color.WHITE;

    private BitmapDrawable bg;
    private Collage collage;
    private boolean isInitialized = false;
    /**
     * Index into the collage's element array, or -1 for none; only lockSelect sets it to an
     * element, and setBackground clears it.
     */
    public int selectedElement = -1;
    /**
     * Element hit by the latest DOWN; tapping empty space leaves the previous one in place.
     */
    private Element element;
    private float scaleValue = 1F;
    public float margin = 0;
    /**
     * Layer being placed; non-null routes all gestures to it and away from the collage elements.
     */
    private Layer touchLayer = null;
    private LinkedList<Layer> allStickers = new LinkedList<Layer>();
    /**
     * Pivot for scaling the pending layer; MoveListener shifts it along with the layer.
     */
    private PointF newBasicLayerCenter = null;
    /**
     * Set by any pinch or rotate of an element and cleared on UP; while set, the chooser and the
     * tip are suppressed.
     */
    private boolean wasTransformed = false;
    private float totalDx = 0;
    private float totalDy = 0;
    private float xPrev;
    private float yPrev;
    /**
     * Static, like doubleTapIsInProgress and tempLock, so these are shared by all instances of
     * this view.
     */
    private static int tapCount = 0;
    private static boolean doubleTapIsInProgress = false;
    private final Handler handler = new Handler();
    /**
     * Holds the last hovered index; a DOWN on a different index restarts the tap count.
     */
    private static int tempLock = -1; // Temporary selection
    private Paint defaultBackground;

    /**
     * The inverse of drawCollage, which draws a collage unit u at (u + 2 * margin) * scaleValue.
     * Example: margin = 10 and scaleValue = 1.5 turn view x 120 into 120 / 1.5 - 20 = 60. Before
     * the first draw, margin is 0 and scaleValue is 1, so input is returned unchanged.
     */
    private float convert(float cord) {
        return cord / scaleValue - margin * 2;
    }

    /**
     * Runs DOUBLE_TAP_INTERVAL after the first DOWN. For example, two DOWNs on the same element
     * within 700 ms give tapCount 2 and post selectImage. A single tap on an element without a
     * bitmap, with no transform, posts the tip instead.
     */
    Runnable doubleTapListen = new Runnable() {
        @Override
        public void run() {
            doubleTapIsInProgress = false;
            if (tapCount < 2) {
                if (element != null && !element.hasBitmap() && !wasTransformed) {
                    handler.post(doubleTapTip);
                }
                tapCount = 0;
            } else {
                tapCount = 0;
                handler.post(selectImage);
            }
        }
    };

    private Context context;

    private GestureDetector mMoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private boolean mDetectorWasInProgress;
    private int hovered;

    private Runnable selectImage = new Runnable() {
        @Override
        public void run() {
            // Opens the chooser only when the host context is a CollageActivity.
            if (element != null && context instanceof CollageActivity && !wasTransformed) {
                ((CollageActivity) context).showSourceChooseDialog(element);
            }
        }
    };

    Runnable doubleTapTip = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(context, context.getResources().getString(R.string.tip), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Posted only for elements that have a bitmap; transformInProgress removes it if a pinch or
     * rotate starts within LOCK_DELAY.
     */
    private Runnable lockSelect = new Runnable() {
        @Override
        public void run() {
            selectedElement = tempLock;
            invalidate();
        }
    };

    /**
     * The detectors and the default background paint are created only in this constructor and in
     * the one-argument constructor that delegates to it.
     */
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mMoveDetector = new GestureDetector(getContext(), new MoveListener());
        mRotateDetector = new RotateGestureDetector(context, new RotateListener());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        defaultBackground = new Paint();
        defaultBackground.setColor(DEFAULT_BG_COLOR);
    }

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCollage(Collage coll) {
        collage = coll;
    }

    public void setBackground(Bitmap bmp) {
        selectedElement = -1;
        bg = new BitmapDrawable(getResources(), bmp);
    }

    /**
     * Returns true if the collage has no elements.
     */
    public boolean isReadyForExport() {
        boolean isReady = true;
        for (Element element : collage.getArray()) {
            if (!element.hasBitmap()) {
                isReady = false;
                break;
            }
        }
        return isReady;
    }

    /**
     * Takes the smaller side in both directions, so the view is square. For example, 1080 x 1500
     * at most gives 1080 x 1080; only when both specs are UNSPECIFIED are the default sizes used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            final int size = Math.min(widthSize, heightSize);
            this.setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void addStickerFromAsset(String path) {
        // Decoding is bounded by the view's current size, so the view should already be laid out.
        Bitmap stickerBitmap = BitmapLoader.decodeAssetFile(getContext().getAssets(),
                path,
                getWidth(),
                getHeight());
        if (stickerBitmap == null) {
            Toast.makeText(getContext(), R.string.failed_to_load_image_message, Toast.LENGTH_SHORT).show();
        } else {
            addLayer(new BasicLayer(stickerBitmap));
        }
    }

    public void addTextLayer(String text, int color) {
        TextLayer textLayer = new TextLayer(text, color);
        // Shifts the new text by 100, 100 before it becomes the pending layer.
        textLayer.move(100, 100);
        addLayer(textLayer);
    }

    /**
     * The new layer becomes the one that takes gestures; its current center is taken as the
     * scaling pivot.
     */
    private void addLayer(Layer layer) {
        allStickers.add(layer);
        touchLayer = layer;
        newBasicLayerCenter = touchLayer.getCenter();
        invalidate();
    }

    /**
     * The layer stays in allStickers and is still drawn, but it no longer receives gestures.
     */
    public void confirm() {
        if (touchLayer != null) {
            touchLayer.confirm();
        }
        invalidate();
        touchLayer = null;
        newBasicLayerCenter = null;
    }

    public void cancel() {
        // With no pending layer, this removes nothing.
        allStickers.remove(touchLayer);
        touchLayer = null;
        newBasicLayerCenter = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed once, on the first draw, when the size is known. The 760-unit collage square
        // (720 + 4 * margin) maps onto the shorter side. For example, 1080 px gives a scale of
        // about 1.42. Later size changes do not recompute it.
        if (!isInitialized) {
            margin = 10;
            scaleValue = Util.pickLesser(getHeight(), getWidth()) / (720F + (margin * 4));
            isInitialized = true;
        }
        // drawCollage restores the canvas after each element, so stickers are drawn in view
        // pixels, not scaled collage units.
        Canvas layerCanvas = drawCollage(canvas, scaleValue);
        for (Layer sticker : allStickers) {
            sticker.draw(layerCanvas);
        }
    }

    public Canvas drawCollage(Canvas canvas, float scaleValue) {
        // For example, a scale of 1.5 gives a 1140 px square background.
        int targetDimension = (int) (760F * scaleValue);
        if (bg != null) {
            bg.setBounds(0, 0, targetDimension, targetDimension);
            bg.draw(canvas);
        } else {
            canvas.drawRect(0, 0, targetDimension, targetDimension, defaultBackground);
        }
        if (collage != null) {
            for (Element element : collage.getArray()) {
                // The matrix is reloaded every frame so that moves, scales and rotations show up.
                // save/restore keeps each element's scale and 2 * margin offset from accumulating.
                element.reloadMatrix();
                canvas.save();
                canvas.scale(scaleValue, scaleValue);
                canvas.translate(margin * 2, margin * 2);
                canvas.drawPath(element.getPath(), element.getPaint());
                canvas.restore();
            }
        }
        return canvas;
    }

    /**
     * Renders the view at its pixel size, with quality 100. Throws if the file cannot be opened;
     * returns false if it cannot be written or closed.
     */
    public boolean saveImage(File file, Bitmap.CompressFormat compressFormat) throws FileNotFoundException {
        // The bitmap matches the whole view, not only the 760-unit collage square.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw runs the full view pass, including onDraw, so the background, elements and stickers
        // all appear in the file.
        draw(canvas);
        FileOutputStream out = new FileOutputStream(file);
        boolean done = bitmap.compress(compressFormat, 100, out);
        try {
            out.close();
        } catch (IOException e) {
            done = false;
        }
        return done;
    }

    public void initializeClickArea() {
        collage.setMask();
        for (Element element : collage.getArray()) {
            // Applied to each element's paint, so its shape edges are drawn anti-aliased.
            element.getPaint().setAntiAlias(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Placing mode: the move, rotate and scale detectors all see the event, and the collage
        // tap logic is skipped.
        if (touchLayer != null) {
            mMoveDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mScaleDetector.onTouchEvent(event);
        } else if (isClickable()) {
            mRotateDetector.onTouchEvent(event);
            mScaleDetector.onTouchEvent(event);
            // While a pinch or rotate is active, the event is used up here, so no tap or move is
            // counted.
            if (mScaleDetector.isInProgress() || mRotateDetector.isInProgress()) {
                mDetectorWasInProgress = true;
                invalidate();
                return true;
            }
            // Extra fingers beyond a gesture are ignored so that they do not count as taps.
            if (event.getPointerCount() > 1) {
                return true;
            }
            float x = convert(event.getX());
            float y = convert(event.getY());
            // After a gesture ends, the previous point is reset so that the next move does not
            // jump by the gap between fingers.
            if (mDetectorWasInProgress) {
                mDetectorWasInProgress = false;
                xPrev = x;
                yPrev = y;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the first DOWN in a window schedules the check; later DOWNs just raise
                    // tapCount.
                    if (!doubleTapIsInProgress) {
                        doubleTapIsInProgress = true;
                        handler.postDelayed(doubleTapListen, DOUBLE_TAP_INTERVAL);
                    }
                    // Returns the index of the element under the point, or a negative value when
                    // none is hit.
                    hovered = collage.isUnderCursor(x, y);
                    if (hovered > -1) {
                        if (hovered != tempLock) {
                            tapCount = 0;
                        }
                        element = collage.getElement(hovered);
                        tempLock = hovered;
                        if (element.hasBitmap()) {
                            handler.postDelayed(lockSelect, LOCK_DELAY);
                        }
                    }
                    // Counted on every DOWN, including those on empty space.
                    tapCount++;
                    xPrev = x;
                    yPrev = y;
                    totalDx = 0;
                    totalDy = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Moves apply only to elements with a bitmap, and never during a pinch.
                    if (!mScaleDetector.isInProgress() && element != null) {
                        float dx = x - xPrev;
                        float dy = y - yPrev;
                        // Past 5 units in all, every later move is applied and resets tapCount.
                        totalDx += Math.abs(dx);
                        totalDy += Math.abs(dy);
                        if (Util.pickHigher(totalDx, totalDy) > MIN_MOVE_INTERVAL) {
                            if (element.hasBitmap()) {
                                tapCount = 0;
                                element.move(dx, dy);
                            }
                        }
                        // The previous point advances even below the threshold, so each move uses
                        // only its own step.
                        xPrev = x;
                        yPrev = y;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    wasTransformed = false;
                    break;
            }
        } else {
            // When not clickable and nothing is pending, the touch is passed on.
            return false;
        }
        invalidate();
        return true;
    }

    /**
     * A tap that starts a pinch or rotate is neither a selection nor a double tap.
     */
    private void transformInProgress() {
        wasTransformed = true;
        handler.removeCallbacks(lockSelect);
        tapCount = 0;
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            if (touchLayer != null) {
                Log.d("ROT", "rotating!");
                PointF center = touchLayer.getCenter();
                // The delta is negated before it is applied, and the layer spins about its own
                // current center.
                touchLayer.rotate(-detector.getRotationDegreesDelta(), center.x, center.y);
            } else if (selectedElement > -1) {
                // The pivot is the selected element's center, even after another element was
                // touched.
                float focalX = collage.getElement(selectedElement).getCenterX();
                float focalY = collage.getElement(selectedElement).getCenterY();
                collage.getElement(selectedElement).rotate(-detector.getRotationDegreesDelta(), focalX, focalY);
                transformInProgress();
            }
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (touchLayer != null) {
                // Scales the layer about the tracked pivot, not about its current center as
                // rotation does.
                touchLayer.scale(detector.getScaleFactor(), newBasicLayerCenter.x, newBasicLayerCenter.y);
            } else if (selectedElement > -1) {
                float focalX = collage.getElement(selectedElement).getCenterX();
                float focalY = collage.getElement(selectedElement).getCenterY();
                collage.getElement(selectedElement).scale(detector.getScaleFactor(), focalX, focalY);
                transformInProgress();
            }
            invalidate();
            return true;
        }
    }

    /**
     * Gets events only while touchLayer is set, so touchLayer and newBasicLayerCenter are not null
     * here.
     */
    private class MoveListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // onScroll distances are the previous point minus the current one, so negating them
            // moves the layer with the finger.
            touchLayer.move(-distanceX, -distanceY);
            newBasicLayerCenter.offset(-distanceX, -distanceY);
            return true;
        }
    }
}
