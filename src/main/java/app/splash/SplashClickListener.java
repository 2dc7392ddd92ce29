/*
 * Handles a tap on the splash dialog built by SplashResultCallback. It first appends the splash
 * message to the MESSAGE_SPLASH preference, the record SplashResultCallback searches to decide
 * whether a splash was already seen. It then acts on the shared type value, compared without
 * regard to case: "display" only closes the loading dialog, "url" passes deep links to
 * MainActivity and opens the link with a VIEW intent, and "inapp" rewrites the fragment link to
 * the deeplink.example host before routing it. All values come from ObjectRef holders read at
 * click time, so they reflect whatever the callback last wrote into them.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import dev.ai.generator.art.ui.main.MainActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import prefs.AppPreferences;

import kotlin.text.StringsKt;

public final class SplashClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ObjectRef fragment;
    public final ObjectRef message;
    public final ObjectRef type;
    public final ObjectRef url;

    /**
     * The refs are held, not copied, so later writes to them by SplashResultCallback are visible
     * here.
     */
    public SplashClickListener(MainActivity mainActivity, ObjectRef message, ObjectRef type, ObjectRef url, ObjectRef fragment) {
        this.activity = mainActivity;
        this.message = message;
        this.type = type;
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ObjectRef message = this.message;
        ObjectRef type = this.type;
        ObjectRef url = this.url;
        ObjectRef fragment = this.fragment;
        // The record update is wrapped on its own so a preference failure still lets the tap
        // action below run.
        try {
            int marker = MainActivity.initMarker;
            AppPreferences appPreferences = activity.getViewModel().appPreferences;
            // The record grows by one entry per tap: stored "empty" and message "Sale" give "empty
            // | Sale", and a second tap gives "empty | Sale | Sale".
            String string = activity.getViewModel().appPreferences.sharedPreferences.getString("MESSAGE_SPLASH", "empty");
            String str = string + " | " + (String) message.element;
            SharedPreferences.Editor edit = appPreferences.sharedPreferences.edit();
            edit.putString("MESSAGE_SPLASH", str);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object typeValue = type.element;
            // A missing type, the literal text "null" or an empty string means no action; the
            // loading dialog is left open in that case.
            if (typeValue == null || typeValue.equals("null") || ((CharSequence) type.element).length() <= 0) {
                return;
            }
            if (StringsKt.equals((String) type.element, "display", true)) {
                try {
                    Dialog loadingDialog = activity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (StringsKt.equals((String) type.element, "url", true)) {
                Object link = url.element;
                // A deeplink.example link is first routed inside the app; it then still falls
                // through to the VIEW intent below.
                if (link != null && StringsKt.contains((CharSequence) link, "deeplink.example", false)) {
                    String deepLink = (String) url.element;
                    Context applicationContext = activity.getApplicationContext();
                    MainActivity.handleDeepLink(activity, deepLink, applicationContext);
                }
                Object target = url.element;
                if (target != null && ((CharSequence) target).length() != 0) {
                    // A failing startActivity, for example when no app handles the URI, is caught
                    // so the dialog is still cancelled afterwards.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse((String) url.element));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Dialog loadingDialog = activity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                    return;
                }
                return;
            }
            if (StringsKt.equals((String) type.element, "inapp", true)) {
                Object fragmentValue = fragment.element;
                // Without a fragment link there is nothing to route, so the tap only closes the
                // dialog.
                if (fragmentValue == null || ((CharSequence) fragmentValue).length() == 0) {
                    try {
                        Dialog loadingDialog = activity.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.cancel();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (StringsKt.contains((CharSequence) fragment.element, "mirror.example", false)) {
                    fragment.element = StringsKt.replace((String) fragment.element, "mirror.example", "deeplink.example", false);
                }
                if (StringsKt.contains((CharSequence) fragment.element, "legacyscheme://open", false)) {
                    fragment.element = StringsKt.replace((String) fragment.element, "legacyscheme://open", "deeplink.example", false);
                }
                if (StringsKt.contains((CharSequence) fragment.element, "deeplink.example", false)) {
                    // Unlike the url branch, the activity itself is passed as the context here,
                    // not the application context.
                    MainActivity.handleDeepLink(activity, (String) fragment.element, activity);
                }
                try {
                    Dialog loadingDialog = activity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
