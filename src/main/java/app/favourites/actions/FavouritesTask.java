package app.favourites.actions;

import android.webkit.WebView;

import androidx.lifecycle.d0_2;
import androidx.work.A_2;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.home.HomeFragment;
import dev.ai.generator.art.ui.home.WallpaperSetter;
import app.history.actions.WallpaperSetCoroutine;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import o6.C_2;
import o6.K_2;

/**
 * Kind decides both the roles of owner, text and payload and the return value; kind 2 returns a
 * certificate list, the others unit or cleaner output.
 */
public final class FavouritesTask extends e6.j implements d6.a_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object text;

    public FavouritesTask(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.owner = obj;
        this.text = obj2;
        this.payload = obj3;
    }

    @Override
    public final Object a() {
        Q5.x_2 unit = Q5.x_2.a;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ((WebView) obj).loadUrl("javascript:loadFavImage('" + jsStringContent((String) this.text) + "','" + jsStringContent(((FavouritesActivity) this.payload).getString(2131951772)) + "')");
                return unit;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                String str = (String) this.text;
                C_2.s(d0_2.h(historyFragment), K_2.b, new WallpaperSetCoroutine(historyFragment, str, (String) this.payload, null), 2);
                return unit;
            case 2:
                A_2 cleaner = ((G6.l_2) obj).b;
                List certificates = (List) this.payload;
                List cleaned = null;
                if (cleaner != null) {
                    cleaned = cleaner.d((String) this.text, certificates);
                }
                // Without a cleaner, or when it returns null, the original certificate list is
                // used.
                Iterable iterable = (Iterable) (cleaned != null ? cleaned : certificates);
                ArrayList arrayList = new ArrayList(R5.l_2.E(iterable, 10));
                for (Certificate certificate : (Iterable<Certificate>) iterable) {
                    // Throws ClassCastException if any certificate is not X.509.
                    arrayList.add((X509Certificate) certificate);
                }
                return arrayList;
            case 3:
                A_2 handshakeCleaner = ((G6.l_2) obj).b;
                // Kind 3 needs a cleaner; a null one throws here.
                e6.i_2.c(handshakeCleaner);
                return handshakeCleaner.d(((G6.a_2) this.payload).h.d, ((G6.t_2) this.text).a());
            default:
                WallpaperSetter wallpaperSetter = new WallpaperSetter((HomeFragment) obj, (String) this.text, (String) this.payload, null);
                C_2.s(d0_2.h((HomeFragment) obj), K_2.b, wallpaperSetter, 2);
                return unit;
        }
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

    public FavouritesTask(G6.l_2 pinner, List list, String str) {
        super(0);
        this.kind = 2;
        this.owner = pinner;
        this.payload = list;
        this.text = str;
    }
}
