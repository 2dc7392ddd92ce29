package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not
 * served): holds the task of the container last put in the cache, as FetchRequest sets it.
 */
public final class ConfigCacheClient {
    public Task<ConfigContainer> pendingTask;
}
