package app.favourites.actions;

import N3.G0_2;

import O1.N_2;

import R.A0_2;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;

import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class implements many callback interfaces; kind picks the branch in each shared method.
 */
public final class MultiCallback implements c2.n_2, F3.f_2, e4.a_2, R.v_2, n2.e_2, U4.l_2, AcknowledgePurchaseResponseListener, OnCompleteListener, f.b_2 {

    // Selects which of the bundled callbacks runs.
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override
    public void a(boolean z) {
        switch (kind) {
            case 11:
                // The three report handlers are registered only when the feature is enabled and
                // N_2.b() also holds.
                if (z && N_2.b()) {
                    c2.q manager = c2.q.a;
                    c2.q.a(new V3.a_2(8), c2.o_2.CrashReport);
                    c2.q.a(new V3.a_2(9), c2.o_2.ErrorReport);
                    c2.q.a(new V3.a_2(10), c2.o_2.AnrReport);
                }
                return;
            case 12:
                // h2.a_2.b reports whether a class is switched off; its failures are handed back
                // to h2.a_2.a rather than thrown.
                if (z && !h2.a_2.b(P1.m_2.class)) {
                    try {
                        P1.l_2 observer = new P1.l_2();
                        c2.x_2.e.add(observer);
                        c2.x_2.c();
                    } catch (Throwable throwable) {
                        h2.a_2.a(P1.m_2.class, throwable);
                    }
                }
                return;
            case 13:
                // Cases 13 to 15 only ever set their flag; a false value leaves an earlier true in
                // place.
                if (z) {
                    O1.v_2.l = true;
                }
                return;
            case 14:
                if (z) {
                    O1.v_2.m = true;
                }
                return;
            case 15:
                if (z) {
                    O1.v_2.n = true;
                }
                return;
            case 22:
                if (z && !h2.a_2.b(Q1.a_2.class)) {
                    try {
                        try {
                            // If the executor rejects the task, the work is silently dropped.
                            O1.v_2.c().execute(new P1.c_2(4));
                        } catch (Exception e) {
                            O1.v_2 sdk = O1.v_2.a_3;
                        }
                    } catch (Throwable throwable) {
                        h2.a_2.a(Q1.a_2.class, throwable);
                    }
                }
                return;
            case 23:
                if (z) {
                    Z1.b_2 tracker = Z1.b_2.a;
                    if (!h2.a_2.b(Z1.b_2.class)) {
                        try {
                            // The enabled flag is set before b() runs so that b() sees it.
                            Z1.b_2.b = true;
                            Z1.b_2.a.b();
                        } catch (Throwable throwable) {
                            h2.a_2.a(Z1.b_2.class, throwable);
                        }
                    }
                }
                return;
            case 24:
                if (z) {
                    X1.e_2 handler = X1.e_2.a;
                    if (!h2.a_2.b(X1.e_2.class)) {
                        try {
                            P1.c_2 callback = new P1.c_2(10);
                            try {
                                // A rejected task is dropped without logging.
                                O1.v_2.c().execute(callback);
                            } catch (Exception e) {
                            }
                        } catch (Throwable throwable) {
                            h2.a_2.a(X1.e_2.class, throwable);
                        }
                    }
                }
                return;
            case 25:
                if (z) {
                    T1.b_2 monitor = T1.b_2.a;
                    if (!h2.a_2.b(T1.b_2.class)) {
                        try {
                            T1.b_2.b = true;
                            T1.b_2.a.a();
                        } catch (Throwable throwable) {
                            h2.a_2.a(T1.b_2.class, throwable);
                        }
                    }
                }
                return;
            default:
                if (z) {
                    U1.j service = U1.j.a;
                    if (!h2.a_2.b(U1.j.class)) {
                        try {
                            // The atomic flag is set before a() so that concurrent callers see it.
                            U1.j.b.set(true);
                            U1.j.a();
                        } catch (Throwable throwable) {
                            h2.a_2.a(U1.j.class, throwable);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        G0_2 requestBody = (G0_2) obj;
        R3.a_2.b.getClass();
        // The body is serialised with O3.a_2.a.A and sent as UTF-8 bytes.
        return O3.a_2.a.A(requestBody).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object c(Q3.b_2 container) {
        switch (kind) {
            case 3:
                // Kinds 3 to 5 return the three shared scheduled executors; any other kind returns
                // G3.m_2.INSTANCE.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                F3.p_2 lazy = ExecutorsRegistrar.a;
                return G3.m_2.INSTANCE;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        // Both the result and its debug message are only logged; nothing else is done.
        Log.d("itempurchased", "" + billingResult);
        Log.d("onAcknowledge", "" + billingResult.getDebugMessage());
    }

    @Override
    public void onComplete(final Task task) {
        int i = NewOnboardingActivity.INITIAL_VALUE;
        e6.i_2.f(task, "it");
        Log.d("deeplinkVal", "Review flow has finished");
    }

    @Override
    public void f(final e4.b_2 value) {
    }

    @Override
    public void onActivityResult(Object obj) {
        int kind = this.kind;

        // A null result throws in i_2.c before any branch uses it.
        Boolean isGranded = (Boolean) obj;
        switch (kind) {
            case 0:
                int i = FavouritesActivity.DEFAULT_VALUE;
                e6.i_2.c(isGranded);
                return;
            case 2:
                e6.i_2.c(isGranded);
                return;
            default:
                int i2 = NewOnboardingActivity.INITIAL_VALUE;
                e6.i_2.c(isGranded);
                Log.d("notifycheck", isGranded.booleanValue() ? "permission granted" : "permission denied");
                return;
        }
    }

    @Override
    public A0_2 s(View view, A0_2 windowInsets) {
        int i = NewOnboardingActivity.INITIAL_VALUE;
        e6.i_2.f(view, "v");
        // Applies the insets for mask 7 as padding, so the view content stays clear of them.
        J.c_2 insets = windowInsets.a.f(7);
        e6.i_2.e(insets, "getInsets(...)");
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        // The insets are returned unchanged, so child views receive them too.
        return windowInsets;
    }

    @Override
    public Object then_2(Object obj) {
        InetAddress[] inetAddressArr = (InetAddress[]) obj;
        // Uses only the first resolved address; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return inetAddressArr[0];
    }
}
