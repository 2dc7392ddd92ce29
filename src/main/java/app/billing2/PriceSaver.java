/*
 * Stores regular prices the same way IntroPriceSaver stores intro prices. Type 0 saves the full
 * string as "6monthprice" and posts a DelayedPostRunnable, while other types keep only the micros
 * after ":" as "actualmonthprice".
 */
package app.billing2;

import com.rentavik.onetimepurchase.PremiumOneTime;

import tasks.DelayedPostRunnable;

public final class PriceSaver implements PriceCallback {
public final int type;
public final PremiumOneTime app;

public PriceSaver(PremiumOneTime app, int type) {
this.type = type;
this.app = app;
}

@Override
public final void onPriceReady(String price) {
switch (type) {
case 0:
app.prefs.edit().putString("6monthprice", price).apply();
app.handler.post(new DelayedPostRunnable(this, price, 19, false));
break;
default:
app.prefs.edit().putString("actualmonthprice", price.split(":")[1]).apply();
break;
}
}
}
