package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served here), with the members the app
 * calls. fetch() asks the Remote Config fetch endpoint (the backend stub in tests and at the start)
 * for this app's values, activate() makes the last fetched values the active ones, and the getters
 * read the active values (empty, false or 0 when a key is absent, as the real library's defaults).
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    /**
     * Asks the server every time; the library answers from its cache within the minimum fetch
     * interval.
     */
    public Task<Void> fetch() {
        return Tasks.call(executor, () -> {
            String appId = FirebaseApp.getInstance().getOptions().getApplicationId();
            String project = FirebaseApp.getInstance().getOptions().getProjectId();
            URL url = new URL("https://firebaseremoteconfig.googleapis.com/v1/projects/" + project
                    + "/namespaces/firebase:fetch");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int timeout = (int) (settings.getFetchTimeoutInSeconds() * 1000);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("appId", appId).toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                // The library fails with FirebaseRemoteConfigServerException here; this throws a
                // plain IOException.
                throw new IOException("Remote Config fetch failed: HTTP " + connection.getResponseCode());
            }
            JSONObject entries;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                entries = new JSONObject(body.toString("UTF-8")).optJSONObject("entries");
            }
            fetched.clear();
            if (entries != null) {
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, entries.getString(key));
                }
            }
            return null;
        });
    }

    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            if (fetched.equals(active)) {
                return false;
            }
            active.clear();
            active.putAll(fetched);
            return true;
        });
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // The library also takes "t" and "y" as true; here they give false.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // HomeFragment's onResume resets and then fetches with a cache expiration of 0.
    /** Fetches regardless of the last fetch's age (this stand-in keeps no fetch cache). */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Drops the fetched and activated values and the settings. */
    public Task<Void> reset() {
        return Tasks.call(executor, () -> {
            fetched.clear();
            active.clear();
            settings = new FirebaseRemoteConfigSettings.Builder().build();
            return null;
        });
    }

    // the push result screen initialises before it fetches; the stand-in has no
    // defaults to load.
    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    // the onboarding screens' fetch-then-activate.
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }
}
