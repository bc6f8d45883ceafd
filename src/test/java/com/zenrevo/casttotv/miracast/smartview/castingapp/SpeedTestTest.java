/*
 * Robolectric tests of the network speed test screen against a local HTTPS SpeedTestServer,
 * started before each test and stopped after it. Its SSL context becomes the default socket
 * factory so the app's HTTPS calls accept it, and its URL is stored as the server-list preference.
 * The test run happens on worker threads, so awaitReload alternates real sleeps with idling the
 * main looper until the reload button is enabled again, which marks the end of a run. The tests
 * then check the shown speeds, the chosen server, the speed-to-angle table and the no-connection
 * path.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;

import java.time.Duration;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import speedtest.server.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    /**
     * A new server is created for each test instance.
     */
    private final SpeedTestServer server = new SpeedTestServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // The default factory is static, so every HttpsURLConnection in the JVM uses the server's
        // context from here on.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("speedtest_server_list_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until reload is enabled again (at most ~15 s). */
    private static void awaitReload(NetworkSpeedTest a) throws InterruptedException {
        // The loop runs at most 300 rounds. Each round sleeps 50 ms of real time, so worker
        // threads can progress, then advances the main looper 50 ms so their posted results run.
        for (int i = 0; i < 300 && !a.reloadButton.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails the test if the run did not finish within the limit.
        assertTrue(a.reloadButton.isEnabled());
    }

    private static double shown(TextView text) {
        // Throws NumberFormatException if the view does not hold a plain number.
        return Double.parseDouble(text.getText().toString());
    }

    @Test
    public void speedTestFromHomeCard() throws Exception {
        ZenreVoConnect home = Robolectric.buildActivity(ZenreVoConnect.class).setup().get();
        home.findViewById(R.id.cardViewSpeedMeter).performClick();
        NetworkSpeedTest a = Robolectric.buildActivity(NetworkSpeedTest.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        awaitReload(a);
        // Five more virtual seconds let the needle animation and the final UI updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(a.downloadSpeed > 0 && a.uploadSpeed > 0);
        assertEquals(a.downloadSpeed, shown(a.downloadSpeedText), 0.01);
        assertEquals(a.uploadSpeed, shown(a.uploadSpeedText), 0.01);
        // The overall figure is the average of the two speeds, formatted with String.valueOf; for
        // example 40.0 and 20.0 give "30.0".
        assertEquals(String.valueOf((a.downloadSpeed + a.uploadSpeed) / 2), a.speedText.getText().toString());
        assertNotNull(a.findViewById(R.id.needle).getAnimation());
        assertTrue(a.getLastNeedleAngle() > 0);
        assertEquals(View.VISIBLE, a.speedLayout.getVisibility());
        assertEquals(View.GONE, a.animationView.getVisibility());
    }

    /** Only London (nearest to the client after Paris, which was tested already) answers. */
    @Test
    public void nearestUntestedServerIsChosen() throws Exception {
        NetworkSpeedTest a = Robolectric.buildActivity(NetworkSpeedTest.class).setup().get();
        awaitReload(a);
        HashMap<Integer, String> urls = a.getSpeedTestTask().getServerNames();
        for (int id : urls.keySet()) {
            if (id != 1) {
                // Port 1 on loopback is expected to refuse connections, so a run can only succeed
                // through server id 1.
                urls.put(id, "https://127.0.0.1:1/speedtest/upload");
            }
        }
        a.speedHistory.add("Loopback Paris");
        a.reloadButton.performClick();
        // Pressing reload resets the download figure to "0.0" right away, before the new run
        // reports.
        assertEquals("0.0", a.downloadSpeedText.getText().toString());
        awaitReload(a);
        assertTrue(shown(a.downloadSpeedText) > 0 && shown(a.uploadSpeedText) > 0);
    }

    @Test
    public void speedToAngleRanges() {
        // The activity is only created, not set up, because speedToAngle needs no views.
        NetworkSpeedTest a = Robolectric.buildActivity(NetworkSpeedTest.class).get();
        // Each angle pairs with the speed at the same index: 0→0, 1→30, 10→90, 50→180, 100→240.
        // 500 also gives 240, so the angle stops at 240.
        int[] angles = {0, 15, 30, 60, 90, 120, 150, 165, 180, 210, 240, 240};
        double[] speeds = {0, 0.5, 1, 5, 10, 20, 30, 40, 50, 75, 100, 500};
        for (int i = 0; i < speeds.length; i++) {
            assertEquals("speed " + speeds[i], angles[i], a.speedToAngle(speeds[i]));
        }
    }

    @Test
    public void noConnection() throws Exception {
        // With the server down before the screen opens, the run fails with a toast and no task is
        // kept.
        server.stop();
        NetworkSpeedTest a = Robolectric.buildActivity(NetworkSpeedTest.class).setup().get();
        awaitReload(a);
        assertEquals("No Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, a.getSpeedTestTask());
        // Restarted so the stop in the @After method has a running server to stop.
        server.start();
    }
}
