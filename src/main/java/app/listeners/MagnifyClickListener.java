/*
 * Handles four buttons on the Magnify camera screen, chosen by kind: capture, upgrade, save and
 * share. Capture restarts the preview and asks for autofocus, and MagnifyAutoFocusCallback then
 * takes the picture. Save reads Magnify.bitmap and reports failure while it is null. From Android
 * Q on, save inserts the image through MediaStore into DCIM. Earlier versions need
 * WRITE_EXTERNAL_STORAGE, write a file into a folder chosen by preferences, then recycle the
 * bitmap. Share sends whatever Magnify.imageUri holds.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import androidx.core.app.ActivityCompat;
import checks.NullChecks;
import androidx.core.content.ContextCompat;

public final class MagnifyClickListener implements View.OnClickListener {
    public final Magnify magnify;
    /**
     * 0 captures, 1 opens the pre-upgrade screen, 2 saves, and any other value shares.
     */
    public final int kind;

    public MagnifyClickListener(Magnify magnify,int kind) {
        this.kind = kind;
        this.magnify = magnify;
    }


    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Magnify focusActivity = magnify;
                Camera camera = focusActivity.camera;
                // No camera could be opened (held by another app, or none): nothing to capture.
                if (camera == null) break;
                NullChecks.checkNotNull(camera);
                // The camera stops its preview after a picture is taken, so the preview is
                // restarted before focusing for a new capture.
                camera.startPreview();
                Camera camera2 = focusActivity.camera;
                NullChecks.checkNotNull(camera2);
                // The picture is not taken here. It is taken from the autofocus callback once
                // focusing ends.
                camera2.autoFocus(new MagnifyAutoFocusCallback(magnify));
                // Only a NullPointerException from setTorch is caught. torchOff is already true
                // by the time setTorch runs.
                try {
                    focusActivity.torchOff = true;
                    focusActivity.setTorch(false);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                Activity activity = magnify;
                // The pre-upgrade screen is started from the activity's base context.
                activity.startActivity(new Intent(activity.getBaseContext(), preUpgradeActivity.class));
                break;
            case 2:
                Magnify saveActivity = magnify;
                // The name is built as year-month-day hour-minute-second.jpg. getYear counts from
                // 1900 and getMonth from 0, hence the +1900 and +1. Fields are not zero-padded, so
                // 9 minutes 5 seconds gives "-9-5". Two saves within the same second produce the
                // same name.
                String fileName = String.format("%s.jpg", (new Date().getYear() + 1900) + "-" + (new Date().getMonth() + 1) + "-" + new Date().getDate() + " " + new Date().getHours() + "-" + new Date().getMinutes() + "-" + new Date().getSeconds());
                // From Q on, the image is inserted as a MediaStore row and no file path is written
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Nothing is saved before the picture has arrived, as on the older branch.
                    if (saveActivity.bitmap == null) {
                        Toast.makeText(saveActivity, "Failed to save image!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ContentValues contentValues = new ContentValues();
                    // These are the MediaStore column keys for the display name, the MIME type and
                    // the relative path. A relative path of DCIM puts the image in the shared DCIM
                    // folder.
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", "DCIM");
                    ContentResolver contentResolver = saveActivity.getContentResolver();
                    Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // insert returns null when no row could be created. In that case nothing is
                    // written and no toast is shown.
                    if (imageUri != null) {
                        try {
                            OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                            Bitmap bitmap = saveActivity.bitmap;
                            NullChecks.checkNotNull(bitmap);
                            // Quality 100 is the highest JPEG quality. This branch keeps the
                            // bitmap afterwards, so each further tap inserts another copy.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            NullChecks.checkNotNull(outputStream);
                            outputStream.close();
                            Toast.makeText(saveActivity, "Picture added successfully", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                } else if (ContextCompat.checkSelfPermission(saveActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 is used for the permission. This tap only asks for the
                    // permission and saves nothing.
                    ActivityCompat.requestPermissions(saveActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                } else {

                    // A recycled bitmap cannot be compressed. After a successful save below, the
                    // bitmap is recycled and set to null, so a second tap on the same picture
                    // reaches this toast.
                    if (saveActivity.bitmap == null || saveActivity.bitmap.isRecycled()) {
                        Toast.makeText(saveActivity, "Failed to save image!", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        SharedPreferences pref = saveActivity.preferences;
                        NullChecks.checkNotNull(pref);
                        // The default folder is Magnifier under the external storage root, and a
                        // photos_folder preference overrides it.
                        String defaultFolder = NullChecks.stringPlus(Environment.getExternalStorageDirectory().toString(), "/Magnifier");
                        String folder = pref.getString("photos_folder", defaultFolder);
                        // The result of mkdirs is ignored. If the folder is missing or the write
                        // fails, the exception is printed and the tap ends with the failure toast,
                        // keeping the bitmap.
                        new File(folder).mkdirs();
                        String filePath = folder + "/" + fileName;
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                            // The JPEG is first compressed into memory, then written to the file
                            // in a single write.
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            Bitmap bitmap2 = saveActivity.bitmap;
                            NullChecks.checkNotNull(bitmap2);
                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            byteArrayOutputStream.close();
                            fileOutputStream.write(byteArray);
                            fileOutputStream.close();
                        } catch (FileNotFoundException e
                        ) {
                            e.printStackTrace();
                            Toast.makeText(saveActivity, "Failed to save image!", Toast.LENGTH_SHORT).show();
                            break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(saveActivity, "Failed to save image!", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Bitmap savedBitmap = saveActivity.bitmap;
                        NullChecks.checkNotNull(savedBitmap);
                        // The bitmap is freed only after the write has succeeded, so a failed
                        // write leaves it available for another try.
                        savedBitmap.recycle();
                        saveActivity.bitmap = null;
                        Uri fileUri = Uri.fromFile(new File(filePath));
                        // The broadcast asks the media scanner to index the new file so that
                        // gallery apps can list it.
                        saveActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                        Toast.makeText(saveActivity, NullChecks.stringPlus("Saved: ", filePath), Toast.LENGTH_SHORT).show();
                        // The path of the latest saved image is kept both on the activity and in
                        // the last_image preference.
                        saveActivity.message = filePath;
                        SharedPreferences editorPrefs = saveActivity.preferences;
                        NullChecks.checkNotNull(editorPrefs);
                        SharedPreferences.Editor editor = editorPrefs.edit();
                        editor.putString("last_image", saveActivity.message);
                        editor.apply();
                        break;
                    }
                }
                break;
            default:
                Magnify shareActivity = magnify;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An ACTION_SEND intent with type image/jpeg lets the user pick an app to receive
                // the image at imageUri.
                intent.putExtra("android.intent.extra.STREAM", shareActivity.imageUri);
                intent.setType("image/jpeg");
                shareActivity.startActivity(intent);
                break;
        }
    }
}
