package com.galterel.SmartCollageMaker_local.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Class that contains all the methods and members needed by the MotionEvents to
 * move an object on the screen
 * 
 */
public class LayerWithCenter extends BasicLayer {

	/** The center of rotation of the object */
	protected PointF mImageCenter;

	/**
	 * This is paired with the matrix backup in Layer, and confirm and cancel update both together.
	 */
	private final PointF mImageCenterBackup;

	/**
	 * Constructor for the layer using a given bitmap and matrix
	 * 
	 * @param bitmap
	 *            the bitmap embedded in the layer
	 * @param matrix
	 *            the matrix already containing a matrix context
	 */
	public LayerWithCenter(Bitmap bitmap, Matrix matrix) {
		super(bitmap, matrix);
		// The center is computed once from the initial matrix. After that it is tracked by hand
		// rather than re-derived from the matrix.
		mImageCenter = super.getCenter();
		mImageCenterBackup = new PointF(mImageCenter.x, mImageCenter.y);
	}

	/**
	 * Draw the bitmap according to the matrix.
	 * 
	 * @throws NullPointerException
	 *             if the canvas is null
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	/**
	 * Change the layer's matrix to register a translation from its current
	 * position and updating the image center of the object
	 * 
	 * @param dx
	 *            the distance to move in the X axis
	 * @param dy
	 *            the distance to move in the Y axis
	 * */
	@Override
	public void move(float dx, float dy) {
		super.move(dx, dy);
		// Only translation moves the center. Rotation and scaling use the center as their pivot,
		// so it stays fixed and needs no update.
		mImageCenter.offset(dx, dy);
	}

	/**
	 * Change the layer's matrix to register a rotation from its current
	 * position, using the image center as pivot point
	 * 
	 * @param degrees
	 *            the angle to rotate the bitmap with
	 */
	public void rotate(float degrees) {
		rotate(degrees, mImageCenter.x, mImageCenter.y);
	}

	/**
	 * Change the layer's matrix to register a scale change from its current
	 * position, using the image center as pivot point
	 * 
	 * @param scaleFactor
	 *            the factor with which the bitmap in the layer should change in
	 *            size.
	 */
	public void scale(float scaleFactor) {
		scale(scaleFactor, mImageCenter.x, mImageCenter.y);
	}

	@Override
	public void confirm() {
		super.confirm();
		mImageCenterBackup.set(mImageCenter);
	}

	@Override
	public void cancel() {
		super.cancel();
		// The matrix and the center are restored together so the pivot keeps matching the drawn
		// position.
		mImageCenter.set(mImageCenterBackup);
	}

	/**
	 * Get the center of the object
	 * 
	 * @return the center of the object
	 */
	@Override
	public PointF getCenter() {
		// A copy is returned so callers cannot shift the tracked center.
		return new PointF(mImageCenter.x, mImageCenter.y);
	}

}
