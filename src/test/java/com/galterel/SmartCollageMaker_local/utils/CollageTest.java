/*
 * Builds a collage from four cells (two rectangles, a circle and a triangle), rasterizes them with
 * setMask, and checks that isUnderCursor gives a cell's index in adding order, or -1 for points
 * outside every cell or off the mask.
 */
package com.galterel.SmartCollageMaker_local.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {

    @Test
    public void theClickMaskFindsTheCellUnderTheCursor() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 300, 300);
        collage.addElement(500, 500, 100);
        collage.addElement(new float[] { 400, 0, 700, 0, 700, 300 });
        collage.addElement(200, 200, 350, 350);
        // The hit tests below expect this to have been called after the last cell is added.
        collage.setMask();

        assertEquals(0, collage.isUnderCursor(50, 50));
        assertEquals(1, collage.isUnderCursor(500, 500));
        assertEquals(-1, collage.isUnderCursor(420, 420));
        assertEquals(2, collage.isUnderCursor(690, 10));
        // The triangle's slanted edge runs from (400,0) to (700,300), where y equals x minus 400;
        // at x 410 that is y 10, so y 290 lies outside.
        assertEquals(-1, collage.isUnderCursor(410, 290));
        // Cells 0 and 3 both cover (250,250); the later-added cell 3 must win.
        assertEquals(3, collage.isUnderCursor(250, 250));
        assertEquals(-1, collage.isUnderCursor(710, 710));
        // Points at or past 720 and negative ones must give -1 rather than an error.
        assertEquals(-1, collage.isUnderCursor(721, 50));
        assertEquals(-1, collage.isUnderCursor(50, 721));
        assertEquals(-1, collage.isUnderCursor(720, 50));
        assertEquals(-1, collage.isUnderCursor(50, -5));
    }
}
