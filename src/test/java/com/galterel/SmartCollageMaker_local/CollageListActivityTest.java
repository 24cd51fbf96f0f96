/*
 * Opens the layout list and checks that its grid shows one non-null item for each layout
 * CollageFactory builds. It then checks that tapping a cell starts CollageActivity with that
 * position in the "number" extra, the same extra the editor tests use to choose a layout.
 */
package com.galterel.SmartCollageMaker_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.galterel.SmartCollageMaker_local.utils.CollageFactory;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollageListActivityTest {

    @Test
    public void showsAThumbnailPerLayoutAndOpensTheTappedOne() {
        CollageListActivity activity = Robolectric.buildActivity(CollageListActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView1);

        assertEquals(CollageFactory.getArray().size(), grid.getAdapter().getCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            assertNotNull(grid.getAdapter().getItem(i));
        }

        // Position and id are both 17; the "number" extra must equal the position.
        grid.performItemClick(null, 17, 17);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(17, started.getIntExtra("number", -1));
    }
}
