package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Firebase Remote Config's internal ConfigContainer (firebase-config is not served):
 * the cached set of config values that app/tasks2/FetchRequest hands to the cache client.
 */
public final class ConfigContainer {
}
