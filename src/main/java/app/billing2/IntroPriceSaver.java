/*
 * Stores prices delivered by IntroPriceListener. Type 0 saves the whole string as
 * "6monthIntroprice" and posts a DelayedPostRunnable to the app handler. Any other type saves only
 * the micros after ":" as "actualIntroprice".
 */
package app.billing2;

import com.rentavik.onetimepurchase.PremiumOneTime;

import tasks.DelayedPostRunnable;

public final class IntroPriceSaver implements PriceCallback {
public final int type;
public final PremiumOneTime app;

public IntroPriceSaver(PremiumOneTime app, int type) {
this.type = type;
this.app = app;
}

@Override
public final void onPriceReady(String price) {
switch (type) {
case 0:
app.prefs.edit().putString("6monthIntroprice", price).apply();
app.handler.post(new DelayedPostRunnable(this, price, 20, false));
break;
default:
app.prefs.edit().putString("actualIntroprice", price.split(":")[1]).apply();
break;
}
}
}
