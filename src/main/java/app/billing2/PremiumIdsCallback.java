package app.billing2;

import android.util.Log;

import com.rentavik.onetimepurchase.PremiumOneTime;

import callbacks.ResultCallback;

public final class PremiumIdsCallback implements ResultCallback {
public final PremiumOneTime app;

public PremiumIdsCallback(PremiumOneTime app) {
this.app = app;
}

@Override
public void onResult(Exception ex, Object obj) {
com.google.gson.e_2 json = (com.google.gson.e_2) obj;
PremiumOneTime app = this.app;
if (ex != null) {
Log.d("appdataupdate", "error when updating json " + ex.getMessage());
Log.d("", ex.getMessage() + "");
}

if (json == null) return;
Log.d("thedatsa", json.h("premiumIdsIntroductory").g("sixMonth").d());
try {
if (json.g("onboarding").d().equals("true")) {
app.prefs.edit().putBoolean("onboardingskip", true).apply();
} else {
app.prefs.edit().putBoolean("onboardingskip", false).apply();
}
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("six_month_premiumId", json.h("premiumIds").g("sixMonth").d()).apply();
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("monthly_premiumId", json.h("premiumIds").g("monthly").d()).apply();
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("lifeTime_premiumId", json.h("premiumIds").g("lifetime").d()).apply();
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("six_month_premiumId_intro", json.h("premiumIdsIntroductory").g("sixMonth").d()).apply();
} catch (Exception e) {
app.prefs.edit().putString("six_month_premiumId_intro", json.h("premiumIds").g("sixMonth").d()).apply();
e.printStackTrace();
}

try {
app.prefs.edit().putString("monthly_premiumId_intro", json.h("premiumIdsIntroductory").g("monthly").d()).apply();
} catch (Exception e) {
app.prefs.edit().putString("monthly_premiumId_intro", json.h("premiumIds").g("monthly").d()).apply();
e.printStackTrace();
}

try {
app.prefs.edit().putString("lifeTime_premiumId_intro", json.h("premiumIdsIntroductory").g("lifetime").d()).apply();
} catch (Exception e) {
app.prefs.edit().putString("lifeTime_premiumId_intro", json.h("premiumIds").g("lifetime").d()).apply();
e.printStackTrace();
}
}
}
