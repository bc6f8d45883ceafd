/*
 * Callback of type a_2 whose b() starts the Magnify activity from the ZenreVoConnect it was built
 * with; its a(Context, ArrayList) override is empty, so that call does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;

import java.util.ArrayList;

import z7.a_2;

// Callback that opens Magnify
public final class MagnifyOpenCallback extends a_2 {
    public final ZenreVoConnect activity;

    @Override
    public void b() {
        ZenreVoConnect activity = this.activity;
        activity.startActivity(new Intent(activity, Magnify.class));
    }

    /**
     * The context and string list passed in are ignored.
     */
    @Override
    public void a(Context context, ArrayList<String> arrayList) {
    }

    public MagnifyOpenCallback(ZenreVoConnect zenreVoConnect) {
        this.activity = zenreVoConnect;
    }
}
