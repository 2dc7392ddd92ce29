package com.google.firebase.remoteconfig.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Stand-in for Firebase Remote Config's internal ConfigAutoFetch (firebase-config is not served):
 * reads the real-time stream of an open connection until the server closes it.
 */
public final class ConfigAutoFetch {
    private final HttpURLConnection connection;

    public ConfigAutoFetch(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void beginReading() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            while (reader.readLine() != null) {
                // each line is an update notice; this stand-in has no listeners to tell
            }
        }
    }
}
