package app.listeners;

import android.util.Log;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.torch_light;

import java.util.Arrays;
import java.util.Map;

import mediation.a_2;
import mediation.b_2;
import mediation.c_2;

/**
 * Logs the name, description and latency of each adapter
 */
public final class NetworkAdapterLogger implements c_2 {
    /**
     * Stateless shared instance passed wherever a c_2 callback is needed.
     */
    public static final NetworkAdapterLogger instance = new NetworkAdapterLogger();

    @Override
    public final void a(b_2 initializationStatus) {
        int i = torch_light.DEFAULT_VALUE;
        Map<String, a_2> adapterStatuses = initializationStatus.a();
        // An empty status map logs nothing.
        for (String str : adapterStatuses.keySet()) {
            a_2 adapterInfo = adapterStatuses.get(str);
            Object[] objArr = new Object[3];
            objArr[0] = str;
            objArr[1] = adapterInfo.a();
            objArr[2] = adapterInfo.b();
            // %d needs an integral b() value; any other type makes String.format throw.
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(objArr, 3));
            Log.d("MyApp", format);
        }
    }
}
