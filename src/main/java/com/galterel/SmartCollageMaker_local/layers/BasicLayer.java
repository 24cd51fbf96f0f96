package com.galterel.SmartCollageMaker_local.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Class that contains all the methods and members needed by the MotionEvents to
 * move an object on the screen, but that do not take in account the object's
 * center.
 * 
 */
public class BasicLayer extends Layer {

	/** The bitmap contained in the layer */
	protected Bitmap mImageBitmap;

	/**
	 * Constructor for the layer using a given bitmap, and without context for
	 * the matrix.
	 * 
	 * @param bitmap
	 *            the bitmap embedded in the layer
	 * 
	 * @throws NullPointerException
	 *             if the bitmap is null
	 */
	public BasicLayer(Bitmap bitmap) {
		// A null matrix makes Layer create an identity matrix, so the bitmap starts at the origin,
		// unscaled.
		this(bitmap, null);
	}

	/**
	 * Constructor that initializes the bitmap and the matrix with the given
	 * elements. Clones will not be done, so there must be no link left between
	 * the parameter of this function and the object that will use them.
	 * 
	 * @param bitmap
	 *            the bitmap embedded in the layer
	 * @param matrix
	 *            the matrix already containing a matrix context
	 * 
	 * @throws NullPointerException
	 *             if the bitmap is null
	 */
	public BasicLayer(Bitmap bitmap, Matrix matrix) {
		super(matrix);

		// The null check runs after super(matrix), so Layer has already built its matrix and
		// backup before the exception is thrown.
		if (bitmap == null)
			throw new NullPointerException();

		mImageBitmap = bitmap;
	}

	/**
	 * Draw the bitmap according to the matrix.
	 * 
	 * @throws NullPointerException
	 *             if the canvas is null
	 */
	public void draw(Canvas canvas) {
		// The layer's matrix is passed to drawBitmap, so the canvas itself is never transformed.
		canvas.drawBitmap(mImageBitmap, mMatrix, null);
	}

	/**
	 * Get the center of the bitmap according to the matrix
	 * 
	 * @return a PointF representing the point at the center of the bitmap
	 * 
	 */
	@Override
	public PointF getCenter() {
		// The position is derived from the scale and translation entries only. The skew and
		// perspective entries are ignored.
		float[] matrixValues = new float[9];
		mMatrix.getValues(matrixValues);

		float x = matrixValues[Matrix.MTRANS_X] + matrixValues[Matrix.MSCALE_X] * mImageBitmap.getWidth()
				/ 2f;
		float y = matrixValues[Matrix.MTRANS_Y] + matrixValues[Matrix.MSCALE_Y] * mImageBitmap.getHeight()
				/ 2f;

		return new PointF(x, y);
	}

	/**
	 * Get the bitmap
	 * 
	 * @return the bitmap embedded in the layer
	 */
	public Bitmap getBitmap() {
		return mImageBitmap;
	}
}
