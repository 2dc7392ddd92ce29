/*
 * Zero-argument task whose kind chooses the job and how the owner, text and payload fields are
 * read. Kind 0 passes an image string and a placeholder to a page script, kind 1 and the default
 * kind launch wallpaper coroutines for a history or home fragment, and kinds 2 and 3 return
 * certificate chains cleaned by a CertificatePinner's cleaner. invoke wraps compute so the
 * cleaner's checked SSL exception can leave through Function0, which declares no checked
 * exceptions.
 */
package app.favourites.actions;

import dev.ai.generator.art.R;

import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.home.HomeFragment;
import dev.ai.generator.art.ui.home.WallpaperSetter;
import app.history.actions.WallpaperSetCoroutine;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


public final class FavouritesTask extends Lambda implements Function0 {
    /**
     * 0 WebView owner, 1 HistoryFragment, 2 and 3 CertificatePinner, any other value HomeFragment.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object text;

    /**
     * The second argument becomes text and the third becomes payload.
     */
    public FavouritesTask(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.owner = obj;
        this.text = obj2;
        this.payload = obj3;
    }

    @Override
    public final Object invoke() {
        // The certificate cleaner's checked exception goes on unwrapped, as in the Kotlin original.
        try {
            return compute();
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw sneakyThrow(e);
        }
    }

    private Object compute() throws javax.net.ssl.SSLPeerUnverifiedException {
        Unit unit = Unit.INSTANCE;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ((WebView) obj).loadUrl("javascript:loadFavImage('" + jsStringContent((String) this.text) + "','" + jsStringContent(((FavouritesActivity) this.payload).getString(R.string.placeholder_image)) + "')");
                return unit;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                String str = (String) this.text;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WallpaperSetCoroutine(historyFragment, str, (String) this.payload, null));
                return unit;
            case 2:
                CertificateChainCleaner cleaner = ((CertificatePinner) obj).getCertificateChainCleaner$okhttp();
                List certificates = (List) this.payload;
                List cleaned = null;
                if (cleaner != null) {
                    // The hostname in text is passed to the cleaner; without a cleaner this step
                    // is skipped.
                    cleaned = cleaner.clean(certificates, (String) this.text);
                }
                // Without a cleaner the raw certificate list is used unchanged.
                Iterable iterable = (Iterable) (cleaned != null ? cleaned : certificates);
                // Presized to the list's size, or 10 when the iterable is not a collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Certificate certificate : (Iterable<Certificate>) iterable) {
                    // Each entry is cast to X509Certificate; any other certificate type throws
                    // ClassCastException.
                    arrayList.add((X509Certificate) certificate);
                }
                return arrayList;
            case 3:
                CertificateChainCleaner handshakeCleaner = ((CertificatePinner) obj).getCertificateChainCleaner$okhttp();
                // Kind 3 requires a cleaner; a null one throws NullPointerException here.
                Intrinsics.checkNotNull(handshakeCleaner);
                // Peer certificates come from the Handshake in text and the host from the Address
                // in payload.
                return handshakeCleaner.clean(((Handshake) this.text).peerCertificates(), ((Address) this.payload).url().host());
            default:
                WallpaperSetter wallpaperSetter = new WallpaperSetter((HomeFragment) obj, (String) this.text, (String) this.payload, null);
                // The coroutine runs on the IO dispatcher within the fragment's lifecycle scope,
                // so it is cancelled when that lifecycle ends.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((HomeFragment) obj), Dispatchers.getIO(), CoroutineStart.DEFAULT, wallpaperSetter);
                return unit;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String jsStringContent(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "+/=.,:;_- ".indexOf(c) >= 0) {
                builder.append(c);
            } else {
                builder.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    /**
     * Builds kind 2: payload gets the certificate list and text the hostname.
     */
    public FavouritesTask(CertificatePinner pinner, List list, String str) {
        super(0);
        this.kind = 2;
        this.owner = pinner;
        this.payload = list;
        this.text = str;
    }
}
