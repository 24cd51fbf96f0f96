package com.galterel.SmartCollageMaker_local.utils;

import android.graphics.Path;

/**
 * Builds the elements of the collages from their shapes.
 */
public class ElementFactory {

	/** Element from a path */
	public static Element getFigureFromPath(Path path) {
		return new Element(path);
	}

	/**
	 * Element from a closed polygon
	 * 
	 * @param points
	 *            alternatively the x and y coordinates of the points
	 */
	public static Element getFigure(float[] points) {
		Path path = new Path();
		path.moveTo(points[0], points[1]);
		for (int i = 2; i < points.length - 1; i += 2) {
			path.lineTo(points[i], points[i + 1]);
		}
		path.close();
		return new Element(path);
	}

	/** Rectangle element from two opposite corners */
	public static Element getRectangle(float x1, float y1, float x2, float y2) {
		Path path = new Path();
		path.addRect(x1, y1, x2, y2, Path.Direction.CCW);
		return new Element(path);
	}

	/** Circle element from its center and radius */
	public static Element getCircle(float centerX, float centerY, float radius) {
		Path path = new Path();
		path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
		return new Element(path);
	}

	/** Triangle element from its three points */
	public static Element getTriangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		return getFigure(new float[] { x1, y1, x2, y2, x3, y3 });
	}
}
