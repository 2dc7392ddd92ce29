package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's internal ConfigFetchHandler (firebase-config is not
 * served): its metadata client, and a fetch chained on a finished task. There is no Remote Config
 * backend here, so the fetch completes with the earlier task's outcome.
 */
public final class ConfigFetchHandler {
    public final ConfigMetadataClient metadata;

    public ConfigFetchHandler(ConfigMetadataClient metadata) {
        this.metadata = metadata;
    }

    public Task<Object> fetch(Task<?> previous, long minimumFetchIntervalSeconds, Map<String, String> customHeaders) {
        return previous.continueWith(task -> task.getResult());
    }
}
