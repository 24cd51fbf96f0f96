/*
 * Start screen: a button opens the collage template list. onCreate loads the typeface that other
 * screens read from a static field. Each resume stores true under the tip preference key. All
 * lifecycle callbacks are also forwarded to the Wrapper instance.
 */
package com.galterel.SmartCollageMaker_local;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.am.wrapper.Wrapper;
import com.galterel.SmartCollageMaker_local.utils.PublishTools;
import com.galterel.SmartCollageMaker_local.utils.Util;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

public class MainActivity extends Activity {

    /**
     * Process-wide and set only in onCreate, so it stays null until this activity has been
     * created.
     */
    public static Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublishTools.setFullScreen(this);
        setContentView(R.layout.activity_main);
        PublishTools.setupAdPlaceHolder(this);
        ImageView button = (ImageView)findViewById(R.id.main_button_start);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CollageListActivity.class);
                startActivity(intent);
            }
        });
        // The font file name comes from a string resource and is looked up under the fonts asset
        // folder.
        font = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.add_txt_font));
        Wrapper.getInstance(this).onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Written on every resume, not only the first, so the stored value is true again each time
        // this screen returns.
        Util.saveBooleanInSP(Util.TIP_SHOW_TAG, true);
        Wrapper.getInstance(this).onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.getInstance(this).onStart(this);
    }

    @Override
    protected void onPause() {Wrapper.getInstance(this).onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Wrapper.getInstance(this).onStop(this);super.onStop();
    }

    @Override
    protected void onDestroy() {
        Wrapper.getInstance(this).onDestroy(this);super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Wrapper.getInstance(this).onBackPressed(this);super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Wrapper.getInstance(this).onConfigurationChanged(this,newConfig);}
}
