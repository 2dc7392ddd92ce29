/*
 * On a completed Remote Config fetch, activates the fetched values only if the task succeeded. A
 * failed fetch leaves the active values unchanged.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dev.ai.generator.art.ui.splash.SplashActivity;

/** The splash's Remote Config fetch listener: a finished fetch is activated. */
public final class RequestMapper implements OnCompleteListener {
    public final SplashActivity activity;
    public final int kind;

    public RequestMapper(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // activate makes the fetched values visible to later reads. The lazy holder's value is
        // cast to FirebaseRemoteConfig.
        if (task.isSuccessful()) {
            ((FirebaseRemoteConfig) activity.lazyConfigManager.getValue()).activate();
        }
    }
}
