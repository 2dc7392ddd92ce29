/*
 * One-argument callback bound to a FavouritesActivity. Kind 0 opens a chosen favourite in the
 * activity's WebView, kind 1 shows a favourites list or the empty view, and any other kind retries
 * an image link in a background coroutine. Kind 0 builds a WebAppBridge whose handlers are a
 * FavActionHandler of kind 0 and a FavouritesCallback of the default kind, so calls from the page
 * come back through those two classes. Each step reads activity.binding again and skips the view
 * change when binding is null.
 */
package app.favourites.actions;

import androidx.recyclerview.widget.ListAdapter;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.splash.WebAppBridge;
import databinding.FavouritesBinding;
import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.favourites.FavouritesWebViewClient;
import database.FavouritesEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import web.DefaultChromeClient;

import java.util.List;


public final class FavouritesCallback extends Lambda implements Function1 {
    /**
     * 0 expects a FavouritesEntity, 1 a List of them (null allowed), and any other value a String
     * link.
     */
    public final int kind;
    /**
     * Shared by every branch; its binding, adapter, webViewVisible flag and view model are read or
     * written here.
     */
    public final FavouritesActivity activity;

    public FavouritesCallback(FavouritesActivity favouritesActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = favouritesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view4;
        View view5;
        View view6;
        View view7;
        WebView webView;
        WebView webView2;
        Unit unit = Unit.INSTANCE;
        FavouritesActivity favouritesActivity = this.activity;
        switch (this.kind) {
            case 0:
                FavouritesEntity it = (FavouritesEntity) obj;
                // A null entity throws here, before any view changes.
                Intrinsics.checkNotNullParameter(it, "it");
                // The flag is set before the binding checks, so it becomes true even when binding
                // is null and nothing is shown.
                favouritesActivity.webViewVisible = true;
                FavouritesBinding binding1 = favouritesActivity.binding;
                if (binding1 != null) {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE: the list and header are
                    // hidden so the WebView takes their place.
                    binding1.favouritesList.setVisibility(8);
                }
                FavouritesBinding binding2 = favouritesActivity.binding;
                if (binding2 != null) {
                    binding2.headerView.setVisibility(8);
                }
                FavouritesBinding binding3 = favouritesActivity.binding;
                if (binding3 != null) {
                    binding3.webView.setVisibility(0);
                }
                FavouritesBinding binding4 = favouritesActivity.binding;
                if (binding4 != null) {
                    webView = binding4.webView;
                    // Page scripts reach the bridge under the name AndroidBridge; its handlers
                    // call back into this activity.
                    webView.addJavascriptInterface(new WebAppBridge(favouritesActivity, webView, favouritesActivity.getViewModel().preferences, new FavActionHandler(favouritesActivity, 0), new FavouritesCallback(favouritesActivity, 2)), "AndroidBridge");
                }
                FavouritesBinding binding5 = favouritesActivity.binding;
                if (binding5 != null) {
                    webView2 = binding5.webView;
                    WebSettings settings = webView2.getSettings();
                    // Settings are applied before loadUrl below, so the first load already runs
                    // with JavaScript and DOM storage on.
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowContentAccess(true);
                    settings.setAllowFileAccess(true);
                    settings.setAllowUniversalAccessFromFileURLs(true);
                    settings.setBlockNetworkLoads(false);
                    // Mode 2 is WebSettings.LOAD_NO_CACHE, so the page is read afresh instead of
                    // from the cache.
                    settings.setCacheMode(2);
                    settings.setDomStorageEnabled(true);
                    // The entity's url goes to the client, while the loaded page itself comes from
                    // the app's assets.
                    webView2.setWebViewClient(new FavouritesWebViewClient(favouritesActivity, webView2, it.url));
                    webView2.setWebChromeClient(new DefaultChromeClient(1));
                    // The query combines the view model's page query with the stored language.
                    webView2.loadUrl("file:///android_asset/ai-anime-art-web/anime-aiart-favpage.html?" + favouritesActivity.getViewModel().getPageQuery() + "&appname=ai.hug.kiss.video.generator.maker&lang=" + favouritesActivity.getViewModel().preferences.getLanguage());
                }
                return unit;
            case 1:
                List<FavouritesEntity> list = (List) obj;
                // A null list and an empty list both take the else branch and show the empty view.
                if (list != null && !list.isEmpty()) {
                    ListAdapter adapter = favouritesActivity.adapter;
                    if (adapter != null) {
                        // ListAdapter.submitList diffs the new list against the shown one and
                        // updates the rows.
                        adapter.submitList(list);
                    }
                    FavouritesBinding binding6 = favouritesActivity.binding;
                    // The assignment inside the condition also guards against a null child view.
                    if (binding6 != null && (view5 = binding6.emptyView) != null) {
                        view5.setVisibility(8);
                    }
                    FavouritesBinding binding7 = favouritesActivity.binding;
                    if (binding7 != null && (view4 = binding7.favouritesList) != null) {
                        view4.setVisibility(0);
                    }
                } else {
                    FavouritesBinding binding8 = favouritesActivity.binding;
                    if (binding8 != null && (view6 = binding8.favouritesList) != null) {
                        view6.setVisibility(8);
                    }
                    FavouritesBinding binding9 = favouritesActivity.binding;
                    if (binding9 != null && (view7 = binding9.emptyView) != null) {
                        view7.setVisibility(0);
                    }
                }
                return unit;
            default:
                String imageLink = (String) obj;
                // A null link throws here, before anything is launched.
                Intrinsics.checkNotNullParameter(imageLink, "imageLink");
                // The retry runs on the dispatcher Dispatchers.getIO() inside the activity's lifecycle scope, so
                // it is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(favouritesActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavouritesRetrySuspend(favouritesActivity, imageLink, null));
                // Returns at once; the retry runs later on the IO dispatcher.
                return unit;
        }
    }
}
