/*
 * Runs MainActivity through its full setup lifecycle under Robolectric, then checks two things:
 * the static font field holds a typeface that really changes text measurement, and clicking the
 * start button fires an intent for CollageListActivity.
 */
package com.galterel.SmartCollageMaker_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startButtonOpensTheCollageListWithTheFontLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(MainActivity.font);
        Paint gothic = new Paint();
        gothic.setTypeface(MainActivity.font);
        Paint plain = new Paint();
        plain.setTypeface(Typeface.DEFAULT);
        // Equal widths would mean the default face is in use; the 0.5 delta counts widths within
        // half a pixel as equal, so that case fails.
        assertNotEquals(plain.measureText("Gothic"), gothic.measureText("Gothic"), 0.5f);

        activity.findViewById(R.id.main_button_start).performClick();
        // The shadow records the started intent instead of launching the activity, so its
        // component can be read here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageListActivity.class.getName(), started.getComponent().getClassName());
    }
}
