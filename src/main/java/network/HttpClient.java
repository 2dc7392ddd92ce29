package network;

import android.content.Context;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

/**
 * The onboarding screens' JSON GET: Ion fetches the URL and hands the parsed object (or the
 * error) to the callback on the main thread.
 */
public final class HttpClient {
    /**
     * The callback gets either an exception or the object. PremiumIdCallback skips the update when
     * either one is missing.
     */
    public final void fetch(Context context, String url, FutureCallback<JsonObject> callback) {
        Ion.with(context).load(url).asJsonObject().setCallback(callback);
    }
}
