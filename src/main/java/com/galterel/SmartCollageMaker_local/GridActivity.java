/*
 * Lets the user choose one image from a pack folder and returns its path to the activity that
 * started it. The folder comes from the PACK_FOLDER_KEY extra. ImageAdapter fills the grid. A tap
 * writes the path into the incoming intent and finishes with RESULT_OK. Lifecycle callbacks are
 * also forwarded to the Wrapper instance.
 */
package com.galterel.SmartCollageMaker_local;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.am.wrapper.Wrapper;
import com.galterel.SmartCollageMaker_local.adapters.ImageAdapter;
import com.galterel.SmartCollageMaker_local.utils.PublishTools;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

public class GridActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * For example, "com.galterel.SmartCollageMaker_local.imagePath".
     */
    public static final String IMAGE_PATH_KEY = GridActivity.class.getPackage().getName() + ".imagePath";
    private ImageAdapter imagesAdapter;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublishTools.setFullScreen(this);
        setContentView(R.layout.activity_grid);
        PublishTools.setupAdPlaceHolder(this);
        String packFolder = getIntent().getExtras().getString(CollageActivity.PACK_FOLDER_KEY);
        // Without a folder, the activity finishes at once and the Wrapper's onCreate is never
        // called.
        if (packFolder == null) {
            Toast.makeText(this, R.string.something_went_wrong_sorry_message, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            initGridView(packFolder);
            Wrapper.getInstance(this).onCreate(this, savedInstanceState);
        }
    }

    private void initGridView(String packFolder) {
        gridView = (GridView) findViewById(R.id.grid_images_view);
        imagesAdapter = new ImageAdapter(this, packFolder);
        gridView.setAdapter(imagesAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item is taken to be a path string.
        String selectedImagePath = (String) imagesAdapter.getItem(position);
        // Reusing the incoming intent sends its extras back to the caller along with the chosen
        // path.
        Intent resultingIntent = getIntent();
        Log.d("SCL", selectedImagePath);
        // replaceAll removes every "Icon" in the path. For example, "pack/catIcon.png" becomes
        // "pack/cat.png".
        resultingIntent.putExtra(IMAGE_PATH_KEY,selectedImagePath.replaceAll("Icon",""));
        // The caller gets RESULT_OK only from a tap here; leaving by back or finishing early
        // returns no path.
        setResult(RESULT_OK, resultingIntent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.getInstance(this).onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wrapper.getInstance(this).onResume(this);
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
