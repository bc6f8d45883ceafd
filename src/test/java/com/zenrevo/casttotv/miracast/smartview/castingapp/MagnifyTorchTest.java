/*
 * Drives the magnifier and torch screens under Robolectric with a faked camera, surface, media
 * player and content resolver. `fromHome` sets the device features, grants the camera and
 * registers the two switch sounds, then opens a screen from a home card. `magnify` also fires the
 * surface callbacks that start the preview. Two custom shadows model a camera held elsewhere and a
 * torch that fails with CameraAccessException; each is switched on for one test through `@Config`.
 * The tests then check captures, saving, sharing, zoom and brightness bars, torch switching and
 * the back key, including what each screen does on a device without a flash.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import ads.NativeAdManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.*;
import java.io.ByteArrayOutputStream;
import androidx.core.content.FileProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MagnifyTorchTest {
    /**
     * The same application object each test receives; features, permissions and services are set
     * on it through its shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider caches its roots statically, but every test has its own external cache dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // `sCache` is FileProvider's private static map of resolved path roots; emptying it forces
        // the roots to be resolved against this test's own directories instead of an earlier
        // test's.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Device with(out) a flash, switch sounds playable; the home card {@code card} is clicked. */
    private <T extends Activity> T fromHome(int card, boolean flash, Class<T> screen) {
        // The flash feature is the only device fact that differs between tests; any camera is
        // always present.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Granting the camera up front means the magnifier card opens its screen directly instead
        // of the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        for (int id : new int[] {R.raw.light_switch_on, R.raw.light_switch_off}) {
            // ShadowMediaPlayer can only prepare sources it knows; each switch sound is registered
            // by its resource URI with a 100 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        // Home is built directly here, without the paywall, since only its card clicks matter.
        ZenreVoConnect home = Robolectric.buildActivity(ZenreVoConnect.class).setup().get();
        home.findViewById(card).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private Magnify magnify(boolean flash) {
        Magnify m = fromHome(R.id.cardViewMagnify, flash, Magnify.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(m.cameraView).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so every registered callback is told of one, and
        // then of a 640 x 480 size change, which is when the magnifier can start its preview.
        holder.getCallbacks().forEach(c -> c.surfaceCreated(holder));
        holder.emitSurfaceChanged(0, 640, 480);
        return m;
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        /**
         * Replaces `Camera.open()` so that opening the camera always throws.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** A camera that is busy: switching its torch fails with CameraAccessException. */
    @Implements(CameraManager.class)
    public static class BusyCameraManager extends ShadowCameraManager {
        @Implementation
        @Override
        protected void setTorchMode(String cameraId, boolean enabled) {
            // CameraAccessException is checked, and the overridden method declares no checked
            // exception; calling `fail` with the type argument set to RuntimeException lets the
            // compiler accept throwing it anyway.
            BusyCameraManager.<RuntimeException>fail(new CameraAccessException(CameraAccessException.CAMERA_IN_USE));
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void fail(Throwable thrown) throws T {
            // The unchecked cast is erased at runtime, so the original checked exception is what
            // propagates.
            throw (T) thrown;
        }
    }

    private static int resOf(ImageView v) {
        // The resource id the drawable was inflated from, which identifies the icon shown.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void magnifyCapturesSavesSharesAndRenews() {
        Magnify m = magnify(true);
        ShadowCamera cam = shadowOf(m.camera);
        assertTrue(cam.isPreviewing());
        // The preview is drawn on the magnifier's own surface holder.
        assertSame(m.cameraView.getHolder(), cam.getPreviewDisplay());

        m.findViewById(R.id.magnifyCamera).performClick();
        // A capture first asks for autofocus; reporting success then lets the picture be taken and
        // its callback run.
        assertTrue(cam.hasRequestedAutoFocus());
        cam.invokeAutoFocusCallback(true, m.camera);
        // The fake camera keeps previewing after a picture, so the test stops it the way a real
        // device does.
        m.camera.stopPreview(); // as a real camera does after takePicture
        assertNotNull(m.bitmap);
        // The capture is written to a fixed file name under the external cache and exposed through
        // the app's FileProvider authority.
        assertTrue(new File(app.getExternalCacheDir(), "my_images/Image_123.jpg").length() > 0);
        assertEquals(app.getPackageName() + ".provider", m.imageUri.getAuthority());
        assertEquals(View.VISIBLE, m.findViewById(R.id.downImage).getVisibility());
        // After a capture the save button shows and the zoom bar hides.
        assertEquals(View.GONE, m.findViewById(R.id.seekbar).getVisibility());

        ShadowContentResolver resolver = shadowOf(m.getContentResolver());
        // Fixes the id the insert will get, so that the output stream registered below is the one
        // the saved image is written to.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        m.findViewById(R.id.downImage).performClick();
        // Saving inserts a MediaStore row typed as JPEG and writes the image bytes into it.
        assertEquals("image/jpeg", resolver.getInsertStatements().get(0).getContentValues().get("mime_type"));
        assertTrue(saved.size() > 0);
        assertEquals("Picture added successfully", ShadowToast.getTextOfLatestToast());

        m.findViewById(R.id.shareImage).performClick();
        Intent share = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends the same FileProvider URI that the capture produced.
        assertEquals(m.imageUri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        m.findViewById(R.id.reNewImg).performClick();
        assertTrue(cam.isPreviewing());
        assertEquals(View.VISIBLE, m.findViewById(R.id.magnifyCamera).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.shareImage).getVisibility());

        // Destroying the surface releases the camera and clears the field, so a later surface
        // creation has to open it again.
        shadowOf(m.cameraView).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceDestroyed(m.cameraView.getHolder()));
        assertTrue(cam.isReleased());
        assertNull(m.camera);
    }

    @Test
    public void magnifySaveBeforeThePictureArrivesSavesNothing() {
        Magnify m = magnify(true);
        // A callback that does nothing stands for a picture that never arrives, so no bitmap
        // exists when save is pressed.
        m.pictureCallback = (data, camera) -> { }; // the picture is still on its way
        m.findViewById(R.id.magnifyCamera).performClick();
        shadowOf(m.camera).invokeAutoFocusCallback(true, m.camera);
        m.findViewById(R.id.downImage).performClick();
        assertEquals("Failed to save image!", ShadowToast.getTextOfLatestToast());
        // Nothing is inserted when there is no bitmap; the failure is only reported by toast.
        assertTrue(shadowOf(m.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    @Config(shadows = HeldCamera.class)
    public void magnifyOpensWhileAnotherAppHoldsTheCamera() {
        Magnify m = magnify(true);
        // With the open failing, the screen keeps running with no camera.
        assertNull(m.camera);
        m.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        m.findViewById(R.id.magnifyCamera).performClick();
        // A touch and a capture press with no camera neither crash nor reveal the save button.
        assertEquals(View.GONE, m.findViewById(R.id.downImage).getVisibility());
        assertFalse(m.isFinishing());
    }

    @Test
    public void magnifyBarsTorchAndBack() {
        Magnify m = magnify(true);
        ((SeekBar) m.findViewById(R.id.seekbar)).setProgress(10);
        // At zoom progress 10 the preview is scaled 3 times on both axes.
        assertEquals(3f, m.cameraView.getScaleX(), 0f);
        assertEquals(3f, m.cameraView.getScaleY(), 0f);
        SeekBar light = m.findViewById(R.id.seekbarbrightness);
        // Going through 0 first makes the move to 100 a real change, so the listener fires for it.
        light.setProgress(0); // the layout starts it at 100
        light.setProgress(100);
        // Full progress gives a window brightness of 0.5.
        assertEquals(0.5f, m.getWindow().getAttributes().screenBrightness, 0f);

        // The camera reports no flash modes: nothing to switch.
        ShadowCamera.ShadowParameters params = Shadow.extract(m.camera.getParameters());
        // With no supported modes listed, `setTorch` reports false and switches nothing.
        params.setSupportedFlashModes();
        assertFalse(m.setTorch(false));
        params.setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        ImageView torch = m.findViewById(R.id.magnifytorch);
        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, m.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_color_lightbulb, resOf(torch));
        // A lit torch shows the coloured bulb on a grey background and plays the switch sound.
        assertEquals(R.drawable.greybg, shadowOf(torch.getBackground()).getCreatedFromResId());
        assertTrue(shadowOf(m.getPlayer()).isReallyPlaying());
        torch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, m.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_icon_awesome_lightbulb, resOf(torch));

        // Back after a capture restores the preview and stays; the next back leaves.
        m.findViewById(R.id.magnifyCamera).performClick();
        shadowOf(m.camera).invokeAutoFocusCallback(true, m.camera);
        m.camera.stopPreview();
        m.onBackPressed();
        assertFalse(m.isFinishing());
        // The first back after a capture returns to the live preview and the zoom bar without
        // leaving.
        assertTrue(shadowOf(m.camera).isPreviewing());
        assertEquals(View.VISIBLE, m.findViewById(R.id.seekbar).getVisibility());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void magnifyWithoutFlashToasts() {
        Magnify m = magnify(false);
        // Without a flash the magnifier finishes at once with a toast, and back keeps it
        // finishing.
        assertEquals("There is no camera flash.\n The app will finish!", ShadowToast.getTextOfLatestToast());
        assertTrue(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    private torch_light torch(boolean flash) {
        CameraManager cm = app.getSystemService(CameraManager.class);
        // Adds camera "0", the id the torch screen switches through CameraManager.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return fromHome(R.id.cardViewTorch, flash, torch_light.class);
    }

    @Test
    public void torchTogglesThroughCameraManager() {
        // Native ads on: UpgradeActivity (on the way home) loads the native ad the torch screen shows.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("admobe_all_native_ad", "on")
                .putString("admobe_native_torch_ad", "on").commit();
        // Building the paywall with native ads switched on loads the native ad; idling lets that
        // load finish before the torch screen reads it.
        Robolectric.buildActivity(UpgradeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        torch_light t = torch(true);
        ViewGroup ad = t.findViewById(R.id.fl_adplaceholder);
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.tvdetail)).getText().toString());
        // The static native ad is emptied once the torch screen has shown it.
        NativeAdManager.nativeAd = null;
        ShadowCameraManager cm = shadowOf(app.getSystemService(CameraManager.class));
        View button = t.findViewById(R.id.torchclickbtn);
        button.performClick();
        assertTrue(cm.getTorchMode("0"));
        // Each switch also stores the torch state in the "Torchchecked" preference.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Torchchecked", false));
        assertEquals(app.getString(R.string.power_off), ((TextView) t.findViewById(R.id.power)).getText().toString());
        assertEquals(app.getColor(R.color.bg_color), ((ColorDrawable) t.findViewById(R.id.bgColor).getBackground()).getColor());
        assertEquals(View.VISIBLE, t.findViewById(R.id.torchLightImageoff).getVisibility());
        assertTrue(shadowOf(t.getSwitchSound()).isReallyPlaying());
        // The second press turns the torch off and restores the power-on label and unlit image.
        button.performClick();
        assertFalse(cm.getTorchMode("0"));
        assertEquals(app.getString(R.string.power_on), ((TextView) t.findViewById(R.id.power)).getText().toString());
        assertEquals(View.VISIBLE, t.findViewById(R.id.torchLightImage).getVisibility());

        t.findViewById(R.id.diamond).performClick();
        assertEquals(preUpgradeActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        // The torch is left on before back, so the check after back shows that leaving turns it
        // off.
        button.performClick();
        t.onBackPressed();
        assertFalse(cm.getTorchMode("0"));
        assertTrue(t.isFinishing());
    }

    @Test
    @Config(shadows = BusyCameraManager.class)
    public void busyCameraLeavesTheTorchAsItWas() {
        torch_light t = torch(true);
        TextView power = t.findViewById(R.id.power);
        t.findViewById(R.id.torchclickbtn).performClick();
        assertFalse(t.isTorchOn);
        // Reading with a default of true and getting false shows that false was actually written,
        // not just missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Torchchecked", true));
        assertEquals(app.getString(R.string.power_on), power.getText().toString());
        t.onBackPressed();
        assertTrue(t.isFinishing());
    }

    @Test
    public void torchWithoutFlashShowsOops() {
        torch_light t = torch(false);
        // Without a flash the torch screen shows an alert dialog instead of switching anything.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Flash not available in this device...", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The finish after the positive button runs through the looper, so it is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(t.isFinishing());
    }
}
