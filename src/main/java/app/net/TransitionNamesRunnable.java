/*
 * Packs two unrelated deferred actions into one Runnable with four Object slots. The meaning of
 * each slot depends on which constructor filled it, and run casts them back by kind. The request
 * form passes its stored client, request, count, future and callback straight to runRequest. The
 * view form walks the first count entries of four parallel lists.
 */
package app.net;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.callback.HttpConnectCallback;

import androidx.core.view.ViewCompat;

import android.view.View;

import java.util.ArrayList;

// Runs either a request (kind 0) or copies transition names between two view lists (kind 1).
public final class TransitionNamesRunnable implements Runnable {
    public final int kind;
    /**
     * Either the number of list entries to process, or the value handed to runRequest unchanged.
     */
    public final int count;
    public final Object currentNames;
    public final Object currentSharedElements;
    public final Object inNames;
    public final Object inSharedElements;

    /**
     * All four lists must hold at least count entries, or get throws IndexOutOfBoundsException.
     */
    public TransitionNamesRunnable(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.kind = 1;
        this.count = i;
        this.inSharedElements = arrayList;
        this.inNames = arrayList2;
        this.currentSharedElements = arrayList3;
        this.currentNames = arrayList4;
    }

    /**
     * The client goes into currentNames, the request into inSharedElements, the future into
     * inNames and the callback into currentSharedElements.
     */
    public TransitionNamesRunnable(AsyncHttpClient billingConnectionListener, AsyncHttpRequest disposable, int i, ResponseFuture responseFuture, HttpConnectCallback requestCallback) {
        this.kind = 0;
        this.currentNames = billingConnectionListener;
        this.inSharedElements = disposable;
        this.count = i;
        this.inNames = responseFuture;
        this.currentSharedElements = requestCallback;
    }

    @Override
    public final void run() {
        Object obj = this.currentNames;
        Object obj2 = this.currentSharedElements;
        Object obj3 = this.inNames;
        Object obj4 = this.inSharedElements;
        int i = this.count;
        switch (this.kind) {
            case 0:
                ((AsyncHttpClient) obj).runRequest((AsyncHttpRequest) obj4, i, (ResponseFuture) obj3, (HttpConnectCallback) obj2);
                return;
            default:
                // At each index i, the i-th incoming view gets the i-th name from inNames, and the
                // i-th current view gets the i-th name from currentNames. For example, with count
                // 2 entries 0 and 1 of both view lists are renamed and later entries are
                // untouched.
                for (int i2 = 0; i2 < i; i2++) {
                    View view = (View) ((ArrayList) obj4).get(i2);
                    String name = (String) ((ArrayList) obj3).get(i2);
                    ViewCompat.setTransitionName(view, name);
                    ViewCompat.setTransitionName((View) ((ArrayList) obj2).get(i2), (String) ((ArrayList) obj).get(i2));
                }
                return;
        }
    }
}
