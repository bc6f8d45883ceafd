// Stand-in for Remote Config's fetch handler (no server). A fetch is attempted once the last one is
// older than the minimum interval; with no server to ask it records the attempt and completes with
// nothing new: the values already in the fetched cache.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import config.ConfigCache;
import config.ConfigMetadata;
import k5.TransportResult;

public class a_2 {
    /** The default minimum fetch interval: 12 hours. */
    public static final long i_3 = 12 * 60 * 60;

    /** The executor fetches run on. */
    public final Executor c;
    /** The fetched values. */
    public final ConfigCache e;
    public final ConfigMetadata g;

    public a_2(Executor c, ConfigCache e, ConfigMetadata g) {
        this.c = c;
        this.e = e;
        this.g = g;
    }

    /** cached is the fetched cache's get(). */
    public TransportResult fetch(TransportResult cached, long minimumFetchIntervalInSeconds) {
        SharedPreferences prefs = g.metadataPreferences;
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_fetch_time_in_millis", -1L);
        if (last < 0 || now - last >= minimumFetchIntervalInSeconds * 1000L) {
            prefs.edit().putLong("last_fetch_time_in_millis", now).commit();
        }
        return cached;
    }
}
