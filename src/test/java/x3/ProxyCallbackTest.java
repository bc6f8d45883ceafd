/*
 * Unit tests of ProxyCallback, each building it around one collaborator and calling the method
 * that collaborator uses. They cover grouping cursor rows by id, handing a native crash handler to
 * its component, running loader and scheduler tasks, deleting a session's crash report files after
 * a successful enqueue, activating fetched remote config, and completing a purchase on both
 * paywall screens. Robolectric supplies cursors, logs, the main looper and preferences.
 */
package x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a7.CrashlyticsCore;
import a7.TransportEvent;
import android.app.Activity;
import android.database.MatrixCursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseResult;
import billing.PurchaseAcknowledgeParams;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;
import config.RemoteConfig;
import configdata.ConfigContainer;
import f7.ReportFileStore;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import k5.TransportResult;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import t3.ComponentRecord;
import x6.NativeCrashComponent;
import x6.NativeCrashHandler;
import y3.CacheDatabase;
import y3.CacheSource;

@RunWith(RobolectricTestRunner.class)
public class ProxyCallbackTest {
    /**
     * A fresh folder for each test, removed afterwards, holds the report directories.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void cursorRowsAreGroupedByIdIntoSets() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "name", "value"});
        cursor.addRow(new Object[] {1L, "a", "x"});
        cursor.addRow(new Object[] {2L, "b", "y"});
        cursor.addRow(new Object[] {1L, "c", "z"});
        Map<Long, Set<CacheDatabase.CacheRow>> rows = new HashMap<>();
        // The callback fills the map given to its constructor and itself returns null.
        assertNull(new ProxyCallback(rows).mapCursorRows(cursor));
        assertEquals(2, rows.get(1L).size());
        assertEquals("y", rows.get(2L).iterator().next().value);
    }

    @Test
    public void nativeComponentAndTaskRunners() {
        NativeCrashComponent component = new NativeCrashComponent();
        NativeCrashHandler handler = new NativeCrashHandler();
        // The handler supplied by the lambda ends up stored in the component.
        new ProxyCallback(component).onNativeComponentReady(() -> handler);
        assertSame(handler, component.nativeHandler.get());

        Object loaded = new Object();
        // With a CacheSource, runTask returns whatever the source loads.
        assertSame(loaded, new ProxyCallback((CacheSource) () -> loaded).runTask());
        List<ComponentRecord> stored = List.of(new ComponentRecord(), new ComponentRecord());
        List<Object> scheduled = new ArrayList<>();
        new ProxyCallback(new CastServiceController(() -> stored, (r, attempt) -> scheduled.add(List.of(r, attempt))))
                .runTask();
        // Each stored record is scheduled once, in list order, with attempt number 1.
        assertEquals(List.of(List.of(stored.get(0), 1), List.of(stored.get(1), 1)), scheduled);
    }

    @Test
    public void reportEnqueueDeletesThatSessionsFilesOrLogsFailure() throws Exception {
        ReportFileStore store = new ReportFileStore(dir.getRoot());
        // All three files belong to session "s1", one in each report directory. The "s2" file
        // checks that other sessions are left alone.
        File[] session = {new File(store.reportsDir, "s1_a"), new File(store.priorityReportsDir, "s1_b"),
                new File(store.nativeReportsDir, "s1_c")};
        File other = new File(store.reportsDir, "s2_a");
        assertTrue(other.createNewFile());
        for (File f : session) {
            assertTrue(f.createNewFile());
        }
        ProxyCallback callback = new ProxyCallback(new CrashlyticsCore(store));
        TransportResult failed = new TransportResult();
        failed.setException(new Exception("offline"));
        // A failed transport result returns false, keeps the files and logs an error under the
        // crash reporting tag.
        assertFalse(callback.enqueueReportResult(failed));
        assertTrue(session[0].exists());
        assertEquals("Crashlytics report could not be enqueued to DataTransport",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);

        TransportResult sent = new TransportResult();
        sent.setResult(new TransportEvent("s1"));
        // A successful result for session "s1" returns true and deletes that session's files in
        // every directory.
        assertTrue(callback.enqueueReportResult(sent));
        for (File f : session) {
            assertFalse(f.exists());
        }
        assertTrue(other.exists());
    }

    @Test
    public void voidTaskActivatesTheRemoteConfig() throws Exception {
        com.google.firebase.a_2.e(RuntimeEnvironment.getApplication());
        RemoteConfig config = RemoteConfig.getInstance();
        // The fetched values are only stored, not activated, so reading "k" still gives the empty
        // default.
        config.fetchHandler.e.put(new ConfigContainer(new JSONObject("{\"k\":\"fetched\"}"), new Date(), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", config.getString("k"));
        ProxyCallback callback = new ProxyCallback(config);
        // The first call activates the fetched values and reports true.
        assertEquals(true, callback.executeVoidTask(null).getResult());
        assertEquals("fetched", config.getString("k"));
        // A second call finds nothing new to activate and reports false.
        assertEquals(false, callback.executeVoidTask(null).getResult());
    }

    @Test
    public void acknowledgeStoresPurchaseEndsBillingAndOpensHomeFromEitherPaywall() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        acknowledged(upgrade, upgrade.billingClient, new ProxyCallback(upgrade));
        preUpgradeActivity preUpgrade = Robolectric.buildActivity(preUpgradeActivity.class).setup().get();
        acknowledged(preUpgrade, preUpgrade.billingClient, new ProxyCallback(preUpgrade));
    }

    private static void acknowledged(Activity paywall, PurchaseCallback billing, ProxyCallback callback) {
        // Clears preferences and drains the looper so earlier state and start-up work cannot
        // affect the checks.
        PreferenceManager.getDefaultSharedPreferences(paywall).edit().clear().commit();
        shadowOf(Looper.getMainLooper()).idle();
        // A purchase result with code 0 stores the purchase flag, opens the home screen and
        // finishes the paywall.
        callback.onPurchaseComplete(new PurchaseResult(0));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(paywall).getBoolean("purchaseproduct", false));
        assertEquals(ZenreVoConnect.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
        // A one-element array lets the listener lambda write the response code.
        int[] code = {0};
        billing.acknowledgePurchase(new PurchaseAcknowledgeParams(), r -> code[0] = r.responseCode);
        shadowOf(Looper.getMainLooper()).idle();
        // The acknowledge listener still fires once the looper runs, reporting -1 rather than 0.
        assertEquals(-1, code[0]);
    }
}
