package deletion;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;

/**
 * Asks the backend to delete the account of this device: a POST with the device id and the
 * stored tokens, never answered from the cache.
 */
public final class AccountDeleteRequest extends StringRequest {
    public static final String URL = "https://backend.example/api/delete-account";
    public final DeleteAccountActivity activity;

    public AccountDeleteRequest(DeleteAccountActivity activity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, URL, listener, errorListener);
        this.activity = activity;
        // Every delete must go to the network. With caching on, Volley would keep the answer under
        // this URL and could hand it back for a later request.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        // Called when Volley builds the body, so the values sent are those stored at send time,
        // not when the request was made.
        Map<String, String> params = new HashMap<>();
        String deviceId = activity.getViewModel().prefs.getDeviceId();
        // UUID may never have been stored, and Volley rejects a null parameter value, so an empty
        // id is sent instead.
        params.put("device_id", deviceId == null ? "" : deviceId);
        params.put("jwt_token", activity.getViewModel().prefs.sharedPreferences.getString("JWT_TOKEN", ""));
        params.put("fcm_token", activity.getViewModel().prefs.getDeviceToken());
        return params;
    }
}
