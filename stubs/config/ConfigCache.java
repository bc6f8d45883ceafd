// Stand-in for Remote Config's config cache (kept in memory): one ConfigContainer, written and read
// as tasks on the config executor.
package config;

import java.util.concurrent.Executor;

import configdata.ConfigContainer;
import k5.TransportResult;
import tasks.TaskUtils;

public class ConfigCache {
    private final Executor executor;
    volatile ConfigContainer container;

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }

    public TransportResult put(ConfigContainer container) {
        return TaskUtils.call(executor, () -> this.container = container);
    }

    /** The cached container, or null when none was stored. */
    public TransportResult get() {
        return TaskUtils.call(executor, () -> container);
    }
}
