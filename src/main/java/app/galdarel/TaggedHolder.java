/*
 * TaggedHolder keeps two untyped slots, first and second, and a final kind tag that each
 * constructor sets along with whatever it stores in the slots. The interface and helper methods
 * cast the slots to the types that kind's constructor stored, either after switching on kind or
 * assuming a single kind, so calling a method on a holder of another kind ends in
 * ClassCastException. Kind 0 registers and unregisters a purchase-update broadcast receiver on a
 * stored Context, kind 4 turns query-info results into callback calls and recorded outcomes, and
 * kind 27 sends named values to handlers keyed by numeric codes. Most other methods pass the
 * stored pair on to one callback or factory call.
 */
package app.galdarel;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import b5.af;
import b5.b40;
import b5.b5_2;
import b5.bb1;
import b5.be;
import b5.bf;
import b5.bp;
import b5.c5_2;
import b5.ce;
import b5.dd0;
import b5.dx1;
import b5.ex1;
import b5.fb1;
import b5.fs;
import b5.gx;
import b5.gz0;
import b5.hu0;
import b5.hz0;
import b5.i5_2;
import b5.j5_2;
import b5.jy;
import b5.kv;
import b5.kx;
import b5.l60;
import b5.l7_2;
import b5.lp0;
import b5.ma1;
import b5.n6_2;
import b5.p50;
import b5.po;
import b5.px;
import b5.ra1;
import b5.rp;
import b5.rt;
import b5.s6_2;
import b5.sn0;
import b5.sv;
import b5.t20;
import b5.tv;
import b5.u00;
import b5.u11;
import b5.uv1;
import b5.wv;
import b5.ww;
import b5.x11;
import b5.x30;
import b5.x31;
import b5.x90;
import b5.yx;
import b5.z30;
import b5.zk;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.q9;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.w1_2;

import e5.a0_2;
import e5.b0_2;
import e5.c0_2;
import e5.d0_2;

import j5.v3_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder whose behaviour is selected by {@code kind}; the two slots hold the collaborators for that kind.
 */
public class TaggedHolder  implements m4.e_2, ma1, b5.b5_2, b5.b40, b5.z30, MediationAdLoadCallback, b5.be, b5.x31, s6_2, e5.y_2 {
    /**
     * Holds the main collaborator; its runtime type is fixed by the constructor that set kind, and
     * every method that reads it casts without checking.
     */
    public Object first;
    public Object second;
    /**
     * Final, so a holder never changes kind; every switch below relies on it still matching the
     * types stored in the slots.
     */
    public final int kind;

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kinds 2, 5 and 27 fill the slots themselves and kind 25 leaves both null; any other
        // value, including one that a dedicated constructor would otherwise set, gets the default
        // pair.
        switch (kind) {
            case 2: {
                first = new ConcurrentHashMap<>();
                second = new AtomicInteger(0);
                return;
            }
            case 5: {
                first = new ByteArrayOutputStream(512);
                // The stream writes into the buffer in first, so bytes written through second can
                // be read back from first; 512 is only the starting capacity and the buffer grows
                // past it.
                second = new DataOutputStream((ByteArrayOutputStream) first);
                return;
            }
            case 25: {
                return;
            }
            case 27: {
                // The map must exist before addHandlers runs, because addHandlers casts first to
                // Map.
                first = new HashMap<>();
                second = new b0_2();
                // Order matters: when two handlers list the same code, the later addHandlers call
                // overwrites the earlier map entry.
                addHandlers(new e5.s_2());
                addHandlers(new e5.u_2());
                addHandlers(new e5.v_2());
                addHandlers(new e5.x_2());
                addHandlers(new e5.z_2());
                addHandlers(new a0_2());
                addHandlers(new c0_2());
                return;
            }
            default: {
                first = new AtomicReference<>();
                second = new q.a_2<>();
                return;
            }
        }
    }

    /**
     * Kind 0; the receiver helper in second is built with this holder and the listener, and its b
     * flag tracks whether its receiver (kept in c.second) is registered.
     */
    public TaggedHolder(Context context,  i_2 listener) {
        this.kind = 0;
        first = context;
        second = new s_2(this, listener);
    }

    /**
     * Assumes kind 0 without checking, and needs the receiver to have been registered through
     * registerReceiver on this holder.
     */
    public void unregisterReceiver() {
        s_2 s2 = (s_2) second;
        Context context = (Context) first;

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag check turns a duplicate call into a logged no-op.
        if (!s2.b) {
            f5.a_2.f("BillingBroadcastManager", "Receiver is not registered.");
            return;
        } else {
            context.unregisterReceiver((s_2) s2.c.second);
            // Clearing the flag lets a later registerReceiver call register the receiver again.
            s2.b = false;
        }
    }

    public void registerReceiver() {
        switch (kind) {
            case 0: {
                s_2 s2 = (s_2) second;
                Context context = (Context) first;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // Guards against registering the same receiver twice, so repeated calls register
                // once until unregisterReceiver clears the flag.
                if (!s2.b) {
                    context.registerReceiver((s_2) s2.c.second, intentFilter);
                    s2.b = true;
                }
                return;
            }
            // Kind 20 path: the work runs on the b executor of the loader held in second rather
            // than on the caller's thread.
            default: {
                ((lp0) second).b.execute(new CastServiceController(this));
                return;
            }
        }
    }

    /**
     * Only for kind 26. Every key set in flags must already have an entry in collector.p,
     * otherwise requireNonNull throws NullPointerException. The listener then gets the player, the
     * flags and those entries.
     */
    @Override
    public void b(final Object obj, final n6_2 flags) {
        q9 collector = (q9) first;
        uv1 player = (uv1) second;
        ex1 listener = (ex1) obj;
        SparseArray<dx1> sparseArray = collector.p;
        // The result holds one entry per set key and uses the flags count as its capacity; keys
        // are appended in the order flags lists them.
        SparseArray<dx1> sparseArray2 = new SparseArray<>(flags.a());
        for (int i = 0; i < flags.a(); i++) {
            com.google.android.gms.internal.ads.e_2.j(i, flags.a.size());
            int keyAt = flags.a.keyAt(i);
            dx1 entry = sparseArray.get(keyAt);
            Objects.requireNonNull(entry);
            sparseArray2.append(keyAt, entry);
        }
        // The listener sees only the collector entries for the keys in flags, not the whole
        // collector.p array.
        listener.a(player, flags, sparseArray2);
    }

    @Override
    public void zza_4() {

        // Case 10 reports failure to the callback before calling F on the engine; the default is
        // kind 21, which passes the stored request to M1 on the owner's e field.
        switch (kind) {
            case 10: {
                w1_2 callback = (w1_2) first;
                sv tvVar = (sv) second;
                callback.c(new wv("Unable to obtain a JavascriptEngine."));
                tvVar.F();
                return;
            }
            default: {
                hu0 owner = (hu0) first;
                ((bp) owner.e).M1((m0_2) second);
                return;
            }
        }
    }

    @Override
    public void onFailure(c4.a_2 error) {
        // Kind 11 logs and forwards the error three ways; the default serves kind 12. A
        // RemoteException from any forward is logged and swallowed, so callers never see it.
        switch (kind) {
            case 11: {
                try {
                    kx kxVar = (kx) second;
                    String str = kxVar.m.getClass().getCanonicalName();
                    int code = error.a;
                    String str2 = error.b;
                    int length = String.valueOf(str).length();
                    String str3 = error.c;
                    // Capacity hint only: 87 is the 76 characters of fixed text plus 11 for the
                    // longest int form, "-2147483648"; String.valueOf counts a null message or
                    // domain as the four characters "null".
                    StringBuilder sb = new StringBuilder(length + 87 + String.valueOf(str2).length() + String.valueOf(str3).length());
                    sb.append(str);
                    sb.append("failed to loaded mediation ad: ErrorCode = ");
                    sb.append(code);
                    sb.append(". ErrorMessage = ");
                    sb.append(str2);
                    sb.append(". ErrorDomain = ");
                    sb.append(str3);
                    o.e_2.l(sb.toString());
                    ((ww) first).X1(error.a());
                    ((ww) first).N3(error.a, error.b);
                    ((ww) first).g0(error.a);
                } catch (RemoteException e) {
                    o.e_2.o("", e);
                }
                return;
            }
            default: {
                try {
                    ((yx) first).z(error.a());
                } catch (RemoteException e) {
                    o.e_2.o("", e);
                }
                return;
            }
        }
    }

    @Override
    public void A(Throwable throwable) {
        // Only kind 4 acts; every other kind ignores the throwable.
        switch (kind) {
            case 4: {
                String message = throwable.getMessage();
                s1_2 state = h4.n_2.B.g;
                i1_2.d(state.e, state.f).a(throwable, "SignalGeneratorImpl.generateSignals");
                // Records the failure as "sgf" with the throwable's message as the reason, before
                // the callback is told.
                p4.t_2.V3((p4.t_2) second, "sgf", "sgf_reason", message);
                try {
                    ((t20) first).v(String.valueOf(message).length() != 0 ? "Internal error. ".concat(String.valueOf(message)) : new String("Internal error. "));
                    return;
                } catch (RemoteException e) {
                    o.e_2.o("", e);
                    return;
                }
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void n(Object obj) {
        // Case 4 checks in turn: flag po.L4, a null result, unparsable JSON, an empty request id,
        // and only then success; cases 18 and 19 pass their stored pair to e2_2.
        switch (kind) {
            case 4: {
                p4.h_2 queryInfo = (p4.h_2) obj;

                // With the flag off, the callback gets the disabled message and nothing is
                // recorded for the generator.
                if (!zk.d.c.a(po.L4).booleanValue()) {
                    try {
                        t20 t20Var = (t20) first;
                        t20Var.v("QueryInfo generation has been disabled.");
                        return;
                    } catch (RemoteException e) {
                        o.e_2.n("QueryInfo generation has been disabled." + String.valueOf(e));
                        return;
                    }
                }
                try {
                    // A null result still counts as success: the callback gets three nulls and the
                    // request id is recorded as "-1".
                    if (queryInfo == null) {
                        ((t20) first).S1(null, null, null);
                        p4.t_2.V3((p4.t_2) second, "sgs", "rid", "-1");
                    } else {
                        JSONObject jSONObject = null;
                        try {
                            jSONObject = new JSONObject(queryInfo.b);
                        } catch (JSONException jsonException) {
                            o.e_2.q("Failed to create JSON object from the request string.");
                            t20 t20Var2 = (t20) first;
                            String valueOf2 = String.valueOf(jsonException);
                            // 33 is the length of the prefix "Internal error for request JSON: ",
                            // used to size the builder.
                            t20Var2.v(new StringBuilder(33 + valueOf2.length()).append("Internal error for request JSON: ").append(valueOf2).toString());
                            p4.t_2 t_2Var = (p4.t_2) second;
                            p4.t_2.V3(t_2Var, "sgf", "sgf_reason", "request_invalid");
                            return;
                        }
                        // Because of the "" default, a missing request_id key and an empty value
                        // both take the rid_missing branch.
                        String optString = jSONObject.optString("request_id", "");
                        if (TextUtils.isEmpty(optString)) {
                            o.e_2.q("The request ID is empty in request JSON.");
                            ((t20) first).v("Internal error: request ID is empty in request JSON.");
                            p4.t_2.V3((p4.t_2) second, "sgf", "sgf_reason", "rid_missing");
                        } else {
                            // Caching is optional; when flag po.E4 is on, the raw request string
                            // is stored under its request id before the callback sees the result.
                            if (zk.d.c.a(po.E4).booleanValue()) {
                                p4.j_2 cache = ((p4.t_2) second).x;
                                String str = queryInfo.b;
                                // The cache is locked so that the put and the following a() call
                                // run as one step with respect to other holders sharing it.
                                synchronized (cache) {
                                    cache.c.put(optString, new Pair<>(h4.n_2.B.j.a(), str));
                                    cache.a();
                                }
                            }
                            ((t20) first).S1(queryInfo.a, queryInfo.b, queryInfo.c);
                            p4.t_2.V3((p4.t_2) second, "sgs", "rid", optString);
                        }
                    }
                } catch (RemoteException e) {
                    o.e_2.o("", e);
                }
                return;
            }
            case 18: {
                ((e2_2) obj).D0((String) first, (rt) second);
                return;
            }
            default: {
                ((e2_2) obj).l0((u11) first, (x11) second);
                return;
            }
        }
    }

    /**
     * Kind 9 only; the loaded value passed in is not read, the engine comes from first.
     */
    @Override
    public void m_4(Object obj) {
        kv kvVar = (kv) obj;
        u0_2 loader = (u0_2) second;
        synchronized (loader.a) {
            // Runs under the loader's lock, so resetting g and swapping the current engine look
            // atomic to other code that takes the same lock.
            loader.g = 0;
            tv tvVar = loader.f;
            // G is called only on a different previous engine; reloading the same instance does
            // not call G on the engine that is being installed.
            if (tvVar != null && (tv) first != tvVar) {
                o.e_2.g("New JS engine is loaded, marking previous one as destroyable.");
                loader.f.G();
            }
            loader.f = (tv) first;
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        // Case 11 stores the listener on the adapter side and then notifies the remote side; the
        // default serves kind 12.
        switch (kind) {
            case 11: {
                l4.k_2 mediationNativeListener = (l4.k_2) obj;
                try {
                    kx kxVar = (kx) second;
                    kxVar.r = mediationNativeListener;
                    ((ww) first).h();
                } catch (RemoteException e) {
                    o.e_2.o("", e);
                }
                // The wrapper is returned even if h() threw, since that RemoteException was only
                // logged.
                return new gx((ww) first);
            }
            default: {
                l4.u_2 ad = (l4.u_2) obj;
                jy jyVar;
                // A null ad is reported to the callback as a failure and null is returned, so
                // callers of this path must accept a null result.
                if (ad == null) {
                    try {
                        String message = "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.";
                        o.e_2.q(message);
                        ((yx) first).s("Adapter returned null.");
                        return null;
                    } catch (RemoteException e) {
                        o.e_2.o("", e);
                        return null;
                    }
                } else {
                    try {
                        ((yx) first).n2(new px(ad));
                    } catch (RemoteException e) {
                        o.e_2.o("", e);
                    }
                    // The returned wrapper is built from second, not from the ad, and is returned
                    // even if n2 failed.
                    jyVar = new jy((ww) second);
                }
                return jyVar;
            }
        }
    }

    @Override
    public c5_2 zza() {
        // Kind 6 builds from the stored context and HTTP factory; kinds 14 and 15 read the same
        // factory call but different owner fields (D and E versus B and C).
        switch (kind) {
            case 6:{
                    Context context = (Context) first;
                    return new i5_2(context, ((j5_2) second).zza());
                }
            case 14: {
                c2_2 owner = (c2_2) first;
                b5_2 factory = (b5_2) second;
                return new l60(owner.o_3, factory.zza(), owner.D, owner.E, owner, new x90(owner));
            }
            default: {
                d2_2 owner = (d2_2) first;
                b5_2 factory = (b5_2) second;
                return new l60(owner.o_3, factory.zza(), owner.B, owner.C, owner, new dd0(owner));
            }
        }
    }

    public TaggedHolder(Context context, String pnssname) {
        this.kind = 6;
        j5_2 httpFactory = new j5_2();
        httpFactory.o = null;
        // Storing the application context means the context passed in, possibly a shorter-lived
        // one, is not kept by the holder; pnssname is not stored.
        first = context.getApplicationContext();
        second = httpFactory;
    }

    /**
     * Kind 22 only: first must be the set of sources and second the executor that runs the final
     * step.
     */
    public ra1 collectSignals(Object request) {
        Set<gz0> set = (Set<gz0>) first;
        // Starts every source's future at once; an empty set gives an empty list, which still goes
        // through r8_2.o and u00.
        ArrayList arrayList = new ArrayList(set.size());

        for (gz0 source : set) {
            ra1 future = source.zza();

            // When rp.a.m() is on, each future also gets an hz0 listener holding its source and
            // the time before it was attached, run on x30.f.
            if ((Boolean) rp.a.m()) {
                long startTime = h4.n_2.B.j.b();
                future.b(new hz0(source, startTime), x30.f);
            }
            arrayList.add(future);
        }

        // u00 receives the same list, in the set's iteration order, plus the caller's request, and
        // runs on the executor from second.
        return r8_2.o(arrayList).b(new u00(arrayList, request), (Executor) second);
    }

    public TaggedHolder(String str, rt rtVar) {
        this.kind = 18;
        first = str;
        second = rtVar;
    }

    /**
     * Kind 13: the byte array's length goes to p50 along with the wrapped data and the inner
     * result from the stored be.
     */
    @Override
    public ce zza_2() {
        be beVar = (be) first;
        byte[] bArr = (byte[]) second;
        int ignored = a2_2.I;
        ce inner = beVar.zza_2();
        l7_2 data = new l7_2<>(bArr);
        return new p50(data, bArr.length, inner);
    }

    /**
     * Kind 27 only; d.b_2.d is given the scope before any value is examined.
     */
    public e5.n_2 selectHandler(q1.g_2 scope, e5.n_2 value) {
        e5.n_2 result;
        d.b_2.d(scope);
        // Only e5.o_2 values are sent to handlers; any other value is returned unchanged.
        if (value instanceof e5.o_2) {
            ArrayList arrayList = ((e5.o_2) value).n;
            String name = ((e5.o_2) value).m;
            e5.t_2 handler = (e5.t_2) ((Map) first).get(name);
            e5.t_2 chosen = handler;
            // Unknown names use the b0_2 fallback in second, so lookup never yields null; e.g. a
            // handler listing code 42 is keyed "42" and serves name "42", while a name such as
            // "foo" goes to the fallback.
            if (handler == null) {
                chosen = (b0_2) second;
            }
            result = chosen.a(name, scope, arrayList);
        } else {
            result = value;
        }
        return result;
    }

    /**
     * Keys each code the handler lists by its decimal string, so it matches names compared as
     * strings in selectHandler; a handler with several codes gets several entries.
     */
    public void addHandlers(e5.t_2 handler) {
        Iterator it = handler.a.iterator();
        while (it.hasNext()) {
            String num = (Integer.valueOf(((d0_2) it.next()).m)).toString();
            Map map = (Map) first;
            map.put(num, handler);
        }
    }

    public TaggedHolder(Handler handler, bf bfVar) {
        this.kind = 8;
        // Failing here on a null handler means postProgressUpdate can assume first is set.
        Objects.requireNonNull(handler);
        first = handler;
        second = bfVar;
    }

    /**
     * Posts an af task to the handler's thread; it runs later, not before this call returns.
     */
    public void postProgressUpdate(final int value1, final int value2, final int value3, final float factor) {
        ((Handler) first).post(new af(this, value1, value2, value3, factor));
    }

    /**
     * The executor goes to second and the set to first, matching the casts in collectSignals.
     */
    public TaggedHolder(Executor fon, Set set) {
        this.kind = 22;
        second = fon;
        first = set;
    }

    /**
     * Engine in first and loader in second, as m_4 casts them.
     */
    public TaggedHolder(u0_2 loader, tv tvVar) {
        this.kind = 9;
        second = loader;
        first = tvVar;
    }

    public TaggedHolder(JSONObject jSONObject, sn0 sn0Var) {
        this.kind = 17;
        first = jSONObject;
        second = sn0Var;
    }

    /**
     * Kind 13, read by zza_2: first holds the be and second the bytes.
     */
    public TaggedHolder(be beVar, byte[] bArr) {
        this.kind = 13;
        first = beVar;
        second = bArr;
    }

    /**
     * Kind 19, served by the default branch of n.
     */
    public TaggedHolder(u11 request, x11 info) {
        this.kind = 19;
        first = request;
        second = info;
    }

    public TaggedHolder(fs fsVar, Runnable runnable) {
        this.kind = 16;
        first = fsVar;
        second = runnable;
    }

    /**
     * Callback in first and engine in second, as zza_4 case 10 expects.
     */
    public TaggedHolder(w1_2 callback, sv engine) {
        this.kind = 10;
        second = engine;
        first = callback;
    }

    /**
     * Kind 26, required by b.
     */
    public TaggedHolder(q9 collector, uv1 player) {
        this.kind = 26;
        first = collector;
        second = player;
    }

    /**
     * The wrapped target goes to first and the adapter to second, matching the casts in onFailure
     * and onSuccess for kind 11.
     */
    public TaggedHolder(kx kxVar, ww wwVar) {
        this.kind = 11;
        second = kxVar;
        first = wwVar;
    }

    /**
     * Kind 28: the parent scope and the binding name that a(value) uses.
     */
    public TaggedHolder(q1.g_2 scope, String str) {
        this.kind = 28;
        first = scope;
        second = str;
    }

    public TaggedHolder(String str, String[] strArr) {
        this.kind = 7;
        first = str;
        second = strArr;
    }

    /**
     * Kind 12, served by the default branches of onFailure and onSuccess.
     */
    public TaggedHolder(yx yxVar, ww wwVar) {
        this.kind = 12;
        first = yxVar;
        second = wwVar;
    }

    public TaggedHolder(CustomEventAdapter adapter, l4.o_2 listener) {
        this.kind = 3;
        first = adapter;
        second = listener;
    }

    /**
     * Kinds 14 and 15 differ only in owner type, which decides the branch zza takes.
     */
    public TaggedHolder(c2_2 owner, b5_2 factory) {
        this.kind = 14;
        first = owner;
        second = factory;
    }

    public TaggedHolder(d2_2 owner, b5_2 factory) {
        this.kind = 15;
        first = owner;
        second = factory;
    }

    public TaggedHolder(v3_2 target, String str) {
        this.kind = 29;
        second = target;
        first = str;
    }

    /**
     * Callback in first and generator in second, as A and n cast them for kind 4.
     */
    public TaggedHolder(p4.t_2 generator, t20 callback) {
        this.kind = 4;
        second = generator;
        first = callback;
    }

    /**
     * Kind 28: builds a child of the stored scope with f(), binds the stored name to the value in
     * the child, and returns the child.
     */
    @Override
    public q1.g_2 a(e5.n_2 value) {
        q1.g_2 parent = (q1.g_2) first;
        q1.g_2 child = parent.f();
        child.j((String) second, value);
        return child;
    }

    /**
     * Needs a Map in first (kinds 2, 20 or 27) and returns this for chaining; calling it again
     * replaces the earlier "gqi" value, and for the ConcurrentHashMap kinds a null info.b throws
     * NullPointerException.
     */
    public TaggedHolder putQueryInfoId(final x11 info) {
        Map map = (Map) first;
        map.put("gqi", info.b);
        return this;
    }

    /**
     * Same chaining and Map requirement; with kinds 2 and 20 a null key or value throws
     * NullPointerException, since ConcurrentHashMap rejects nulls.
     */
    public TaggedHolder putParam(String key, String value) {
        Map map = (Map) first;
        map.put(key,value);
        return this;
    }

    /**
     * Kind 20: registerReceiver's default branch runs work on this loader's executor.
     */
    public TaggedHolder(lp0 loader) {
        this.kind = 20;
        this.second = loader;
        this.first = new ConcurrentHashMap<>();
    }

    public TaggedHolder(hu0 owner, m0_2 request) {
        this.kind = 21;
        first = owner;
        second = request;
    }

    /**
     * Both kind 23 constructors leave the other slot null, so which slot is set shows which one
     * was used.
     */
    public TaggedHolder(bb1 bb1Value) {
        this.kind = 23;
        first = bb1Value;
        second = null;
    }

    public TaggedHolder(fb1 fb1Value) {
        this.kind = 23;
        first = null;
        second = fb1Value;
    }

}
