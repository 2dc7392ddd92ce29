/*
 * Holds a type code plus two untyped slots, data and extra, whose meaning depends on the
 * constructor used. Each interface method or helper casts those slots to the shape its role
 * expects, so a caller must build the instance with the constructor matching the method it will
 * call, or a ClassCastException follows. For example, the WorkDatabase_Impl constructor feeds
 * queryTags, the Processor constructor feeds enqueueWork, and the int-array helpers treat extra as
 * a position table and data as a list of positioned items. Only onCompleted(Exception),
 * onQueryPurchasesResponse and toString read type to pick a branch.
 */
package app.listeners;

import androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase_Impl;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;

import app.billing.BillingManager;
import app.billing.PriceCallback;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import androidx.collection.SimpleArrayMap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.rentavik.onetimepurchase.PremiumOneTime;
import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.GenericIdpActivity;

import androidx.work.impl.utils.StopWorkRunnable;

import app.library.LibraryAccess;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import retrofit2.converter.kotlinx.serialization.Serializer;

import androidx.core.content.ContextCompat;

import retrofit2.Converter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.Window;

import dev.ai.generator.art.R;
import dev.ai.generator.art.ui.onboarding_activity.BrowserData;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.future.SimpleFuture;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import okio.BufferedSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlinx.serialization.StringFormat;

import kotlinx.serialization.KSerializer;

import androidx.constraintlayout.core.PriorityGoalRow;


import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;

import androidx.work.impl.model.WorkTagDao_Impl;

import tasks.DelayedPostRunnable;


import com.koushikdutta.async.http.AsyncHttpRequest;

import text.StringFormatter;

import kotlin.io.CloseableKt;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

/**
 * Multi-purpose callback; {@code type} selects which behaviour a shared method uses.
 */
public final class MultiListener implements OnCompleteListener, PriceCallback, PurchasesResponseListener,
        SuccessContinuation, Converter, CompletedCallback, FutureCallback {
    /**
     * Fixed at construction; the three switching methods compare it against 12, 6 and 19, and
     * every other value falls to their default branch.
     */
    public final int type;
    /**
     * Untyped slot whose runtime class is set by the constructor or caller and cast by each
     * method; see extra for its partner.
     */
    public Object data;
    public Object extra;

    public MultiListener(int type) {
        this.type = type;
    }

    public MultiListener(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The boolean is never read; note the argument order extra, data, type, which differs from the
     * three-argument constructor.
     */
    public MultiListener(Object extra, Object data, int type, boolean flag) {
        this.type = type;
        this.extra = extra;
        this.data = data;
    }

    /**
     * WorkManager's own tag DAO holds the tag insertion adapter; queryTags reads the database itself.
     */
    public MultiListener(WorkDatabase_Impl workDatabase_Impl) {
        this.type = 0;
        this.extra = workDatabase_Impl;
        // The database in extra is what queryTags queries; the tag DAO in data is only stored
        // here.
        this.data = new WorkTagDao_Impl(workDatabase_Impl);
    }

    public MultiListener(PriorityGoalRow arrayHolder) {
        this.type = 19;
        // extra stays null here, so toString's vector loop runs only if extra is assigned
        // afterwards.
        this.data = arrayHolder;
    }

    // Type 18 (a synchronized map beside a registry.MapHolder) is left out: no served library class is known for MapHolder.

    public MultiListener(Processor processor, TaskExecutor taskExecutor) {
        this.type = 11;
        // Both checks throw before any field is set, so a null argument never yields a half-built
        // instance.
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(taskExecutor, "workTaskExecutor");
        this.extra = processor;
        this.data = taskExecutor;
    }

    public MultiListener() {
        this.type = 3;
        // Both slots start as empty lists.
        this.extra = new ArrayList();
        this.data = new ArrayList();
    }

    // Detects whether the app runs on Unity or Flutter for Crashlytics
    public MultiListener(DevelopmentPlatformProvider requestHolder) {
        this.type = 4;
        // A return of 0 means no string resource with that name is packaged, which sends control
        // to the Flutter probe below.
        int resourceId = CommonUtils.getResourcesIdentifier((Context) LibraryAccess.get(requestHolder, "context"), "com.google.firebase.crashlytics.unity_version", "string");
        Context context = (Context) LibraryAccess.get(requestHolder, "context");
        if (resourceId != 0) {
            // Unity branch: extra holds the platform name and data the version string read from
            // the resource.
            this.extra = "Unity";
            String string = context.getResources().getString(resourceId);
            this.data = string;
            String message = StringFormatter.concat("Unity Editor version is: ", string);
            // Level 2 is Log.VERBOSE; both paths return, so logging only changes output, never the
            // stored fields.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
                return;
            }
            return;
        }
        try {
            if (context.getAssets() != null) {
                // Only the asset's existence matters: a missing asset makes open throw an
                // IOException, which skips to the final null assignment, and a found stream is
                // closed at once.
                InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
                if (open != null) {
                    open.close();
                }
                this.extra = "Flutter";
                this.data = null;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                    return;
                }
                return;
            }
        } catch (IOException ignored) {
        }
        // Reached when no Unity resource exists and either the asset is missing or getAssets
        // returned null.
        this.extra = null;
        this.data = null;
    }

    @Override
    public void onPrice(String lifetime) {
        try {
            ((BrowserData) this.data).prefs.edit().putString("lifetime", lifetime).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView webView = (WebView) this.extra;
        webView.post(new DelayedPostRunnable(this, lifetime, 7, false));
        Log.d("pricewhensending", "lifetime : " + lifetime);
    }

    @Override
    public void onCompleted(Exception exc) {
        // Type 12 continues a socket connection; every other type completes a SimpleFuture.
        switch (this.type) {
            case 12:
                AsyncSocket taskSource = (AsyncSocket) this.extra;
                // A non-null exception goes to the connect callback. Otherwise the data and end callbacks
                // are attached to the task source to continue the stream: AsyncSSLSocketMiddleware's own
                // (package-private) callback reads the proxy's answer line by line.
                if (exc != null) {
                    ((ConnectCallback) LibraryAccess.get(this.data, "val$callback")).onConnectCompleted(exc, taskSource);
                    return;
                }
                ((CompletedCallback) LibraryAccess.create("com.koushikdutta.async.http.AsyncSSLSocketMiddleware$2$1", this.data, taskSource)).onCompleted(null);
                return;
            default:
                // Default branch: extra is the future and data the buffer list it resolves with;
                // an exception thrown by the first setComplete is passed to a second call as the
                // failure.
                SimpleFuture task = (SimpleFuture) this.extra;
                if (exc != null) {
                    task.setComplete(exc, null);
                    return;
                }
                try {
                    task.setComplete(null, (ByteBufferList) this.data);
                    return;
                } catch (Exception e) {
                    task.setComplete(e, null);
                    return;
                }
        }
    }

    @Override
    public void onCompleted(Exception exc, Object obj) {
        // Left out: Ion's resolve callback completes an app/loader/LoadTask, which stays out of the build (README).
    }

    /**
     * Treats extra as an int table where -1 marks an empty slot. From null it allocates
     * max(position, 10) + 1 slots, e.g. position 3 gives 11 and position 25 gives 26. Otherwise it
     * doubles the length until it exceeds position, e.g. 11 with position 30 grows to 22 then 44,
     * copies the old entries and fills the new tail with -1.
     */
    public void ensureCapacity(int position) {
        int[] positions = (int[]) this.extra;
        if (positions == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            this.extra = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= positions.length) {
            int length = positions.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            System.arraycopy(positions, 0, grown, 0, positions.length);
            this.extra = grown;
            Arrays.fill((int[]) this.extra, positions.length, ((int[]) this.extra).length, -1);
        }
    }

    public ArrayList queryTags(String workSpecId) {
        // DISTINCT keeps each tag once even if it was stored several times.
        String sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null id is bound as SQL NULL, which matches no row, so the result is an empty list.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        RoomDatabase database = (RoomDatabase) this.extra;
        // Room throws here when called on the main thread unless the database allows it.
        database.assertNotMainThread();
        Cursor cursor = database.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null column values are kept as null entries rather than skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the pooled query is
            // returned.
            cursor.close();
            query.release();
        }
    }

    /**
     * Opens count empty slots at position. With length 11, position 1 and count 2, entries 1..8
     * move to 3..10, the last two fall off, slots 1 and 2 become -1, and each item in data with
     * mPosition >= 1 gains 2. It does nothing if the table is null or position lies past its end.
     */
    public void shiftUp(int position, int count) {
        int[] positions = (int[]) this.extra;
        if (positions != null && position < positions.length) {
            int end = position + count;
            // Grows the table so index end exists before the in-place copy.
            ensureCapacity(end);
            int[] current = (int[]) this.extra;
            System.arraycopy(current, position, current, end, (current.length - position) - count);
            Arrays.fill((int[]) this.extra, position, end, -1);
            List list = (ArrayList) this.data;
            if (list != null) {
                // Items below position keep their index; LibraryAccess reads and writes each
                // item's mPosition.
                for (int size = list.size() - 1; size >= 0; size--) {
                    Object indexedItem = ((ArrayList) this.data).get(size);
                    int itemPosition = (int) LibraryAccess.get(indexedItem, "mPosition");
                    if (itemPosition >= position) {
                        LibraryAccess.set(indexedItem, "mPosition", itemPosition + count);
                    }
                }
            }
        }
    }

    /**
     * Closes count slots at position. With position 2 and count 3, entries from 5 onward move to 2
     * and the last three slots become -1. An item at mPosition 3 is removed from data, and one at
     * 7 becomes 4.
     */
    public void shiftDown(int position, int count) {
        int[] positions = (int[]) this.extra;
        if (positions != null && position < positions.length) {
            int end = position + count;
            ensureCapacity(end);
            int[] current = (int[]) this.extra;
            System.arraycopy(current, end, current, position, (current.length - position) - count);
            int[] shifted = (int[]) this.extra;
            Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
            List list = (ArrayList) this.data;
            if (list != null) {
                // Walking backwards lets remove(size) drop an item without skipping the next one.
                for (int size = list.size() - 1; size >= 0; size--) {
                    Object indexedItem = ((ArrayList) this.data).get(size);
                    int itemPosition = (int) LibraryAccess.get(indexedItem, "mPosition");
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((ArrayList) this.data).remove(size);
                        } else {
                            LibraryAccess.set(indexedItem, "mPosition", itemPosition - count);
                        }
                    }
                }
            }
        }
    }

    /**
     * extra is the AppCompat callback wrapper and data the AppCompatDelegate. The wrapped callback
     * is told first, with the framework ActionMode the wrapper maps to. Then the delegate's state
     * is torn down through LibraryAccess: pending popup show, bar fade, mActionMode, insets and
     * back-callback state.
     */
    public void finishActionMode(androidx.appcompat.view.ActionMode actionModeCallback) {
        CallbackWrapper wrapper = (CallbackWrapper) this.extra;
        ActionMode actionMode = wrapper.getActionModeWrapper(actionModeCallback);
        ActionMode.Callback callback = (ActionMode.Callback) LibraryAccess.get(wrapper, "mWrappedCallback");
        callback.onDestroyActionMode(actionMode);
        AppCompatDelegate delegate = (AppCompatDelegate) this.data;
        // Removes any posted show runnable so the popup cannot appear after the mode has ended.
        if (LibraryAccess.get(delegate, "mActionModePopup") != null) {
            ((Window) LibraryAccess.get(delegate, "mWindow")).getDecorView().removeCallbacks((Runnable) LibraryAccess.get(delegate, "mShowActionModePopup"));
        }
        if (LibraryAccess.get(delegate, "mActionModeView") != null) {
            ViewPropertyAnimatorCompat propertyAnimator = (ViewPropertyAnimatorCompat) LibraryAccess.get(delegate, "mFadeAnim");
            // Cancels a fade still running so two animations do not drive the bar's alpha at once.
            if (propertyAnimator != null) {
                propertyAnimator.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate((View) LibraryAccess.get(delegate, "mActionModeView"));
            animator.alpha(0.0f);
            // Stored so a later call can cancel this animation.
            LibraryAccess.set(delegate, "mFadeAnim", animator);
            // AppCompat's own fade-out listener (of its package-private action-mode wrapper) hides the bar view at the end.
            animator.setListener((ViewPropertyAnimatorListener) LibraryAccess.create("androidx.appcompat.app.AppCompatDelegateImpl$ActionModeCallbackWrapperV9$1",
                    LibraryAccess.create("androidx.appcompat.app.AppCompatDelegateImpl$ActionModeCallbackWrapperV9", delegate, wrapper)));
        }
        // Cleared before the inset request and back-callback update, so both run with no action
        // mode recorded.
        LibraryAccess.set(delegate, "mActionMode", null);
        ViewGroup viewGroup = (ViewGroup) LibraryAccess.get(delegate, "mSubDecor");
        ViewCompat.requestApplyInsets(viewGroup);
        LibraryAccess.call(delegate, "updateBackInvokedCallbackState");
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody httpBody = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(httpBody, "value");
        Serializer configBuilder = (Serializer) this.data;
        KSerializer serializer = (KSerializer) this.extra;
        BufferedSource source = httpBody.source();
        String string;
        try {
            MediaType mediaType = httpBody.contentType();
            Charset charset;
            if (mediaType == null) {
                charset = null;
            } else {
                // A Content-Type without a charset parameter yields UTF-8, and a missing
                // Content-Type falls back to UTF-8 below.
                charset = mediaType.charset(Charsets.UTF_8);
            }
            // A byte-order mark overrides the header. A body labelled ISO-8859-1 without a BOM
            // decodes as ISO-8859-1, while one starting with a UTF-16 BOM decodes as UTF-16.
            string = source.readString(Util.readBomAsCharset(source, charset == null ? Charsets.UTF_8 : charset));
        } catch (Throwable th) {
            try {
                // The failure is rethrown unchanged, and the finally closes the source with it
                // attached.
                throw th;
            } finally {
                CloseableKt.closeFinally(source, th);
            }
        }
        // Closes the source before decoding, so a decode error leaves nothing open.
        CloseableKt.closeFinally(source, null);
        return ((StringFormat) LibraryAccess.get(configBuilder, "format")).decodeFromString(serializer, string);
    }

    /**
     * data is the delegate and extra the callback wrapper; insets are requested before the
     * callback runs.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode actionModeCallback, Menu menuRef) {
        ViewGroup viewGroup = (ViewGroup) LibraryAccess.get(this.data, "mSubDecor");
        ViewCompat.requestApplyInsets(viewGroup);
        CallbackWrapper wrapper = (CallbackWrapper) this.extra;
        ActionMode actionMode = wrapper.getActionModeWrapper(actionModeCallback);
        SimpleArrayMap menus = (SimpleArrayMap) LibraryAccess.get(wrapper, "mMenus");
        // Wrapped menus are cached in the wrapper's mMenus keyed by the original menu, so repeated
        // prepares reuse one MenuWrapperICS; the cast assumes menuRef is a SupportMenu.
        Menu orDefault = (Menu) menus.getOrDefault(menuRef, null);
        if (orDefault == null) {
            orDefault = new MenuWrapperICS((Context) LibraryAccess.get(wrapper, "mContext"), (SupportMenu) menuRef);
            menus.put(menuRef, orDefault);
        }
        return ((ActionMode.Callback) LibraryAccess.get(wrapper, "mWrappedCallback")).onPrepareActionMode(actionMode, orDefault);
    }

    public void enqueueWork(StartStopToken workSpecId, int startId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Despite the method name, this builds a StopWorkRunnable for the token with the Processor
        // in extra, flag false and the given startId.
        StopWorkRunnable workCommand = new StopWorkRunnable((Processor) this.extra, workSpecId, false, startId);
        ((TaskExecutor) this.data).executeOnTaskThread(workCommand);
    }


    @Override
    public void onComplete(Task task) {
        Intent intent = new Intent("android.intent.action.VIEW");
        GenericIdpActivity genericIdpActivity = (GenericIdpActivity) this.extra;
        ResolveInfo resolveActivity = genericIdpActivity.getPackageManager().resolveActivity(intent, 0);
        String appName = (String) this.data;
        if (resolveActivity != null) {
            List<ResolveInfo> queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                browserIntent.putExtra("com.android.browser.application_id", appName);
                Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                // 0x40000000 is FLAG_ACTIVITY_NO_HISTORY and 0x10000000 is FLAG_ACTIVITY_NEW_TASK,
                // so the browser starts in a new task without staying in history.
                browserIntent.addFlags(1073741824);
                browserIntent.addFlags(268435456);
                genericIdpActivity.startActivity(browserIntent);
                return;
            }
            Intent customTabIntent = new Intent("android.intent.action.VIEW");
            // A freshly built intent has no extras, so the null session binder is always added.
            if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabIntent.putExtras(bundle);
            }
            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle extras = new Bundle();
            customTabIntent.putExtras(extras);
            // Share state 0 is the custom-tabs default.
            customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
            customTabIntent.setData((Uri) task.getResult());
            ContextCompat.startActivity(genericIdpActivity, customTabIntent, null);
            return;
        }
        Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
        // The activity and app name are handed to zzacl.zzb when nothing can handle a VIEW intent.
        zzacl.zzb(genericIdpActivity, appName);
    }


    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Type 6 checks the one-time premium purchase through BillingManager with a Context in
        // extra. Other types check the six-month subscription through the billing2 manager with a
        // PremiumOneTime in extra.
        switch (this.type) {
            case 6:
                try {
                    boolean isEmpty = list.isEmpty();
                    try {
                        BillingManager billingManager = (BillingManager) this.data;
                        if (isEmpty) {
                            // Code -1 is BillingClient's SERVICE_DISCONNECTED, so an empty list
                            // from a dropped connection leaves the stored purchased flag
                            // untouched.
                            int responseCode = billingResult.getResponseCode();
                            if (responseCode != -1) {
                                billingManager.prefs.edit().putBoolean("purchased", false).apply();
                            }
                        }
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Purchase purchase = (Purchase) it.next();
                            // Only the first product id of each purchase is compared, by
                            // substring, against the string resource; an empty product list throws
                            // and is caught below.
                            if (((String) purchase.getProducts().get(0)).contains(((Context) this.extra).getString(R.string.premiumIAP))) {
                                billingManager.handlePurchase(purchase, "premiumIAP");
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    boolean isEmpty = list.isEmpty();
                    try {
                        app.billing2.BillingManager subscriptionManager = (app.billing2.BillingManager) this.data;
                        if (isEmpty) {
                            int responseCode = billingResult.getResponseCode();
                            // As in the premium branch, a disconnected response keeps the stored
                            // subscription flag.
                            if (responseCode != -1) {
                                subscriptionManager.prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                            }
                        }
                        for (Iterator it = list.iterator(); it.hasNext(); ) {
                            Purchase purchase = (Purchase) it.next();
                            if (((String) purchase.getProducts().get(0)).contains(((PremiumOneTime) this.extra).getString(R.string.sixmonth))) {
                                subscriptionManager.handlePurchase(purchase, "sixmonth");
                            } else {
                                Log.d("nomoresubscirption", "sixmonth");
                                subscriptionManager.prefs.edit().putBoolean("sixMonthSubscribed", false).apply();
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public Task then(Object obj) throws Exception {
        // Crashlytics' own continuation (private to CrashlyticsController) hands the boolean result
        // to its workers; the returned task completes when that work does.
        return ((SuccessContinuation) LibraryAccess.create("com.google.firebase.crashlytics.internal.common.CrashlyticsController$4", this.data, this.extra)).then(obj);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 19:
                String str = "[ ";
                if (this.extra != null) {
                    for (int i = 0; i < 9; i++) {
                        str = new StringBuilder(str).append(((float[]) LibraryAccess.get(this.extra, "mGoalStrengthVector"))[i]).append(" ").toString();
                    }
                }
                return new StringBuilder(str).append("] ").append(this.extra).toString();
            default:
                return super.toString();
        }
    }
}
