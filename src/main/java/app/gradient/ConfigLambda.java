package app.gradient;

import F0.k;

import L3.s_2;

import Q5.x_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import functions.l_2;

public final class ConfigLambda extends e6.j implements l_2 {
    public final int variant;
    public final String value;

    public ConfigLambda(String str, int i) {
        super(1);
        this.variant = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                U3.b_2 setCustomKeys = (U3.b_2) obj;
                e6.i_2.f(setCustomKeys, "$this$setCustomKeys");
                final String value = this.value;
                e6.i_2.f(value, "value");

                final s_2 chain = setCustomKeys.a.a.g;
                chain.getClass();
                try {
                    final k customKeys = (k) chain.d.d;
                    customKeys.k("message", value);
                    return x_2.a;
                } catch (IllegalArgumentException e) {
                    final Context context = chain.a;
                    if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                    return x_2.a;
                }
            case 1:
                j6.f_2 it = (j6.f_2) obj;
                e6.i_2.f(it, "");
                return m6.g_2.n0(this.value, it);
            case 2:
                String it2 = (String) obj;
                return e6.i_2.a(it2, this.value);
            default:
                Q5.i_2 Json = (Q5.i_2) obj;
                e6.i_2.f(Json, "");
                String keyToCompare = this.value;
                return e6.i_2.a(Json.a, keyToCompare);
        }
    }
}
