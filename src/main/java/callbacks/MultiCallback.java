package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.gradient.Analytics;
import timber.log.Timber;

/** Kind 27: the account deletion request failed; the loading dialog closes and the error is logged. */
public final class MultiCallback implements Response.ErrorListener {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The dialog closes before the error is logged. kind makes no difference.
        Analytics.dismissDialog();
        Timber.Forest.e(error);
    }
}
