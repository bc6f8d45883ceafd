/*
 * Robolectric tests that drive the photo grid and the full-screen pager with native graphics, so
 * real PNG files are decoded. A provider registered under the media store authority serves rows
 * that point at temporary images. Each image has its own width, so the width of a shown bitmap
 * tells which file it came from. openGrid reaches the grid through the WiFi scan screen's gallery
 * button, granting the storage permission first when asked. shown strips the two leading picker
 * tiles before the tests compare image order, permission gating, merged picker results, and the
 * pager's start page and buttons.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ImagesActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ViewPagerActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import javax.imageio.ImageIO;
import models.ImageItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** ImagesActivity (photo grid, picker results) and ViewPagerActivity, reached from WifiScan,
 *  decoding real image files as the app's start command draws: with native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    /** The media store: one "_data" path per row; the collection lists all, ".../id" one row. */
    public static class Media extends ContentProvider {
        /**
         * The position of a path in this list is its row id in ".../media/<id>" URIs, so C is row
         * 2. The list is mutable so a test can add D as row 3 after the grid has loaded.
         */
        final List<String> rows = new ArrayList<>(List.of(A, B, C));

        /**
         * Selection, arguments and sort order are ignored. Each row carries only the path, so
         * callers must ask for exactly one column, because MatrixCursor rejects a row whose length
         * differs from its column count.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < rows.size(); i++) {
                // A URI ending in "media" (the collection) gets every row; one ending in a number
                // gets only that row. For example ".../media/2" gives just C, and a number past
                // the end gives an empty cursor.
                if (last.equals("media") || last.equals("" + i)) cursor.addRow(new Object[] {rows.get(i)});
            }
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
    }

    /** A document provider: its rows name the file but have no file-path column. */
    public static class Documents extends Media {
        /**
         * Ignores the URI and the requested columns and always answers with a single display-name
         * row. A picked document therefore yields no file path, and the grid keeps the URI string
         * itself.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"picked.png"});
            return cursor;
        }
    }

    /** A small real image file of the given width; its path. */
    static String image(String name, int width) {
        // Each image is 8 pixels tall with the given width, is written as PNG, and is removed when
        // the JVM exits.
        try {
            File file = File.createTempFile("photo-" + name, ".png");
            file.deleteOnExit();
            ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            return file.getPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A to D are 10, 11, 12 and 13 pixels wide. They are created once per class load and shared by
     * every test.
     */
    static final String A = image("a", 10), B = image("b", 11), C = image("c", 12), D = image("d", 13);

    /** The width of the bitmap that an image view shows. */
    static int shownWidth(View view) {
        // Works only for an ImageView whose drawable is a BitmapDrawable; any other view or
        // drawable throws ClassCastException.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Registered again for each test instance, so every test starts with rows A, B and C.
     */
    private final Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

    private static ImagesActivity openGrid(boolean storageGranted) {
        // The permission is granted before the scan screen and the grid are built, so the grid
        // sees it when it is created.
        if (storageGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Activity scan = CastScreensTest.openWifiScan().get();
        Intent intent = CastScreensTest.click(scan, R.id.gallarycastbtn);
        ImagesActivity grid = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        // Runs the loading work the grid posted to the main looper; without it the adapter may
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /** The paths the grid shows after its two picker tiles. */
    private static List<String> shown(ImagesActivity grid) {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : grid.adapter.imagePaths) paths.add(item.path);
        // The first two adapter items have null paths because they are the picker tiles. The
        // returned list is a subList view that skips them.
        assertEquals(Arrays.asList(null, null), paths.subList(0, 2));
        return paths.subList(2, paths.size());
    }

    private static Intent tapImage(ImagesActivity grid, int position) {
        // position counts the two picker tiles, so position 2 is the first image. The result is
        // null when the click starts nothing.
        grid.recyclerView.getChildAt(position).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void gridShowsMediaStoreImagesAndTapOpensPager() {
        ImagesActivity grid = openGrid(true);
        assertEquals(List.of(A, B, C), shown(grid));
        // Five children are two tiles plus three images.
        assertEquals(5, grid.recyclerView.getChildCount());
        assertEquals(4, ((GridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());
        // Child i shows an image 8 + i wide: child 2 is A (10), child 3 is B (11), child 4 is C
        // (12).
        for (int i = 2; i < 5; i++) assertEquals(8 + i, shownWidth(grid.recyclerView.getChildAt(i)));
        Intent pager = tapImage(grid, 3);
        assertEquals(ViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        // Tapping child 3 opens B, and the extra carries the raw child index 3, not B's index 1
        // among the images.
        assertEquals(3, pager.getIntExtra("position", -1));
    }

    @Test
    public void storagePermissionGatesTheGrid() {
        ImagesActivity grid = openGrid(false);
        // With no grant, the grid asks for the permission with request code 100 and builds no
        // adapter.
        assertEquals(100, shadowOf(grid).getLastRequestedPermission().requestCode);
        assertNull(grid.adapter);
        // -1 is PERMISSION_DENIED and leaves the grid empty; the 0 two lines down is
        // PERMISSION_GRANTED, which loads all three images.
        grid.onRequestPermissionsResult(100, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {-1});
        assertNull(grid.adapter);
        grid.onRequestPermissionsResult(100, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {0});
        assertEquals(3, shown(grid).size());
    }

    @Test
    public void pickerResultsPutNewImagesFirstWithoutDuplicates() {
        ImagesActivity grid = openGrid(true);
        // The first picker tile starts the picker for a result, with request code 2.
        grid.recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        // Row ids 2 and 3 map to C and to D; D exists only once it is added to the rows below.
        Uri c = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
        Uri d = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3");
        // A cancelled result is ignored even though it carries data.
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(c));
        assertEquals(List.of(A, B, C), shown(grid));
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(c));
        // Picking C, which is already shown, moves it to the front instead of adding it twice.
        assertEquals(List.of(C, A, B), shown(grid));
        media.rows.add(D);
        // A multi-pick in ClipData: D is new and goes first, while C, already at the front, is not
        // repeated, giving D, C, A, B.
        ClipData several = ClipData.newRawUri("", d);
        several.addItem(new ClipData.Item(c));
        Intent picked = new Intent();
        picked.setClipData(several);
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(List.of(D, C, A, B), shown(grid));
        Robolectric.setupContentProvider(Documents.class, "docs");
        Uri document = Uri.parse("content://docs/document/7");
        // This document has no path column, so the URI string itself is shown, placed first.
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals(List.of(document.toString(), D, C, A, B), shown(grid));
    }

    @Test
    public void pagerOpensAtTheTappedImage() {
        ImagesActivity grid = openGrid(true);
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, tapImage(grid, 3)).setup().get();
        // Gives the pager 100 ms of virtual time to load its pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The pager holds only the three images, without the picker tiles.
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertEquals(B, pager.imagePaths.get(pager.viewPager.getCurrentItem()));
        Set<Integer> pages = new HashSet<>();
        // Widths are gathered in a set because the order of the child views need not match page
        // order.
        for (int i = 0; i < 3; i++) pages.add(shownWidth(pager.viewPager.getChildAt(i)));
        assertEquals(Set.of(10, 11, 12), pages);
        assertTrue(pager.viewPager.isShown());
        assertEquals(3, pager.viewPager.getChildCount());
        assertEquals(preUpgradeActivity.class.getName(), CastScreensTest.click(pager, R.id.diamond).getComponent().getClassName());
        pager.findViewById(R.id.drawer).performClick();
        assertTrue(pager.isFinishing());
    }
}
