/*
 * Shows a grid of collage templates, one per PNG found in the collage_thumbs asset folder. It
 * decodes every thumbnail up front in onCreate and keeps the bitmaps for the activity's lifetime.
 * CollageAdapter serves them as square cells. A tap starts CollageActivity with the tapped index.
 * Each lifecycle callback is also forwarded to the shared Wrapper instance.
 */
package com.galterel.SmartCollageMaker_local;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.wrapper.Wrapper;
import com.galterel.SmartCollageMaker_local.utils.PublishTools;
import com.piceditor.GothicFontsAndCollages_mpbfast6.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CollageListActivity extends Activity {
    private GridView gridView;
    /**
     * Filled once in onCreate, in the order AssetManager.list returns names, and never changed
     * afterwards, so the adapter's positions match these indices.
     */
    private ArrayList<Bitmap> thumbs;
    /**
     * Static and shared by every instance of this activity; it is the cell side in pixels, used by
     * getView for both width and height.
     */
    private static int THUMB_WIDTH;
    private CollageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublishTools.setFullScreen(this);
        setContentView(R.layout.activity_collage_list);
        PublishTools.setupAdPlaceHolder(this);
        gridView = (GridView) findViewById(R.id.gridView1);
        thumbs = new ArrayList<Bitmap>();
        // Stays null if listing the asset folder throws.
        String [] files = null;
        try {
            files = getAssets().list("collage_thumbs");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String file : files) {
            InputStream is = null;
            // Matches "png" anywhere in the name, not only as the extension; names without it get
            // no stream and add no thumbnail.
            if (file.contains("png")) {
                try {
                    is = getAssets().open("collage_thumbs" + File.separator + file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Thumbnails are added only for opened streams, so a skipped file shifts the indices
            // of all later ones.
            if (is != null) {
                // The stream is closed right after decoding, because the decoded bitmap does not
                // need it.
                thumbs.add(BitmapFactory.decodeStream(is));
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        adapter = new CollageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OnCollageClick());
        // For example, a 1080 px wide screen gives 1080 / 3.5 = 308 px cells, so about three fit
        // across a row.
        THUMB_WIDTH = (int) (getResources().getDisplayMetrics().widthPixels / 3.5f);
        TextView topCaption = (TextView) findViewById(R.id.selectTitle);
        // MainActivity.font is a static that MainActivity.onCreate fills, so its value here
        // depends on that activity having been created earlier in the process.
        topCaption.setTypeface(MainActivity.font);
        Wrapper.getInstance(this).onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    private class CollageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return thumbs.size();
        }

        @Override
        public Bitmap getItem(int position) {
            return thumbs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when the grid passes one; a new ImageView gets its square
            // size and FIT_XY scaling only once.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(CollageListActivity.this);
                imageView.setLayoutParams(new GridView.LayoutParams(THUMB_WIDTH, THUMB_WIDTH));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            imageView.setImageBitmap(thumbs.get(position));
            return imageView;
        }
    }

    private class OnCollageClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(CollageListActivity.this, CollageActivity.class);
            // The index counts only among the thumbnails that were loaded, so it matches the
            // template only while asset order and PNG filtering stay stable.
            intent.putExtra("number", position);
            startActivity(intent);
        }
    }
}
