package com.galterel.SmartCollageMaker_local.layers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Generic class that represent an object to be printed on the screen. A layer
 * object is characterized by its matrix that will rule how to print it.
 */
public abstract class Layer {

	/** The matrix that is needed for the display of the layer */
	protected Matrix mMatrix;

	/**
	 * A backup of the matrix to be sure it can be retrieved whatever changes
	 * could have been made to the current one
	 */
	private final Matrix mMatrixBackup;

	/** Constructor that instantiate a new matrix */
	public Layer() {
		// A null matrix tells the other constructor to allocate a fresh identity matrix.
		this(null);
	}

	/**
	 * Constructor with an already set matrix. No clone will be done, so there
	 * must not be any other link to the object given as parameter.
	 * 
	 * @param matrix
	 *            the matrix to be stored in the layer
	 */
	public Layer(Matrix matrix) {
		// The given matrix is kept by reference. Only the backup below is a separate copy.
		if (matrix == null) {
			mMatrix = new Matrix();
		} else {
			mMatrix = matrix;
		}

		// The backup starts equal to the initial matrix, so cancel() before any confirm() returns
		// to the starting transform.
		mMatrixBackup = new Matrix(mMatrix);
	}

	/**
	 * Change the layer's matrix to register a translation from its current
	 * position.
	 * 
	 * @param dx
	 *            the distance to move in the X axis
	 * @param dy
	 *            the distance to move in the Y axis
	 * */
	public void move(float dx, float dy) {
		// post* calls apply after the existing transform, so the amounts are in screen
		// coordinates, not bitmap coordinates.
		mMatrix.postTranslate(dx, dy);
	}

	/**
	 * Change the layer's matrix to register a rotation from its current
	 * position
	 * 
	 * @param degrees
	 *            the angle to rotate the bitmap with
	 * @param px
	 *            the pixel x position where the rotation's pivot center
	 * @param py
	 *            the pixel y position where the rotation's pivot center
	 */
	public void rotate(float degrees, float px, float py) {
		mMatrix.postRotate(degrees, px, py);
	}

	/**
	 * Change the layer's matrix to register a scale change from its current
	 * position
	 * 
	 * @param scaleFactor
	 *            the factor with which the bitmap in the layer should change in
	 *            size.
	 * @param px
	 *            the pixel x position where the resizing's pivot center
	 * @param py
	 *            the pixel y position where the resizing's pivot center
	 */
	public void scale(float scaleFactor, float px, float py) {
		mMatrix.postScale(scaleFactor, scaleFactor, px, py);
	}

	/** Draw the layer on the canvas */
	public abstract void draw(Canvas canvas);

	/** Get the center of the layer's bitmap */
	public abstract PointF getCenter();

	/**
	 * Get the layer's matrix. Warning, if you modify the matrix you can create
	 * inconsistencies
	 * 
	 * @return the matrix that ruled the display of the layer
	 */
	public Matrix getMatrix() {
		// The live matrix is returned. Changes made through it bypass subclass bookkeeping such as
		// a tracked center or text size.
		return mMatrix;
	}

	/**
	 * The operation done with the current matrix will be kept
	 */
	public void confirm() {
		// This commits the current transform, so later cancel() calls revert only to this point.
		mMatrixBackup.set(mMatrix);
	}

	/**
	 * Retrieve the matrix from before the changes that were done
	 */
	public void cancel() {
		mMatrix.set(mMatrixBackup);
	}

}
