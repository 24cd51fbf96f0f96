package com.galterel.SmartCollageMaker_local.layers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.galterel.SmartCollageMaker_local.MainActivity;

/**
 * Customized layer that embeds a text
 * 
 */
public class TextLayer extends Layer {

	/** The initial size of the text in pixels */
	private static final float initialTextSize = 50f;

	/**
	 * The value of the text size used for potential cancellation of the
	 * triggered action
	 */
	private float backupTextSize;

	// The path describing the text
	private Path initialPath;

	// The path that should be displayed
	private Path pathToDraw;

	private String text;
	private Paint paint;

	/**
	 * The constructor for the TextLayer
	 * 
	 * @param text
	 *            the text to be displayed
	 * @param color
	 *            the color into which the text will be displayed
	 */
	public TextLayer(String text, int color) {
		// The backup size starts at the initial size, so cancel() before any confirm() returns to
		// 50 px.
		backupTextSize = TextLayer.initialTextSize;
		initialPath = new Path();
		pathToDraw = new Path();
		this.text = text;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(initialTextSize);
		paint.setTypeface(MainActivity.font);
		paint.setColor(color);

		// Building the path
		initialPath.moveTo(0, 0);
		// The text is drawn along a horizontal line from the origin whose length is the text's
		// width at the initial size.
		initialPath.lineTo(paint.measureText(text), 0f);
	}

	@Override
	public void draw(Canvas canvas) {
		// Only the path is transformed, not the canvas. pathToDraw is reused on every frame
		// instead of allocating a new path.
		initialPath.transform(mMatrix, pathToDraw);
		canvas.drawTextOnPath(text, pathToDraw, 0f, 0f, paint);
	}

	public void scale(float scaleFactor, float px, float py) {
		// The matrix scales only the path, not the glyphs, so the text size must be scaled
		// separately. For example, a factor of 1.5 turns 50 px into 75 px.
		paint.setTextSize(paint.getTextSize() * scaleFactor);
		super.scale(scaleFactor, px, py);
	}

	@Override
	public void confirm() {
		backupTextSize = paint.getTextSize();
		super.confirm();
	}

	@Override
	public void cancel() {
		// The text size is restored alongside the matrix so the glyph size and the path length
		// stay consistent.
		paint.setTextSize(backupTextSize);
		super.cancel();
	}

	@Override
	public PointF getCenter() {
		float[] matrixValues = new float[9];
		mMatrix.getValues(matrixValues);

		float x = matrixValues[Matrix.MTRANS_X] + matrixValues[Matrix.MSCALE_X] * paint.measureText(text)
				/ 2f;
		// y is the vertical translation, which is the baseline start of the path.
		float y = matrixValues[Matrix.MTRANS_Y];

		return new PointF(x, y);
	}

}
