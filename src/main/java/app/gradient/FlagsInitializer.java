package app.gradient;

import Q5.x_2;

import functions.l_2;

public final class FlagsInitializer extends e6.j implements l_2 {
    public static final FlagsInitializer INSTANCE = new FlagsInitializer(1);

    public FlagsInitializer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        D6.f_2 Json = (D6.f_2) obj;
        e6.i_2.f(Json, "");
        Json.c = true;
        Json.d = true;
        return x_2.a;
    }
}
