/*
 * Exercises layer transform bookkeeping: moves, rotations and scales change a layer's matrix,
 * confirm fixes a state and cancel returns to it, while the center a layer reports follows that
 * matrix. Bitmap layers are built on a 100 by 60 bitmap, text layers on a string and color.
 */
package com.galterel.SmartCollageMaker_local.layers;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerTest {

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void cancelReturnsToTheLastConfirm() {
        BasicLayer layer = new BasicLayer(bitmap());
        layer.move(10, 20);
        layer.confirm();
        // A copy keeps the confirmed values fixed while the layer goes on transforming.
        Matrix confirmed = new Matrix(layer.getMatrix());
        layer.rotate(30, 5, 5);
        layer.scale(2, 0, 0);
        layer.cancel();
        assertEquals(confirmed, layer.getMatrix());
    }

    @Test
    public void aStickerIsCenteredAndKeepsItsCenterWhenScaledAroundIt() {
        BasicLayer layer = new BasicLayer(bitmap());
        PointF center = layer.getCenter();
        // Half the bitmap size: 100/2 by 60/2.
        assertEquals(new PointF(50, 30), center);
        // Scaling about the center leaves that point fixed, so (50,30) must map back to itself.
        layer.scale(1.5f, center.x, center.y);
        float[] point = { 50, 30 };
        layer.getMatrix().mapPoints(point);
        assertEquals(50, point[0], 0.001);
        assertEquals(30, point[1], 0.001);
    }

    @Test
    public void textSizeFollowsTheScaleAndReturnsOnCancel() {
        TextLayer layer = new TextLayer("Gothic", Color.RED);
        layer.confirm();
        PointF confirmed = layer.getCenter();
        layer.scale(2, 0, 0);
        // The path is scaled by the matrix and measured again at the doubled size.
        assertEquals(confirmed.x * 4, layer.getCenter().x, confirmed.x * 0.5);
        layer.cancel();
        assertEquals(confirmed, layer.getCenter());
    }

    @Test
    public void theTrackedCenterMovesAndReturnsWithTheMatrix() {
        LayerWithCenter layer = new LayerWithCenter(bitmap(), null);
        layer.move(10, 10);
        layer.confirm();
        layer.move(5, 7);
        // The confirmed move (10,10) plus the pending (5,7) shifts the center from (50,30) to
        // (65,47); cancel drops only the pending move, leaving (60,40).
        assertEquals(new PointF(65, 47), layer.getCenter());
        layer.cancel();
        assertEquals(new PointF(60, 40), layer.getCenter());
    }
}
