/*
 * Builds a catalogue of collage layouts on a 720-by-720 coordinate square. Each layout is a
 * Collage filled with frame shapes, given as four-value boxes, android.graphics.Path outlines,
 * flat x,y vertex arrays, or three- and six-value forms. When the class is first used, its static
 * block builds a fixed set once and stores it in one shared list. getArray and getCollage read
 * that list, so a layout's index is its position in the static block, not its method number.
 * Neighbouring shapes are mostly parted by a 20-unit gutter written as literals, and the christmas
 * layouts step in units of 72.
 */
package com.galterel.SmartCollageMaker_local.utils;

import android.graphics.Path;

import java.util.ArrayList;

public class CollageFactory {

    /**
     * Half of the 20-unit gutter. Only a few layouts use it: createCollage1 and 2 split at SIZE /
     * 2 ± MARGIN (350 and 370), and 9, 25 and 29 inset shape ends by it. Most layouts hard-code
     * the gutter as literals, so changing this value moves only those uses.
     */
    public static final float MARGIN = 10;

    /**
     * Side of the square coordinate space every layout is drawn in. All literal coordinates below
     * assume 720, so this value cannot change on its own.
     */
    public static final float SIZE = 720;
    /**
     * Grid step for the christmas layouts, one tenth of SIZE, so DEC * 5 is the centre line at
     * 360.
     */
    private static final float DEC = 72;
    /**
     * Centre coordinate, 360. It is computed from the class-level SIZE, so it stays 360 even
     * inside createCollage12, where a local SIZE hides the field.
     */
    private static final float HALF = SIZE / 2;

    /**
     * Winding direction given to every addRect and addCircle. All contours run the same way, so
     * under Path's default winding fill rule, overlapping circles and rectangles in one Path fill
     * as their union rather than cutting holes.
     */
    private static final Path.Direction direction = Path.Direction.CCW;

    /**
     * Filled by the static block below. This initializer sits above that block, so the list exists
     * before the block adds to it; with the two swapped, the block would fail with a
     * NullPointerException.
     */
    private static ArrayList<Collage> collages = new ArrayList<Collage>();

    static {
        // The order here sets each layout's index for getCollage: index 0 is createCollage41,
        // index 5 is createCollage1, and index 31, the last of the 32 entries, is createCollage32.
        collages.add(createCollage41());
        collages.add(createCollage8());
        collages.add(createCollage33());
        collages.add(createCollage34());
        collages.add(createCollage35());
        collages.add(createCollage1());
        collages.add(createCollage2());
        collages.add(createCollage3());
        collages.add(createCollage4());
        collages.add(createCollage10());
        collages.add(createCollage5());
        collages.add(createCollage6());
        collages.add(createCollage7());
        collages.add(createCollage11());
        collages.add(createCollage13());
        collages.add(createCollage14());
        collages.add(createCollage16());
        collages.add(createCollage17());
        collages.add(createCollage18());
        collages.add(createCollage19());
        collages.add(createCollage20());
        collages.add(createCollage21());
        collages.add(createCollage22());
        collages.add(createCollage23());
        collages.add(createCollage25());
        collages.add(createCollage26());
        collages.add(createCollage27());
        collages.add(createCollage28());
        collages.add(createCollage29());
        collages.add(createCollage30());
        collages.add(createCollage31());
        collages.add(createCollage32());
    }

    /**
     * Returns the shared list itself, not a copy, so any change a caller makes to it also changes
     * what getCollage returns afterwards.
     */
    public static ArrayList<Collage> getArray(){
        return collages;
    }
    /**
     * Looks up by list position, not by method number, so num 5 yields createCollage1's layout.
     * The same Collage object comes back on every call with that index, and a num below 0 or above
     * 31 throws IndexOutOfBoundsException from ArrayList.get.
     */
    public static Collage getCollage(int num){
        return collages.get(num);
    }

    /**
     * Two full-height columns split at the centre by MARGIN on each side. With box values running
     * left, top, right, bottom, the left column spans x 0–350 and the right spans x 370–720.
     */
    public static Collage createCollage1() {
        Collage collage = new Collage();
        collage.addElement(0, 0, SIZE / 2 - MARGIN, SIZE);
        collage.addElement(SIZE / 2 + MARGIN, 0, SIZE, SIZE);
        return collage;
    }

    /**
     * The split of createCollage1 turned sideways: a top band at y 0–350 and a bottom band at y
     * 370–720.
     */
    public static Collage createCollage2() {
        Collage collage = new Collage();
        collage.addElement(0, 0, SIZE, SIZE / 2 - MARGIN);
        collage.addElement(0, SIZE / 2 + MARGIN, SIZE, SIZE);
        return collage;
    }

    /**
     * Unequal columns with a 20-unit gap: the left one spans 0–470 (470 wide) and the right one
     * 490–720 (230 wide).
     */
    public static Collage createCollage3() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 470, SIZE);
        collage.addElement(490, 0, SIZE, SIZE);
        return collage;
    }

    /**
     * Two trapezoids split by a slanted gutter. The left edge of the gap runs from (470,0) down to
     * (230,720) and the right edge from (490,0) to (250,720), so the gutter is 20 wide
     * horizontally at every height. Each path is left open; filling or clipping by it joins the
     * last point back to its moveTo point.
     */
    public static Collage createCollage4() {
        Collage collage = new Collage();
        {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(470, 0);
            path.lineTo(230, SIZE);
            path.lineTo(0, SIZE);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(SIZE, 0);
            path.lineTo(SIZE, SIZE);
            path.lineTo(250, SIZE);
            path.lineTo(490, 0);
            collage.addElement(path);
        }

        return collage;
    }

    /**
     * Three columns 230, 220 and 230 wide, with 20-unit gaps at 230–250 and 470–490.
     */
    public static Collage createCollage5() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 230, SIZE);
        collage.addElement(250, 0, 470, SIZE);
        collage.addElement(490, 0, SIZE, SIZE);
        return collage;
    }

    /**
     * Three bands with tilted dividers. The first band's lower edge runs from (0,170) to (720,230)
     * and the second band's upper edge from (0,190) to (720,250), a constant 20-unit vertical gap.
     * The lower divider tilts the other way: 530/550 on the left and 470/490 on the right.
     */
    public static Collage createCollage6() {
        Collage collage = new Collage();
        {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(SIZE, 0);
            path.lineTo(SIZE, 230);
            path.lineTo(0, 170);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(0, 190);
            path.lineTo(SIZE, 250);
            path.lineTo(SIZE, 470);
            path.lineTo(0, 530);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(0, 550);
            path.lineTo(SIZE, 490);
            path.lineTo(SIZE, SIZE);
            path.lineTo(0, SIZE);
            collage.addElement(path);
        }
        return collage;
    }

    /**
     * Four corner pieces, each with a curved notch facing the centre, plus one central element at
     * (360,360) with value 230. A curve end such as (350,110) lies about 250 from the centre
     * (sqrt(10² + 250²) ≈ 250.2), roughly 20 beyond that value, which matches the straight gutters
     * at 350/370.
     */
    public static Collage createCollage7() {
        Collage collage = new Collage();
        {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(350, 0);
            path.lineTo(350, 110);
            // Halfway along, this curve passes (182,182), since 0.25·350 + 0.5·134 + 0.25·110 =
            // 182 for x and likewise for y. That point is also about 252 from the centre, so the
            // notch follows a near-circular arc.
            path.quadTo(134, 134, 110, 350);
            path.lineTo(0, 350);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(SIZE, 0);
            path.lineTo(SIZE, 350);
            path.lineTo(610, 350);

            path.quadTo(586, 134, 370, 110);
            path.lineTo(370, 0);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(0, 370);
            path.lineTo(0, SIZE);
            path.lineTo(350, SIZE);
            path.lineTo(350, 610);
            path.quadTo(134, 586, 110, 370);

            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(SIZE, 370);
            path.lineTo(SIZE, SIZE);
            path.lineTo(370, SIZE);
            path.lineTo(370, 610);

            path.quadTo(586, 586, 610, 370);

            collage.addElement(path);
        }

        // Added after the four corner paths, so it is the last element of this layout.
        collage.addElement(HALF, HALF, 230);
        return collage;
    }

    /**
     * One centred element with all three values at 360: SIZE * 0.5 sets the position and SIZE *
     * CENTER_SIZE the third value.
     */
    public static Collage createCollage8() {
        final float CENTER_SIZE = 0.5f;
        Collage collage = new Collage();
        collage.addElement(SIZE * 0.5f, SIZE * 0.5f, SIZE * CENTER_SIZE);
        return collage;
    }

    /**
     * Four edge pieces with a central element of value 206. Each piece runs from an edge to two of
     * the points (206,206), (514,206), (514,514) and (206,514), which are 360 ± 154, and its inner
     * side is a curve bowed back toward the edge. Edge ends are inset by MARGIN, so neighbouring
     * pieces do not meet at the corners.
     */
    public static Collage createCollage9() {
        Collage collage = new Collage();
        {
            Path path = new Path();
            path.moveTo(MARGIN, 0);
            path.lineTo(SIZE - MARGIN, 0);
            path.lineTo(514, 206);
            path.quadTo(HALF, 72, 206, 206);
            collage.addElement(path);
        }

        {
            Path path = new Path();
            path.moveTo(SIZE, MARGIN);
            path.lineTo(SIZE, SIZE - MARGIN);
            path.lineTo(514, 514);
            path.quadTo(648, HALF, 514, 206);
            collage.addElement(path);
        }

        {
            Path path = new Path();
            path.moveTo(MARGIN, SIZE);
            path.lineTo(SIZE - MARGIN, SIZE);
            path.lineTo(514, 514);
            path.quadTo(HALF, 648, 206, 514);
            collage.addElement(path);
        }

        {
            Path path = new Path();
            path.moveTo(0, MARGIN);
            path.lineTo(0, SIZE - MARGIN);
            path.lineTo(206, 514);
            path.quadTo(72, HALF, 206, 206);
            collage.addElement(path);
        }
        collage.addElement(HALF, HALF, 206);

        return collage;
    }

    /**
     * Vertex arrays are flat x,y pairs. The top piece is (0,0),(720,0),(720,230),(0,470) and the
     * bottom piece is (0,490),(0,720),(720,720),(720,250), so the sloped gap is 20 tall at both
     * sides.
     */
    public static Collage createCollage10() {
        Collage collage = new Collage();
        collage.addElement(new float[]{0,0, SIZE,0, SIZE,230, 0,470});

        collage.addElement(new float[]{0,490, 0,SIZE, SIZE,SIZE, SIZE,250});
        return collage;
    }

    /**
     * Two pieces split by an S-shaped cubic curve. The second curve is the first moved 20 to the
     * right, with its control points also 20 lower, running from (154,0) to (586,720), so the two
     * pieces stay apart.
     */
    public static Collage createCollage11() {
        Collage collage = new Collage();
        {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(134, 0);
            path.cubicTo(134, 230,
                    566, 470,
                    566, SIZE);
            path.lineTo(0, SIZE);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(SIZE, SIZE);
            path.lineTo(SIZE, 0);
            path.lineTo(154, 0);
            path.cubicTo(154, 250,
                    586, 490,
                    586, SIZE);
            collage.addElement(path);
        }
        return collage;
    }

    /**
     * Four circles in one path. The local SIZE of 216 hides the field, so the centres are
     * (360,216), (360,504), (216,360) and (504,360) and every radius is 216, while HALF keeps the
     * class value 360. Neighbouring centres are about 204 apart, well under two radii, so the
     * circles overlap and fill as one union.
     */
    public static Collage createCollage12() {
        Collage collage = new Collage();
        final float SIZE = 216;

        {
            Path path = new Path();
            path.addCircle(HALF, SIZE, SIZE, direction);
            path.addCircle(HALF, 504, SIZE, direction);
            path.addCircle(SIZE, HALF, SIZE, direction);
            path.addCircle(504, HALF, SIZE, direction);
            collage.addElement(path);
        }
        return collage;
    }

    /**
     * A top piece below the line from (0,470) to (720,230), and two lower pieces split by a
     * vertical gutter at x 350–370. Each lower piece's top edge follows that line about 20 lower,
     * meeting its vertical side at y 370 and 365.
     */
    public static Collage createCollage13() {
        Collage collage = new Collage();
        {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(SIZE, 0);
            path.lineTo(SIZE, 230);
            path.lineTo(0, 470);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(0, 490);
            path.lineTo(350, 370);
            path.lineTo(350, SIZE);
            path.lineTo(0, SIZE);
            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(370, SIZE);
            path.lineTo(370, 365);
            path.lineTo(SIZE, 250);
            path.lineTo(SIZE, SIZE);
            collage.addElement(path);
        }
        return collage;
    }

    /**
     * Three full-width bands, 230, 220 and 230 tall.
     */
    public static Collage createCollage14() {
        Collage collage = new Collage();
        collage.addElement(0, 0, SIZE, 230);
        collage.addElement(0, 250, SIZE, 470);
        collage.addElement(0, 490, SIZE, SIZE);
        return collage;
    }

    /**
     * A pinwheel of four boxes, each 422 by 278 or 278 by 422. The square x 298–422, y 298–422 in
     * the middle belongs to none of them.
     */
    public static Collage createCollage15() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 422, 278);
        collage.addElement(442, 0, SIZE, 422);

        collage.addElement(0, 298, 278, SIZE);
        collage.addElement(298, 442, SIZE, SIZE);
        return collage;
    }

    /**
     * A full-height column at 0–470 beside two stacked boxes spanning 490–720, split at y 470/490.
     */
    public static Collage createCollage16() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 470, SIZE);
        collage.addElement(490, 0, SIZE, 470);

        collage.addElement(490, 490, SIZE, SIZE);
        return collage;
    }

    /**
     * The left piece is an arrow-shaped pentagon pointing to (470,360). The upper right piece's
     * slanted side runs from (370,0) to (490,360), 20 right of the arrow, then down to (432,530).
     * The lower right piece closes from (422,550) back to (370,720); both of those points lie
     * close to the arrow's lower edge shifted 20 right.
     */
    public static Collage createCollage17() {
        Collage collage = new Collage();

        {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(350, 0);
            path.lineTo(470, HALF);
            path.lineTo(350, SIZE);
            path.lineTo(0, SIZE);
            collage.addElement(path);
        }

        {
            Path path = new Path();
            path.moveTo(370, 0);

            path.lineTo(SIZE, 0);
            path.lineTo(SIZE, 530);

            path.lineTo(432, 530);
            path.lineTo(490, HALF);

            collage.addElement(path);
        }
        {
            Path path = new Path();
            path.moveTo(370, SIZE);
            path.lineTo(SIZE, SIZE);
            path.lineTo(SIZE, 550);
            path.lineTo(422, 550);

            collage.addElement(path);
        }

        return collage;
    }

    /**
     * A full-height column at 0–470 beside two boxes split at y 350/370.
     */
    public static Collage createCollage18() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 470, SIZE);
        collage.addElement(490, 0, SIZE, 350);
        collage.addElement(490, 370, SIZE, SIZE);
        return collage;
    }

    /**
     * Four polygons; only the second has five points, the rest have four.
     */
    public static Collage createCollage19() {
        Collage collage = new Collage();
        {
            collage.addElement(new float[]{
                    0, 0,
                    350, 0,
                    278, 230,
                    0, 230
            });
        }

        {
            // Java allows the comma after the last pair, and it adds no element: the array still
            // holds ten values, five points.
            collage.addElement(new float[]{
                    370, 0,
                    SIZE, 0,
                    SIZE, 350,
                    432, 470,
                    298, 250,
            });
        }

        {
            collage.addElement(new float[]{
                    0, 250,
                    278, 250,
                    566, SIZE,
                    0, SIZE
            });
        }

        {
            collage.addElement(new float[]{
                    442, 490,
                    SIZE, 370,
                    SIZE, SIZE,
                    586, SIZE
            });
        }
        return collage;
    }

    /**
     * Two rows split at y 350/370. The top row divides at x 470/490 and the bottom row at 230/250,
     * so the column gaps do not line up.
     */
    public static Collage createCollage20() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 470, 350);
        collage.addElement(490, 0, SIZE, 350);

        collage.addElement(0, 370, 230, SIZE);
        collage.addElement(250, 370, SIZE, SIZE);
        return collage;
    }

    /**
     * A full-height column at 0–470 beside three stacked boxes 230, 220 and 230 tall.
     */
    public static Collage createCollage21() {
        Collage collage = new Collage();

        collage.addElement(0, 0, 470, SIZE);

        collage.addElement(490, 0, SIZE, 230);
        collage.addElement(490, 250, SIZE, 470);
        collage.addElement(490, 490, SIZE, SIZE);
        return collage;
    }

    /**
     * A 470 square with two stacked boxes to its right and a full-width band below it from y 490.
     */
    public static Collage createCollage22() {
        Collage collage = new Collage();

        collage.addElement(0, 0, 470, 470);

        collage.addElement(490, 0, SIZE, 230);
        collage.addElement(490, 250, SIZE, 470);
        collage.addElement(0, 490, SIZE, SIZE);
        return collage;
    }

    /**
     * A 2×2 grid of 350-unit squares with 20-unit gutters at 350–370.
     */
    public static Collage createCollage23() {
        Collage collage = new Collage();

        collage.addElement(0, 0, 350, 350);
        collage.addElement(370, 0, SIZE, 350);

        collage.addElement(0, 370, 350, SIZE);
        collage.addElement(370, 370, SIZE, SIZE);
        return collage;
    }

    /**
     * Four columns 170, 160, 160 and 170 wide, with gaps at 170–190, 350–370 and 530–550.
     */
    public static Collage createCollage24() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 170, SIZE);
        collage.addElement(190, 0, 350, SIZE);
        collage.addElement(370, 0, 530, SIZE);
        collage.addElement(550, 0, SIZE, SIZE);
        return collage;
    }

    /**
     * The six values are three x,y points, giving four triangles. Each triangle stands on one
     * edge, with its ends inset by MARGIN, and points at (360,350), (350,360), (360,370) or
     * (370,360), so every tip stops 10 short of the centre.
     */
    public static Collage createCollage25() {
        Collage collage = new Collage();
        collage.addElement(MARGIN, 0, SIZE - MARGIN, 0, HALF, 350);
        collage.addElement(0, MARGIN, 0, SIZE - MARGIN, 350, HALF);
        collage.addElement(MARGIN, SIZE, SIZE - MARGIN, SIZE, HALF, 370);
        collage.addElement(SIZE, MARGIN, SIZE, SIZE - MARGIN, 370, HALF);

        return collage;
    }

    /**
     * A wide middle column at 190–530 between two side columns, each split into boxes 470 and 230
     * tall at y 470/490.
     */
    public static Collage createCollage26() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 170, 470);
        collage.addElement(0, 490, 170, SIZE);

        collage.addElement(190, 0, 530, SIZE);
        collage.addElement(550, 0, SIZE, 470);
        collage.addElement(550, 490, SIZE, SIZE);
        return collage;
    }

    /**
     * A 3×3 grid. The first block is the left column; the second fills the other two columns row
     * by row, using the 0–230, 250–470 and 490–720 cuts on both axes.
     */
    public static Collage createCollage27() {
        Collage collage = new Collage();
        {
            collage.addElement(0, 0, 230, 230);
            collage.addElement(0, 250, 230, 470);
            collage.addElement(0, 490, 230, SIZE);
        }
        {
            collage.addElement(250, 0, 470, 230);
            collage.addElement(490, 0, SIZE, 230);

            collage.addElement(250, 250, 470, 470);
            collage.addElement(490, 250, SIZE, 470);

            collage.addElement(250, 490, 470, SIZE);
            collage.addElement(490, 490, SIZE, SIZE);
        }
        return collage;
    }

    /**
     * The left pentagon points to (470,360). The two right quads have slanted left sides, from 250
     * to 490 at the top and from 490 to 250 at the bottom, starting 20 right of the pentagon's
     * edges (230 and 470) at the outer edges.
     */
    public static Collage createCollage28() {
        Collage collage = new Collage();
        collage.addElement(new float[]{0, 0, 230, 0, 470, HALF, 230, SIZE, 0, SIZE});
        collage.addElement(new float[]{250, 0, SIZE, 0, SIZE, 350, 490, 350});
        collage.addElement(new float[]{490, 370, SIZE, 370, SIZE, SIZE, 250, SIZE});
        return collage;
    }

    /**
     * A top triangle (10,0),(710,0),(360,350) over two quads. Their slanted top edges start at
     * (0,10) and (720,10) and rise to (350,370) and (370,370), running alongside the triangle's
     * sides.
     */
    public static Collage createCollage29() {
        Collage collage = new Collage();
        collage.addElement(MARGIN, 0, SIZE - MARGIN, 0, HALF, 350);
        collage.addElement(new float[]{0, MARGIN, 350, 370, 350, SIZE, 0, SIZE});
        collage.addElement(new float[]{370, 370,
                SIZE, MARGIN,
                SIZE, SIZE, 370, SIZE});
        return collage;
    }

    /**
     * A 2×3 grid: rows split at 350/370, columns at 230/250 and 470/490.
     */
    public static Collage createCollage30() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 230, 350);
        collage.addElement(250, 0, 470, 350);
        collage.addElement(490, 0, SIZE, 350);
        collage.addElement(0, 370, 230, SIZE);
        collage.addElement(250, 370, 470, SIZE);
        collage.addElement(490, 370, SIZE, SIZE);
        return collage;
    }

    /**
     * Six boxes: a tall block at 370–720 × 0–530, a large block at 0–350 × 190–720, and two small
     * boxes of about 160–170 units in each of the two corners left over.
     */
    public static Collage createCollage31() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 170, 170);
        collage.addElement(190, 0, 350, 170);
        collage.addElement(370, 0, SIZE, 530);

        collage.addElement(0, 190, 350, SIZE);
        collage.addElement(370, 550, 530, SIZE);
        collage.addElement(550, 550, SIZE, SIZE);
        return collage;
    }

    /**
     * Three columns 230, 220 and 230 wide. The left column splits at y 530/550 and the right
     * column at 170/190.
     */
    public static Collage createCollage32() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 230, 530);
        collage.addElement(0, 550, 230, SIZE);
        collage.addElement(250, 0, 470, SIZE);
        collage.addElement(490, 0, SIZE, 170);

        collage.addElement(490, 190, SIZE, SIZE);
        return collage;
    }

    /**
     * A single left half, x 0–360, with no gutter.
     */
    public static Collage createCollage33() {
        Collage collage = new Collage();
        collage.addElement(0, 0, HALF, SIZE);
        return collage;
    }

    /**
     * A single right half, x 360–720.
     */
    public static Collage createCollage34() {
        Collage collage = new Collage();
        collage.addElement(HALF, 0, SIZE, SIZE);
        return collage;
    }

    /**
     * One hexagon: the square with its top-left and bottom-right corners cut along (0,180)–(180,0)
     * and (720,540)–(540,720), since 0.25 · 720 = 180 and 0.75 · 720 = 540.
     */
    public static Collage createCollage35() {
        Collage collage = new Collage();
        collage.addElement(new float[]{0, 0.25f * SIZE,
                                        0.25f * SIZE, 0,
                                        SIZE, 0,
                                        SIZE, SIZE * 0.75f,
                                        SIZE * 0.75f, SIZE,
                                        0, SIZE});
        return collage;
    }

    /**
     * Ten boxes: a 350 square at the top left and another at the bottom right. The other two
     * quadrants are each split into four boxes of 160–170 units.
     */
    public static Collage createCollage36() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 350, 350);
        collage.addElement(370, 0, 530, 170);
        collage.addElement(550, 0, SIZE, 170);

        collage.addElement(370, 190, 530, 350);
        collage.addElement(550, 190, SIZE, 350);

        collage.addElement(370, 370, SIZE, SIZE);
        collage.addElement(0, 370, 170, 530);
        collage.addElement(190, 370, 350, 530);

        collage.addElement(0, 550, 170, SIZE);
        collage.addElement(190, 550, 350, SIZE);
        return collage;
    }

    /**
     * A wide top band at y 0–530 over four boxes across the bottom, cut at 170/190, 350/370 and
     * 530/550.
     */
    public static Collage createCollage37() {
        Collage collage = new Collage();

        collage.addElement(0, 0, SIZE, 530);
        collage.addElement(0, 550, 170, SIZE);
        collage.addElement(190, 550, 350, SIZE);
        collage.addElement(370, 550, 530, SIZE);
        collage.addElement(550, 550, SIZE, SIZE);
        return collage;
    }

    /**
     * Four quads whose inner corners, (350,360), (360,350), (360,370) and (370,360), each sit 10
     * from the centre, leaving a small gap there.
     */
    public static Collage createCollage38() {
        Collage collage = new Collage();
        collage.addElement(new float[]{0, 0, 134, 0, 350, HALF, 0, 470});
        collage.addElement(new float[]{154, 0, SIZE, 0, SIZE, 230, HALF, 350});
        collage.addElement(new float[]{0, 490, HALF, 370, 566, SIZE, 0, SIZE});
        collage.addElement(new float[]{370, HALF, SIZE, 250, SIZE, SIZE, 586, SIZE});
        return collage;
    }

    /**
     * Four full-width bands with alternately tilted edges. At each side the next band starts 20
     * below where the previous one ends, for example 92.857 to 112.857 on the left and 195.714 to
     * 215.714 on the right.
     */
    public static Collage createCollage39() {
        Collage collage = new Collage();

        collage.addElement(new float[]{0, 0, SIZE, 0, SIZE, 195.71428f, 0, 92.85714f});
        collage.addElement(new float[]{0, 112.85714f, SIZE, 215.71428f, SIZE, 298.57144f,
                0, 401.42856f});

        collage.addElement(new float[]{0, 421.42856f, SIZE, 318.57144f, SIZE, 607.1429f,
                                    0, 504.2857f});

        collage.addElement(new float[]{0, 524.2857f, SIZE, 627.1429f, SIZE, SIZE,
                                    0, SIZE});

        return collage;
    }

    /**
     * Six boxes plus an L-shaped hexagon that wraps the top-right corner. The L's arms end at y
     * 134 and 278, 20 above the central box at 154 and the right box at 298.
     */
    public static Collage createCollage40() {
        Collage collage = new Collage();
        collage.addElement(0, 0, 278, 134);
        collage.addElement(0, 154, 170, 566);
        collage.addElement(0, 586, 170, SIZE);
        collage.addElement(190, 586, SIZE, SIZE);
        collage.addElement(190, 154, 566, 566);
        collage.addElement(586, 298, SIZE, 566);
        collage.addElement(new float[]{298, 0, SIZE, 0, SIZE, 278, 586, 278, 586,
                            134, 298, 134});

        return collage;
    }

    /**
     * A single 480-unit square inset 120 from every edge, spanning 120–600 on both axes.
     */
    public static Collage createCollage41() {
        Collage collage = new Collage();
        collage.addElement(120, 120, 600, 600);
        return collage;
    }

    //======================================christmas
    public static Collage christmasCollage1(){
        // A rectangle at x 288–432, y 72–216 and a circle at (360,360) of radius 201.6, in one
        // path. The circle's top, near 158.4, is above the rectangle's bottom at 216, so they
        // overlap by about 57.6 and, both CCW, fill as one shape.
        Collage collage = new Collage();
        Path path = new Path();
        path.addRect(SIZE / 2 - DEC, DEC, SIZE / 2 + DEC, DEC * 3, direction);
        path.addCircle(SIZE / 2, SIZE / 2, 201.59999f, direction);
        collage.addElement(path);

        return collage;
    }

    /**
     * Three triangles stacked as tiers, then a trunk rectangle at x 288–432, y 576–648. The apexes
     * sit at y 72, 144 and 288 and the bases span 288, 432 and 576 wide. Each moveTo starts a new
     * contour, so filling closes every triangle back to its own first point.
     */
    public static Collage christmasCollage2(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(DEC * 3, DEC * 3);
        path.lineTo(SIZE / 2, DEC);
        path.lineTo(SIZE - DEC * 3, DEC * 3);

        path.moveTo(DEC * 2, SIZE / 2);
        path.lineTo(SIZE / 2, DEC * 2);
        path.lineTo(SIZE - DEC * 2, SIZE / 2);

        path.moveTo(DEC, SIZE - DEC * 2);
        path.lineTo(SIZE / 2, SIZE / 2 - DEC);
        path.lineTo(SIZE - DEC, SIZE - DEC * 2);

        path.addRect(SIZE / 2 - DEC, SIZE - DEC * 2, SIZE / 2 + DEC, SIZE - DEC, direction);
        collage.addElement(path);
        return collage;
    }

    /**
     * A triangle (360,72),(648,288),(72,288) over a rectangle at x 144–576, y 288–648. addRect
     * starts its own contour, so the open triangle is closed implicitly when filled.
     */
    public static Collage christmasCollage3(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(SIZE / 2, DEC);
        path.lineTo(SIZE - DEC, SIZE / 2 - DEC);
        path.lineTo(DEC, SIZE / 2 - DEC);
        path.addRect(DEC * 2, SIZE / 2 - DEC, SIZE - DEC * 2,
                        SIZE - DEC, direction);
        collage.addElement(path);
        return collage;
    }

    /**
     * A centred box at 144–576 on both axes, 144 in from every edge.
     */
    public static Collage christmasCollage4(){
        Collage collage = new Collage();
        collage.addElement(DEC * 2, DEC * 2, SIZE - DEC * 2, SIZE - DEC * 2);
        return collage;
    }

    /**
     * Two circles on the vertical centre line: radius 144 at y 158.4 and radius 216 at y 489.6.
     * The first reaches down to 302.4 and the second up to 273.6, so they overlap by 28.8.
     */
    public static Collage christmasCollage5(){
        Collage collage = new Collage();
        Path path = new Path();
        path.addCircle(SIZE / 2, 158.40001f, DEC * 2, direction);
        path.addCircle(SIZE / 2, 489.6f, DEC * 3, direction);
        collage.addElement(path);
        return collage;
    }

    /**
     * Four circles, radius 216 at (288,288) and radius 144 at (504,288), (288,504) and (504,432),
     * which overlap into one shape under the shared CCW direction.
     */
    public static Collage christmasCollage6(){
        Collage collage = new Collage();
        Path path = new Path();
        path.addCircle(DEC * 4, DEC * 4, DEC * 3, direction);
        path.addCircle(DEC * 7, DEC * 4, DEC * 2, direction);
        path.addCircle(DEC * 4, DEC * 7, DEC * 2, direction);
        path.addCircle(DEC * 7, DEC * 6, DEC * 2, direction);
        collage.addElement(path);
        return collage;
    }

    /**
     * A centred column at x 144–576, full height.
     */
    public static Collage christmasCollage7(){
        Collage collage = new Collage();
        collage.addElement(DEC * 2, 0,
                SIZE -  DEC * 2 , SIZE);
        return collage;
    }

    /**
     * A diamond through the four edge midpoints (0,360), (360,0), (720,360) and (360,720).
     */
    public static Collage christmasCollage8(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(0, HALF);
        path.lineTo(HALF, 0);
        path.lineTo(SIZE, HALF);
        path.lineTo(HALF, SIZE);
        collage.addElement(path);
        return collage;
    }

    /**
     * The region right of a quadratic curve from (0,0) to (720,720) bent toward the bottom-left
     * corner by control point (0,720), closed by the right edge and back along the top. At t = 0.5
     * the curve passes (180,540).
     */
    public static Collage christmasCollage9(){
        Collage collage = new Collage();
        Path path = new Path();

        path.moveTo(0, 0);
        path.quadTo(0, SIZE, SIZE, SIZE);
        path.lineTo(SIZE, 0);
        collage.addElement(path);
        return collage;
    }

    /**
     * Two side pieces with inward bulges. The left curve runs from (144,0) to (144,720) with
     * control (432,360) and reaches x = 0.25·144 + 0.5·432 + 0.25·144 = 288 at mid-height. The
     * right curve, with control (288,360) between ends at 576, reaches 432, so at y 360 the gap is
     * 144 wide.
     */
    public static Collage christmasCollage10(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(DEC * 2, 0);
        path.quadTo(DEC * 6, SIZE / 2, DEC * 2, SIZE);
        path.lineTo(0, SIZE);
        collage.addElement(path);

        path = new Path();
        path.moveTo(SIZE, 0);
        path.lineTo(SIZE, SIZE);
        path.lineTo(SIZE - DEC * 2, SIZE);
        path.quadTo(SIZE / 2 - DEC, SIZE / 2, SIZE - DEC * 2, 0);
        collage.addElement(path);
        return collage;
    }

    /**
     * Two quads with parallel slanted edges. The top piece's lower edge runs from (0,216) to
     * (720,432) and the bottom piece's upper edge from (0,288) to (720,504), leaving a band 72
     * tall between them.
     */
    public static Collage christmasCollage11(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(SIZE, 0);
        path.lineTo(SIZE, DEC * 6);
        path.lineTo(0, DEC * 3);
        collage.addElement(path);

        path = new Path();
        path.moveTo(0, SIZE);
        path.lineTo(SIZE, SIZE);
        path.lineTo(SIZE, DEC * 7);
        path.lineTo(0, DEC * 4);
        collage.addElement(path);
        return collage;
    }

    /**
     * A parallelogram (216,0),(720,0),(504,720),(0,720), with sides slanted 216 over the full
     * height.
     */
    public static Collage christmasCollage12(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(DEC * 3, 0);
        path.lineTo(SIZE, 0);
        path.lineTo(SIZE - DEC * 3, SIZE);
        path.lineTo(0, SIZE);
        collage.addElement(path);
        return collage;
    }

    /**
     * A box at 144–576 with 4×4 circles of radius 72 centred at 144, 288, 432 and 576 on each
     * axis; i and j each run 1 to 4 and the centre is DEC · 2 · i. Neighbouring centres are 144
     * apart, so the circles just touch, and the outer circles stick out 72 past the box.
     */
    public static Collage christmasCollage13(){
        Collage collage = new Collage();
        Path path = new Path();
        path.addRect(DEC * 2, DEC * 2,
                SIZE - DEC * 2 , SIZE - DEC * 2, direction);
        for (int i = 1; i < 5; i++){
            for (int j = 1; j < 5; j++){
                path.addCircle(DEC * i * 2,
                                DEC * j * 2,
                                DEC, direction);
            }
        }
        collage.addElement(path);
        return collage;
    }

    /**
     * A triangle (0,0),(360,0),(0,360) given as three points, plus three paths: a bottom-right
     * quad, a left pentagon whose points use DEC · 2.5 = 180 and DEC · 5.5 = 396, and a top-right
     * quad.
     */
    public static Collage christmasCollage14(){
        Collage collage = new Collage();
        collage.addElement(0, 0, DEC * 5, 0 , 0, DEC * 5);
        Path path = new Path();
        path.moveTo(DEC * 3, SIZE);
        path.lineTo(532.8f, 417.6f);
        path.lineTo(SIZE, DEC * 8);
        path.lineTo(SIZE, SIZE);
        collage.addElement(path);

        path = new Path();
        path.moveTo(0, DEC * 6);
        path.lineTo(244.8f, DEC * 2.5f);
        path.lineTo(DEC * 7, DEC * 5.5f);
        path.lineTo(158.40001f, SIZE);
        path.lineTo(0, SIZE);
        collage.addElement(path);

        path = new Path();
        path.moveTo(DEC * 6, 0);
        path.lineTo(SIZE, 0);
        path.lineTo(SIZE, DEC * 7);
        path.lineTo(DEC * 4, DEC * 2);
        collage.addElement(path);
        return collage;
    }

    /**
     * A square with each corner cut by an inward quadratic curve whose control point is the inner
     * corner, such as (216,216) at the top left. At t = 0.5 that curve passes (162,162), since
     * 0.5·216 + 0.25·216 = 162.
     */
    public static Collage christmasCollage15(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(DEC * 3, 0);
        path.lineTo(SIZE - DEC * 3, 0);
        path.quadTo(SIZE - DEC * 3, DEC * 3, SIZE, DEC * 3);
        path.lineTo(SIZE, SIZE - DEC * 3 );
        path.quadTo( SIZE - DEC * 3, SIZE - DEC * 3, SIZE - DEC * 3, SIZE);
        path.lineTo(DEC * 3, SIZE);
        path.quadTo(DEC * 3, SIZE - DEC * 3, 0, SIZE - DEC * 3);
        path.lineTo(0, DEC * 3 );
        path.quadTo(DEC * 3, DEC * 3, DEC * 3, 0);
        collage.addElement(path);
        return collage;
    }

    /**
     * An octagon through (0,360), (144,144), (360,0), (576,144), (720,360), (576,576), (360,720)
     * and (144,576). It joins the edge midpoints by way of points 144 in from each corner on both
     * axes.
     */
    public static Collage christmasCollage16(){
        Collage collage = new Collage();
        Path path = new Path();
        path.moveTo(0, DEC * 5);
        path.lineTo(DEC * 2, DEC * 2);
        path.lineTo(DEC * 5, 0);
        path.lineTo(DEC * 8, DEC * 2);
        path.lineTo(SIZE, DEC * 5);

        path.lineTo(DEC * 8, DEC * 8);
        path.lineTo(DEC * 5, SIZE);
        path.lineTo(DEC * 2, DEC * 8);
        collage.addElement(path);
        return collage;
    }

}
