package speedtest;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the client position and the server list from the server-list address (the app's default
 * preferences, as in PrefsHolder, key {@code speedtest_server_list_url}; default
 * R.string.speedtest_server_list_url). The list is plain text, one record a line, fields split by tabs:
 * {@code client lat lon} and {@code server uploadUrl lat lon city country cc name host:port}.
 * Servers are keyed by their place in the list, from 0. Finished only once the position and at
 * least one server came; otherwise isFinished stays false (the caller shows "No Connection...").
 */
public class TestState extends Thread {
    private final Context context;
    private final HashMap<Integer, String> serverNames = new HashMap<>();
    private final HashMap<Integer, List<String>> serverInfos = new HashMap<>();
    private volatile double latitude;
    private volatile double longitude;
    private volatile boolean finished;

    public TestState(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        String address = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("speedtest_server_list_url", context.getString(R.string.speedtest_server_list_url));
        boolean client = false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    if (f[0].equals("client") && f.length == 3) {
                        latitude = Double.parseDouble(f[1]);
                        longitude = Double.parseDouble(f[2]);
                        client = true;
                    } else if (f[0].equals("server") && f.length == 9) {
                        int id = serverNames.size();
                        serverNames.put(id, f[1]);
                        // [0] lat, [1] lon, [2] city, [3] country, [4] cc, [5] name, [6] host:port
                        serverInfos.put(id, Arrays.asList(f).subList(2, 9));
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | NumberFormatException e) {
            return;
        }
        finished = client && !serverNames.isEmpty();
    }

    public boolean isFinished() {
        return finished;
    }

    public HashMap<Integer, String> getServerNames() {
        return serverNames;
    }

    public HashMap<Integer, List<String>> getServerInfos() {
        return serverInfos;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
