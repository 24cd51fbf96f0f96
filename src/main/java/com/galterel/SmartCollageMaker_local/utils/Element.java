package com.galterel.SmartCollageMaker_local.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;

import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

/**
 * Class that embeds each element of a collage. 
 * An element is drawn from a path with its own paint.
 */
public class Element {
	/** default color of the element's paint */
	private final static int DEFAULT_COLOR = 0xFFFFA72B;
	
	private BitmapShader shader;
	
	private Matrix matrix;
	private Paint paint;
	private Path path;
	
	/** The size of the element. A size is the
	 * square that would fit the element and with a square's side paralleling the Y-axis.
	 */
	private float size;
	
	/** the center of the element according to the X-axis parameter */
	private float centerX;
	/** the center of the element according to the Y-axis parameter */
	private float centerY;
	
	/**
	 * Constructor that builds the element from the given path and computes
	 * its size and center */
	Element(Path p){
		matrix = new Matrix();
		paint = new Paint();
		
		path = p;
		
		// Until a photo is set, the element is filled with a repeating tile from a drawable. That
		// shader is not stored in the field, so hasBitmap() stays false.
		paint.setShader(new BitmapShader(BitmapFactory.decodeResource(MyApp.getAppContext().getResources(), R.drawable.double_click_btn2), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		
		paint.setColor(DEFAULT_COLOR);
		// Anti-aliasing is off, which keeps the element's edges hard.
		paint.setAntiAlias(false);
		
		RectF r = new RectF();
		// Passing true requests exact bounds from the path's control points.
		p.computeBounds(r, true);
		float height = r.top - r.bottom;
		height = Math.abs(height);
		
		float width = r.right - r.left;
		width = Math.abs(width);
		
		// The size is the larger side of the bounds. For example, 300 wide by 200 high gives 300.
		size = Util.pickHigher(height, width);
		
		centerX = r.left + (width / 2);
		// The center is the middle of the bounding box. top is used with a positive height because
		// top is the smaller y.
		centerY = r.top + (height / 2);
	}
	
	/**This method destroy the bitmap to free the app from its memory weight*/
	public void destroyBitmaps(){
		clearBitmap();
	}
	
	/** Reset the paint, clear the shader */ 
	public void clearBitmap(){
		// A new Paint replaces the old one, which drops the shader. Anyone still holding the
		// previous getPaint() result keeps the old shader.
		paint = new Paint();
		paint.setColor(DEFAULT_COLOR);
		shader = null;
	}
	
	/** Set this element's bitmap and initialize the shader
	 * @param bmp the bitmap to bind to this element
	 * @param exif the info on the image to rotate it according to its orientation
	 */ 
	public void setBitmap(Bitmap bmp, ExifInterface exif){
		Matrix m = new Matrix();
		// Without EXIF data the bitmap is used as given. With it, the bitmap is rotated into a new
		// copy before shading.
		if (exif != null)
		{
			m.setRotate(Util.exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)));
			bmp = Bitmap.createBitmap(bmp , 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
		}
		// REPEAT tiling fills the whole path when the photo is smaller than the element.
		shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		paint.setShader(shader);
		// A new bitmap restarts its transform, but the shader only picks this up on the next
		// reloadMatrix().
		matrix.reset();
	}
	
	/** Check if the element is displaying a bitmap
	 * @return true if a bitmap has been set, false otherwise
	 */
	public boolean hasBitmap(){
		return (shader != null);
	}
	
	/** Set the color  of the element's paint
	 * @param color the color to apply
	 */
	public void setColor(int color){
		paint.setColor(color);
	}
	
	/** Apply a move action on the bitmap of the element
	 * @param x the distance of movement on the X-axis
	 * @param y the distance of movement on the Y-axis
	 */
	public void move(float x, float y){
		// move, rotate and scale only change the matrix. Nothing is displayed until reloadMatrix()
		// pushes it to the shader.
		matrix.postTranslate(x, y);
	}
	
	/** Apply a rotate transformation on the bitmap of this element 
	 * @param angle the angle to which the element should be rotate
	 * @param px the X-axis coordinate of the focal point
	 * @param py the Y-axis coordinate of the focal point
	 */
	public void rotate(float angle, float px, float py){
		matrix.postRotate(angle, px, py);
	}
	
	/** Apply a scale transformation on the bitmap of this element 
	 * @param factor the factor to apply in order to get to the final size
	 * @param px the X-axis coordinate of the focal point
	 * @param py the Y-axis coordinate of the focal point
	 */
	public void scale(float factor, float px, float py){
		matrix.postScale(factor, factor, px, py);
	}
	
	/** Apply the modification of the matrix to the element's bitmap
	 */	
	public void reloadMatrix(){
		// With no photo set, the accumulated matrix is kept but not applied.
		if(shader != null)
			shader.setLocalMatrix(matrix);
	}
	
	/** Get the path corresponding to this element
	 * @return the element's path
	 */
	public Path getPath(){
		return path;
	}
	
	/**
	 * @return the element's paint
	 */
	public Paint getPaint() {
		return paint;
	}

	/** Get the size of the element
	 * @return the element's size */
	public float getSize(){
		return size;
	}

	/** Get the center of the bounds on the X-axis of this element
	 * @return the element's bounds' center
	 */
	public float getCenterX() {
		return centerX;
	}

	/**Get the center of the bounds on the Y-axis of this element
	 * @return the element's bounds' center
	 */
	public float getCenterY() {
		return centerY;
	}
}
