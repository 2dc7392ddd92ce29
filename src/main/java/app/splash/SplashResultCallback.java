/*
 * Ion completion callback for the splash JSON. It picks one entry from "splashes", stores the
 * showAds and showAssistant flags in preferences, copies the entry's fields into the shared refs,
 * and sets showSplash when the message is not yet in the MESSAGE_SPLASH record or the entry is
 * unlimited. When showSplash is set, it rebuilds the activity's loading dialog with the splash
 * layout, loads the image with Picasso and attaches SplashClickListener, which reads the same refs
 * at tap time. showSplash is only ever set to true here, never cleared.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.main.MainActivity;

import app.favourites.actions.ClickListener;

import com.koushikdutta.async.future.FutureCallback;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import support.ActivityCallback;

import kotlin.text.StringsKt;

public final class SplashResultCallback implements FutureCallback {
    public final MainActivity activity;
    public final ObjectRef button;
    public final ObjectRef fragment;
    public final ObjectRef image;
    public final ObjectRef message;
    public final BooleanRef showSplash;
    public final ObjectRef state;
    public final ObjectRef type;
    public final ObjectRef unlimited;
    public final ObjectRef url;

    public SplashResultCallback(MainActivity mainActivity, ObjectRef message, ObjectRef image, ObjectRef button, ObjectRef state, ObjectRef type, ObjectRef url, ObjectRef fragment, ObjectRef unlimited, BooleanRef showSplash) {
        this.activity = mainActivity;
        this.message = message;
        this.image = image;
        this.button = button;
        this.state = state;
        this.type = type;
        this.url = url;
        this.fragment = fragment;
        this.unlimited = unlimited;
        this.showSplash = showSplash;
    }

    @Override
    public final void onCompleted(Exception exception, Object result) {
        // The exception argument is not inspected; when the request fails, result is null, the
        // lookups below throw, and the outer catch ends the call with nothing shown.
        JsonObject response = (JsonObject) result;
        BooleanRef showSplash = this.showSplash;
        MainActivity mainActivity = this.activity;
        try {
            // First splash not shown yet or marked unlimited; "splash" is only the fallback on errors
            JsonObject splash;
            try {
                JsonArray splashes = response.getAsJsonArray("splashes");
                // A missing "splashes" key makes size() throw, which is what sends control to the
                // catch.
                int size = splashes.size();
                splash = null;
                for (int i = 0; i < size; i++) {
                    String message;
                    try {
                        // A missing "message" key returns null from get(), and the resulting
                        // exception leaves message null.
                        message = splashes.get(i).getAsJsonObject().get("message").getAsString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = null;
                    }
                    String unlimited;
                    try {
                        unlimited = splashes.get(i).getAsJsonObject().get("unlimited").getAsString();
                    } catch (Exception e) {
                        unlimited = null;
                    }
                    int marker = MainActivity.initMarker;
                    String shownMessages = mainActivity.getViewModel().appPreferences.sharedPreferences.getString("MESSAGE_SPLASH", "empty");
                    Boolean alreadyShown;
                    if (shownMessages != null) {
                        // A null message is searched as the text "null". Example: record "empty |
                        // Welcome" with entry message "Welcome" and no "unlimited" key means the
                        // entry is skipped and the loop moves to the next one.
                        alreadyShown = Boolean.valueOf(StringsKt.contains(shownMessages, String.valueOf(message), false));
                    } else {
                        alreadyShown = null;
                    }
                    // Only the exact lowercase text "true" counts as unlimited; if every entry is
                    // skipped, splash stays null.
                    if (alreadyShown.booleanValue() && (unlimited == null || !unlimited.equals("true"))) {
                        continue;
                    }
                    splash = splashes.get(i).getAsJsonObject();
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                splash = response.getAsJsonObject("splash");
            }
            try {
                // The Gson object is turned into text and parsed again with org.json; a missing
                // key stores false, while a value that cannot be read as a boolean throws and
                // leaves the stored flag unchanged.
                JSONObject json = new JSONObject(String.valueOf(response));
                boolean showAds = json.has("showAds") ? json.getBoolean("showAds") : false;
                int marker = MainActivity.initMarker;
                SharedPreferences.Editor edit = mainActivity.getViewModel().appPreferences.sharedPreferences.edit();
                edit.putBoolean("SHOW_ADS", showAds);
                edit.apply();
                Log.d("remoteCon", "3 showads: " + showAds);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same handling as showAds, using its own try so a failure in one flag does not
                // block the other.
                JSONObject json = new JSONObject(String.valueOf(response));
                boolean showAssistant = json.has("showAssistant") ? json.getBoolean("showAssistant") : false;
                int marker = MainActivity.initMarker;
                SharedPreferences.Editor edit = mainActivity.getViewModel().appPreferences.sharedPreferences.edit();
                edit.putBoolean("SHOW_ASSISTANT", showAssistant);
                edit.apply();
                Log.d("remoteCon", "3 showAssistant: " + showAssistant);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (splash != null) {
                try {
                    // Fields are read in order, so a missing key stops at that point: without
                    // "button", message and image are set but state and type keep their earlier
                    // values.
                    String message = splash.get("message").getAsString();
                    this.message.element = message;
                    String image = splash.get("image").getAsString();
                    this.image.element = image;
                    String button = splash.get("button").getAsString();
                    this.button.element = button;
                    this.state.element = "0";
                    String type = splash.get("type").getAsString();
                    this.type.element = type;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // A null type makes contains throw, which the catch absorbs and the null check
                // below then handles.
                if (StringsKt.contains((CharSequence) this.type.element, "http://deeplink.example/", false)) {
                    this.type.element = StringsKt.replace((String) this.type.element, "http://deeplink.example/", "deeplink.example", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Object typeValue = this.type.element;
            // The url or fragment ref is filled only for the matching type, and a missing key is
            // stored as the four-letter text "null" through String.valueOf.
            if (typeValue != null && !((String) typeValue).equals("null") && ((CharSequence) this.type.element).length() != 0) {
                if (StringsKt.equals((String) this.type.element, "url", true)) {
                    JsonElement element;
                    String value;
                    if (splash != null && (element = splash.get("url")) != null) {
                        value = element.getAsString();
                    } else {
                        value = null;
                    }
                    this.url.element = String.valueOf(value);
                } else if (StringsKt.equals((String) this.type.element, "inapp", true)) {
                    JsonElement element;
                    String value;
                    if (splash != null && (element = splash.get("fragment")) != null) {
                        value = element.getAsString();
                    } else {
                        value = null;
                    }
                    this.fragment.element = String.valueOf(value);
                }
                try {
                    JsonElement element;
                    String value;
                    if (splash != null && (element = splash.get("unlimited")) != null) {
                        value = element.getAsString();
                    } else {
                        value = null;
                    }
                    // An absent key is stored as "null"; a value that getAsString cannot read
                    // throws and is stored as "false" instead.
                    this.unlimited.element = String.valueOf(value);
                } catch (Exception e) {
                    this.unlimited.element = "false";
                }
            }
            try {
                int marker = MainActivity.initMarker;
                String shownMessages = mainActivity.getViewModel().appPreferences.sharedPreferences.getString("MESSAGE_SPLASH", "empty");
                // If no message was set, this check throws and showSplash keeps the value it
                // already had.
                Boolean alreadyShown = shownMessages != null ? Boolean.valueOf(StringsKt.contains(shownMessages, (CharSequence) this.message.element, false)) : null;
                if (!alreadyShown.booleanValue()) {
                    showSplash.element = true;
                } else {
                    Object unlimitedValue = this.unlimited.element;
                    if (unlimitedValue != null && unlimitedValue.equals("true")) {
                        showSplash.element = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a splash to show, the loading dialog is not touched.
            if (!showSplash.element) {
                return;
            }
            try {
                try {
                    Dialog loadingDialog = mainActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        Window window = loadingDialog.getWindow();
                        if (window != null) {
                            // Each dialog step fetches the dialog again and checks it for null, so
                            // a missing dialog skips that step without a crash.
                            window.setBackgroundDrawableResource(R.color.splash_dialog_background);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog loadingDialog = mainActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    // Making the dialog cancelable lets back or an outside tap close the splash.
                    loadingDialog.setCancelable(true);
                }
                try {
                    loadingDialog = mainActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                        // setContentView, and the try keeps a refusal on a dialog that already has
                        // content from aborting the rest.
                        loadingDialog.requestWindowFeature(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadingDialog = mainActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    // The view lookups below only work after this layout is set, which is why they
                    // follow it.
                    loadingDialog.setContentView(R.layout.dialog_splash);
                }
                loadingDialog = mainActivity.getLoadingDialog();
                ImageView logoView = loadingDialog != null ? (ImageView) loadingDialog.findViewById(R.id.logo_splash) : null;
                loadingDialog = mainActivity.getLoadingDialog();
                ImageView imageView = loadingDialog != null ? (ImageView) loadingDialog.findViewById(R.id.img_splash) : null;
                loadingDialog = mainActivity.getLoadingDialog();
                TextView messageView = loadingDialog != null ? (TextView) loadingDialog.findViewById(R.id.tv_msg_splash) : null;
                loadingDialog = mainActivity.getLoadingDialog();
                TextView buttonView = loadingDialog != null ? (TextView) loadingDialog.findViewById(R.id.button_splash) : null;
                loadingDialog = mainActivity.getLoadingDialog();
                ImageView closeView = loadingDialog != null ? (ImageView) loadingDialog.findViewById(R.id.img_close) : null;
                if (messageView != null) {
                    messageView.setTypeface(Typeface.createFromAsset(mainActivity.getAssets(), "Roboto-Regular.ttf"));
                }
                if (messageView != null) {
                    messageView.setText((CharSequence) this.message.element);
                }
                if (buttonView != null) {
                    buttonView.setText((CharSequence) this.button.element);
                }
                try {
                    if (buttonView != null) {
                        Context applicationContext = mainActivity.getApplicationContext();
                        buttonView.setTypeface(Typeface.createFromAsset(applicationContext.getAssets(), "Roboto-Regular.ttf"));
                    }
                    if (messageView != null) {
                        Context applicationContext = mainActivity.getApplicationContext();
                        messageView.setTypeface(Typeface.createFromAsset(applicationContext.getAssets(), "Roboto-Regular.ttf"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (imageView != null) {
                    try {
                        imageView.setClipToOutline(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.e("splash_url", "resourse start image: " + (String) this.image.element);
                Picasso imageLoader = Picasso.get();
                String path = (String) this.image.element;
                RequestCreator imageRequest;
                if (path == null) {
                    imageRequest = imageLoader.load((Uri) null);
                } else {
                    // A blank or whitespace-only path throws here, and the catch below logs it, so
                    // the close and tap listeners are never attached.
                    if (path.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    imageRequest = imageLoader.load(Uri.parse(path));
                }
                // Picasso loads the image asynchronously and reports the outcome to the
                // ActivityCallback.
                imageRequest.into(imageView, new ActivityCallback(mainActivity, 8));
                Log.e("splash_url", "resourse end after image ");
                if (closeView != null) {
                    closeView.setOnClickListener(new ClickListener(mainActivity, 1));
                }
                MainActivity listenerActivity = this.activity;
                // One listener is shared by the logo and the image; it holds the refs, not their
                // values, so a tap acts on their contents at that moment.
                SplashClickListener splashClickListener = new SplashClickListener(listenerActivity, this.message, this.type, this.url, this.fragment);
                if (logoView != null) {
                    logoView.setOnClickListener(splashClickListener);
                }
                imageView.setOnClickListener(splashClickListener);
            } catch (Exception e) {
                // Any failure while building the dialog is logged under the splash_url tag, and
                // the dialog keeps whatever state it reached.
                Log.e("splash_url", "resourse error: " + e.getMessage());
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
