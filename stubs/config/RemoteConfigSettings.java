// Stand-in for Remote Config's settings: the minimum interval between fetches.
package config;

public class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    /** The second argument is not used. */
    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        public long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.a_2.i_3;
    }
}
