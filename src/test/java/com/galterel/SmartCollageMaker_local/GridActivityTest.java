/*
 * Starts GridActivity with only a "number" extra and no pack folder. It expects the generic error
 * toast and the activity to be finishing by the end of setup, so the missing folder is caught on
 * creation.
 */
package com.galterel.SmartCollageMaker_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    @Test
    public void withoutAPackFolderItShowsTheErrorAndFinishes() {
        // "number" is not the pack folder key, so the intent names no pack at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class).putExtra("number", 1);
        GridActivity activity = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.something_went_wrong_sorry_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
