/*
 * Checks TaggedHolder, whose many constructors each give it a separate role: billing receiver,
 * parameter map, query-info callback, handler registry, scope binder, progress poster, engine
 * callbacks, mediation callbacks, signal collector and player event relay. Callbacks are created
 * by rec as dynamic proxies that append each call to log and keep its arguments in lastArgs. JUnit
 * makes a new instance for every test, so each test starts with an empty log. Most tests call the
 * holder and then compare the log, or the fields it wrote, against exact expected values.
 */
package app.galdarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import b5.bf;
import b5.dx1;
import b5.ex1;
import b5.gx;
import b5.gz0;
import b5.jy;
import b5.kx;
import b5.n6_2;
import b5.po;
import b5.px;
import b5.ra1;
import b5.sv;
import b5.t20;
import b5.tv;
import b5.uv1;
import b5.ww;
import b5.x11;
import b5.x30;
import b5.yx;
import com.google.android.gms.internal.ads.q9;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.w1_2;
import e5.d0_2;
import e5.o_2;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * Calls recorded by rec proxies, in call order, for example "a[1, 2, 3, 0.5]".
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Arguments of the latest proxied call, kept so tests can check them by identity.
     */
    private Object[] lastArgs;

    /** A callback of type that logs each call as name[args]. */
    @SuppressWarnings("unchecked")
    private <T> T rec(Class<T> type) {
        // Every method call appends its name, plus the argument list when there is one, and
        // returns null; so the proxy fits only interfaces whose methods return void or an object.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            lastArgs = a;
            log.add(m.getName() + (a == null ? "" : Arrays.asList(a)));
            return null;
        });
    }

    @Test
    public void billingReceiverRegistersOnceAndUnregistersOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent updated = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        TaggedHolder holder = new TaggedHolder(app, (i_2) (r, p) -> { });
        // A second register must not add another receiver for PURCHASES_UPDATED. A second
        // unregister must leave none and log "Receiver is not registered." as the tag's first
        // line.
        holder.registerReceiver();
        holder.registerReceiver();
        assertEquals(1, shadowOf(app).getReceiversForIntent(updated).size());
        holder.unregisterReceiver();
        holder.unregisterReceiver();
        assertEquals(0, shadowOf(app).getReceiversForIntent(updated).size());
        assertEquals("Receiver is not registered.", ShadowLog.getLogsForTag("BillingBroadcastManager").get(0).msg);
    }

    @Test
    public void paramMapKeepsLastValueAndQueryInfoId() {
        x11 info = new x11();
        info.b = "q1";
        TaggedHolder holder = new TaggedHolder(2);
        // Each put returns the holder for chaining. The repeated key keeps its last value "2", and
        // the query-info id is stored under "gqi" from info.b.
        assertSame(holder, holder.putParam("a", "1").putParam("a", "2").putQueryInfoId(info));
        assertEquals(Map.of("a", "2", "gqi", "q1"), holder.first);
    }

    @Test
    public void queryInfoCallbackCases() {
        p4.t_2 generator = new p4.t_2();
        TaggedHolder holder = new TaggedHolder(generator, rec(t20.class));
        // With the flag false, the first call only logs the disabled message and sends no report,
        // so six calls yield five reports. A null info still succeeds with rid -1, bad JSON and a
        // missing request_id each fail with their own reason, and only r7 ends up stored in
        // generator.x.c.
        po.L4.value = false;
        holder.n(info("{\"request_id\":\"r0\"}"));
        po.L4.value = true;
        holder.n(null);
        holder.n(info("not json"));
        holder.n(info("{}"));
        holder.n(info("{\"request_id\":\"r7\"}"));
        holder.A(new Exception("boom"));
        assertEquals(List.of("sgs rid=-1", "sgf sgf_reason=request_invalid", "sgf sgf_reason=rid_missing",
                "sgs rid=r7", "sgf sgf_reason=boom"), generator.reports);
        assertEquals("v[QueryInfo generation has been disabled.]", log.get(0));
        assertEquals("S1[null, null, null]", log.get(1));
        assertTrue(log.get(2).startsWith("v[Internal error for request JSON: org.json.JSONException"));
        assertEquals("v[Internal error: request ID is empty in request JSON.]", log.get(3));
        assertEquals("S1[q, {\"request_id\":\"r7\"}, null]", log.get(4));
        assertEquals("v[Internal error. boom]", log.get(5));
        assertEquals(List.of("r7"), new ArrayList<>(generator.x.c.keySet()));
    }

    /**
     * Info whose a is "q" and whose b is the given JSON; this is why S1 logs "q" first.
     */
    private static p4.h_2 info(String json) {
        p4.h_2 info = new p4.h_2();
        info.a = "q";
        info.b = json;
        return info;
    }

    @Test
    public void handlerRegistryDispatchesByName() {
        // A value that is not an o_2 comes back as is. Name "1" goes to the handler stored in
        // first, "3" to the late-added handler that holds d0_2(3), and an unknown name such as
        // "99" falls through to second.
        TaggedHolder holder = new TaggedHolder(27);
        q1.g_2 scope = new q1.g_2();
        e5.t_2 late = new e5.t_2();
        late.a.add(new d0_2(3));
        holder.addHandlers(late);
        e5.n_2 plain = new e5.n_2();
        assertSame(plain, holder.selectHandler(scope, plain));
        for (String name : List.of("1", "3", "99")) {
            holder.selectHandler(scope, new o_2(name, new ArrayList<>()));
        }
        assertEquals(List.of("1"), ((e5.t_2) ((Map<?, ?>) holder.first).get("1")).calls);
        assertEquals(List.of("3"), late.calls);
        assertEquals(List.of("99"), ((e5.t_2) holder.second).calls);
    }

    @Test
    public void scopeBindingMakesABoundChild() {
        q1.g_2 scope = new q1.g_2();
        e5.n_2 value = new e5.n_2();
        // Binding makes a child whose parent is scope and whose b maps "x" to the value, while the
        // parent's own map stays empty.
        q1.g_2 child = new TaggedHolder(scope, "x").a(value);
        assertSame(scope, child.a);
        assertSame(value, child.b.get("x"));
        assertTrue(scope.b.isEmpty());
    }

    @Test
    public void progressIsPostedToTheHandler() {
        // The update is only posted, so nothing is logged until the main looper is idled; then
        // exactly one call carries all four values.
        new TaggedHolder(new Handler(Looper.getMainLooper()), rec(bf.class)).postProgressUpdate(1, 2, 3, 0.5f);
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a[1, 2, 3, 0.5]"), log);
    }

    @Test
    public void engineLoadedReplacesCurrentEngineAndFailureReleasesIt() {
        u0_2 loader = new u0_2();
        tv old = new tv();
        tv engine = new tv();
        loader.f = old;
        loader.g = 2;
        // Calling twice with the same engine must leave it current and not destroyable, reset g to
        // 0, and mark only the replaced engine destroyable.
        new TaggedHolder(loader, engine).m_4(engine);
        new TaggedHolder(loader, engine).m_4(engine);
        assertSame(engine, loader.f);
        assertEquals(0, loader.g);
        assertTrue(old.destroyable);
        assertFalse(engine.destroyable);

        w1_2 future = new w1_2();
        sv loading = new sv();
        // On failure the future gets the "Unable to obtain a JavascriptEngine." error and the
        // loading engine is released.
        new TaggedHolder(future, loading).zza_4();
        assertEquals("Unable to obtain a JavascriptEngine.", future.error.getMessage());
        assertTrue(loading.released);
    }

    @Test
    public void mediationSuccessAndFailure() {
        ww listener = rec(ww.class);
        kx adapter = new kx(new Object());
        TaggedHolder nativeHolder = new TaggedHolder(adapter, listener);
        l4.k_2 nativeAd = new l4.k_2();
        assertSame(listener, ((gx) nativeHolder.onSuccess(nativeAd)).a);
        assertSame(nativeAd, adapter.r);
        c4.a_2 error = new c4.a_2(3, "no fill", "d");
        nativeHolder.onFailure(error);
        // Across success and then failure, the listener receives exactly these four calls in this
        // order.
        assertEquals(List.of("h", "X1[" + error + "]", "N3[3, no fill]", "g0[3]"), log);

        log.clear();
        TaggedHolder holder = new TaggedHolder(rec(yx.class), listener);
        l4.u_2 ad = new l4.u_2();
        assertSame(listener, ((jy) holder.onSuccess(ad)).a);
        assertSame(ad, ((px) lastArgs[0]).a);
        // A null ad is logged as "Adapter returned null." and yields null. Entry 0 is the adapter
        // proxy's call carrying the wrapped ad, so the check starts at index 1.
        assertNull(holder.onSuccess(null));
        holder.onFailure(error);
        assertEquals(List.of("s[Adapter returned null.]", "z[" + error + "]"), log.subList(1, 3));
    }

    @Test
    public void signalsAreCollectedInOrderOnceAllAreDone() {
        ra1 first = new ra1();
        ra1 second = new ra1();
        // LinkedHashSet keeps the source order, first before second.
        LinkedHashSet<gz0> sources = new LinkedHashSet<>(List.of(() -> first, () -> second));
        ra1 all = new TaggedHolder(x30.f, sources).collectSignals(new Object());
        // Finishing the second source alone must not complete the result; once both finish, values
        // come in source order, not finish order.
        second.a("s2");
        assertFalse(all.done);
        first.a("s1");
        assertEquals(List.of("s1", "s2"), all.value);
    }

    @Test
    public void playerEventsReachTheListenerWithTheirEntries() {
        q9 collector = new q9();
        dx1 entry = new dx1();
        collector.p.put(3, entry);
        collector.p.put(4, new dx1());
        SparseBooleanArray set = new SparseBooleanArray();
        set.put(3, true);
        // Only key 3 is set in the flags, although the collector holds entries for both 3 and 4.
        n6_2 flags = new n6_2(set);
        uv1 player = new uv1();
        new TaggedHolder(collector, player).b(rec(ex1.class), flags);
        assertSame(player, lastArgs[0]);
        assertSame(flags, lastArgs[1]);
        // The listener must get the player, the same flags object, and a SparseArray holding only
        // entry 3, as the same object the collector stored.
        SparseArray<?> entries = (SparseArray<?>) lastArgs[2];
        assertEquals(1, entries.size());
        assertSame(entry, entries.get(3));
    }
}
