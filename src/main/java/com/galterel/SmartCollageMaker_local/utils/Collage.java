package com.galterel.SmartCollageMaker_local.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Class that embeds a collage and the methods to deal with it
 */
public class Collage {
	/** The mask that will be used for collage's elements clicking detection */
	private Bitmap clickMask;

	/** The collection that embed the figures of the collage */
	private ArrayList<Element> collage;

	/** Constructor that create an empty collage */
	public Collage() {
		this.collage = new ArrayList<Element>();
	}

	/**
	 * The constructor that specify the elements of the collage
	 * 
	 * @param array
	 *            the list of elements that will compose the collage
	 */
	public Collage(ArrayList<Element> array) {
		// The list is kept by reference, so changes to the caller's list change this collage too.
		this.collage = array;
	}

	/**
	 * Add an element the collage from a path parameter
	 * 
	 * @param p
	 *            the path describing the element
	 */
	public void addElement(Path p) {
		collage.add(ElementFactory.getFigureFromPath(p));
	}

	/**
	 * Add an element the collage from a polygon parameter. A polygon is
	 * represented by a float array that contains alternatively x and y
	 * coordinates.
	 * 
	 * @param points
	 *            the float array describing the element
	 */
	public void addElement(float points[]) {
		collage.add(ElementFactory.getFigure(points));
	}

	/**
	 * Add a rectangle the collage from its parameters
	 * 
	 * @param x1
	 *            the first point's x position
	 * @param y1
	 *            the first point's y position
	 * @param x2
	 *            the second point's x position
	 * @param y2
	 *            the second point's y position
	 */
	public void addElement(float x1, float y1, float x2, float y2) {
		collage.add(ElementFactory.getRectangle(x1, y1, x2, y2));
	}

	/**
	 * Add a circle the collage from its parameters
	 * 
	 * @param centerX
	 *            the center's x position
	 * @param centerY
	 *            the center's y position
	 * @param radius
	 *            the radius of the circle
	 */
	public void addElement(float centerX, float centerY, float radius) {
		collage.add(ElementFactory.getCircle(centerX, centerY, radius));
	}

	/**
	 * Add a triangle to the collage
	 * 
	 * @param x1
	 *            the x coordinate of the first point
	 * @param y1
	 *            the y coordinate of the first point
	 * @param x2
	 *            the x coordinate of the second point
	 * @param y2
	 *            the y coordinate of the second point
	 * @param x3
	 *            the x coordinate of the third point
	 * @param y3
	 *            the y coordinate of the third point
	 */
	public void addElement(float x1, float y1, float x2, float y2, float x3,
			float y3) {
		collage.add(ElementFactory.getTriangle(x1, y1, x2, y2, x3, y3));
	}

	/** Setting up the mask for the getting the collage's elements under the cursor */
	public void setMask() {
		// Each element gets a distinct opaque colour: the base value plus its index. For example,
		// the third element is drawn as 0xff00ff02.
		int color = 0xff00ff00;
		// A plain Paint is not anti-aliased, so edges keep exact colours and are never blended
		// into neighbouring indexes.
		Paint p = new Paint();
		// The mask is fixed at 720x720, which matches the bounds check in isUnderCursor.
		clickMask = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
		Canvas maskCanvas = new Canvas(clickMask);
		// Elements are drawn in list order, so where shapes overlap, the later element wins the
		// click.
		for (Element e : collage) {
			p.setColor(color++);
			maskCanvas.drawPath(e.getPath(), p);
		}
	}

	/**
	 * Get a specific element of the collage according to its index
	 * 
	 * @param index
	 *            the index of the element to be retrieve
	 * @return the element corresponding to the given index
	 */
	public Element getElement(int index) {
		return collage.get(index);
	}

	/**
	 * Get the whole array embedding the collage's elements
	 * 
	 * @return the collage array containing the collage's elements
	 */
	public ArrayList<Element> getArray() {
		return collage;
	}

	/**
	 * Get the collage element under the cursor
	 * 
	 * @param x
	 *            the x position of the cursor
	 * @param y
	 *            the y position of the cursor
	 * @return the number of the figure according to the x and y given, if none
	 *         or if it out of screen, return -1
	 */
	public int isUnderCursor(float x, float y) {
		// Coordinates outside 0..720 are rejected before getPixel, which would otherwise read
		// outside the mask.
		if (x < 0 || y < 0 || x >= 720 || y >= 720)
			return -1; // If the user clicks out of the collage, return -1

		// setMask() must have run first, or clickMask is null.
		int color = clickMask.getPixel((int) x, (int) y); // Read the color
		
		// Pixels no element touched stay fully transparent, which reads as 0. Every drawn pixel
		// has alpha 0xff, so it is never 0.
		if (color == 0)
			return -1; // if it is 0, the user didn't click on a colored area
		else
			return color - 0xff00ff00; // else, the color of the area is the
									// index of the element.
	}

	/**
	 * Remove the bitmap's objects from the memory
	 */
	public void clearBitmaps() {
		for (Element e : collage)
			e.destroyBitmaps();

		// The mask must be rebuilt with setMask() before isUnderCursor is used again.
		clickMask = null;
	}

}
