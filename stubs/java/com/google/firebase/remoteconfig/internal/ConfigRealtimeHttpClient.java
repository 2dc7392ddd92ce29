package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient (firebase-config is not
 * served): the state of one real-time stream connection, with the members FetchRequest's
 * connection step uses. Reconnecting is left to whoever starts the next attempt.
 */
public final class ConfigRealtimeHttpClient {
    public final Clock clock = DefaultClock.getInstance();
    public final ConfigMetadataClient backoffMetadata;
    public HttpURLConnection connection;
    public ConfigAutoFetch streamReader;
    public int retryCount = 8;
    public boolean paused;
    public boolean inProgress;
    public int failures;

    public ConfigRealtimeHttpClient(ConfigMetadataClient backoffMetadata) {
        this.backoffMetadata = backoffMetadata;
    }

    /** Server errors and throttling may pass; other statuses are final. */
    public static boolean isRetryable(int httpStatusCode) {
        // Any status from 500 passes here; the library retries only 502, 503 and 504 among them.
        return httpStatusCode == 408 || httpStatusCode == 429 || httpStatusCode >= 500;
    }

    public static String readError(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException e) {
            return text.toString();
        }
        return text.toString();
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public ConfigAutoFetch newStreamReader(HttpURLConnection connection) {
        return new ConfigAutoFetch(connection);
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Counts the failure and waits a minute per failure in a row before the next attempt. */
    public synchronized void recordFailure(Date failureTime) {
        failures++;
        backoffMetadata.updateBackoff(failures, new Date(failureTime.getTime() + failures * 60_000L));
    }

    public synchronized void abort() {
        paused = true;
        retryCount = 0;
    }

    public synchronized void scheduleReconnect() {
        if (retryCount > 0) {
            retryCount--;
        }
    }
}
