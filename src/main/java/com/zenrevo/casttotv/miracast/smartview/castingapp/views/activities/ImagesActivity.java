/*
 * Image grid screen. Once storage permission is confirmed, either in onCreate or in the permission
 * callback, it runs the same three steps: initViews finds the RecyclerView and creates both lists,
 * loadAllImages fills images from MediaStore, and setupRecyclerView binds a four-column adapter to
 * that same list. Picker results for request code 2 flow through loadImagesFromUri into
 * addImageIfAbsent and prependImage, which put new paths at the front and refresh the adapter. The
 * image list is shared with the adapter, so it must not be replaced after setupRecyclerView.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import models.ImageItem;

import adapters.ImageGridAdapter;

import java.util.ArrayList;

public class ImagesActivity extends Activity {
    public ImageGridAdapter adapter;
    /**
     * Filled only by prependImage, so it holds picked paths and none of the paths loaded from
     * MediaStore.
     */
    public ArrayList<String> paths;
    public RecyclerView recyclerView;
    /**
     * The "_data" column carries the file path of each media row.
     */
    public String[] projection = {"_data"};
    public ArrayList<ImageItem> images;

    /**
     * Inserts at index 0 of both lists so picked images appear first. It needs initViews and
     * setupRecyclerView to have run, since it uses the lists and the adapter.
     */
    public void prependImage(String path) {
        ImageItem imageItem = new ImageItem();
        imageItem.path = path;
        this.images.add(0, imageItem);
        this.paths.add(0, path);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Path lookup in paths is case-sensitive, while removal from images ignores case. Example:
     * with "/a/B.jpg" loaded from MediaStore, picking "/a/b.jpg" removes the old entry and puts
     * "/a/b.jpg" first; picking it again does nothing.
     */
    public void addImageIfAbsent(String path) {
        if (!this.paths.contains(path)) {
            for (int i = 0; i < this.images.size(); i++) {
                if (this.images.get(i).path != null && this.images.get(i).path.equalsIgnoreCase(path)) {
                    this.images.remove(i);
                }
            }
            prependImage(path);
        }
    }

    public void loadAllImages() {
        // Clears before querying, so repeated calls replace the list instead of appending to it.
        this.images.clear();

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            ImageItem imageItem = new ImageItem();
            imageItem.path = path;
            images.add(imageItem);
        }
        cursor.close();
    }

    public void setupRecyclerView() {
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(getApplicationContext(), this.images);
        this.adapter = imageGridAdapter;
        this.recyclerView.setAdapter(imageGridAdapter);
        // The adapter reads this listener through a static field, so it outlives the instance
        // unless onDestroy clears it.
        ImageGridAdapter.clickHandler = new ImageGridAdapter.Listener() {
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        // A result of 0 is PERMISSION_GRANTED. Request code 100 is matched in
        // onRequestPermissionsResult.
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!granted) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }
        // Without permission the views stay uninitialized until the grant callback runs the same
        // three steps.
        if (granted) {
            initViews();
            loadAllImages();
            setupRecyclerView();
        }
    }

    /**
     * A null cursor is ignored. A row with no file path, or a cursor without that column, falls back
     * to the Uri text, so the picked item still shows.
     */
    public void loadImagesFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, this.projection, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex("_data");
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 when the column is absent, which is treated like a
                // missing path.
                String path = column < 0 ? null : cursor.getString(column);
                if (path == null) {
                    path = String.valueOf(uri);
                }
                addImageIfAbsent(path);
            }
            cursor.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static listener would otherwise keep this closed screen alive.
        ImageGridAdapter.clickHandler = null;
    }

    public void initViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.paths = new ArrayList<>();
        this.images = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A resultCode of -1 is RESULT_OK. Only request code 2 is handled; code 1 and all others
        // return.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 1) {
            return;
        }
        if (requestCode != 2) {
            return;
        }
        // A multi-selection arrives as ClipData with one Uri per item. A single pick arrives
        // through getData instead.
        if (intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                loadImagesFromUri(clipData.getItemAt(i).getUri());
            }
            return;
        }
        if (intent.getData() != null) {
            loadImagesFromUri(intent.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 100) {
            return;
        }
        // An empty results array counts as denied, so nothing is initialized.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            initViews();
            loadAllImages();
            setupRecyclerView();
        }
    }
}
