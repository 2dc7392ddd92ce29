/*
 * Copies product ids and an onboarding switch from a JSON response into the app's preferences.
 * Each key is written in its own try block, so a missing or malformed entry skips only that key.
 * Each "_intro" id falls back to the matching regular id under "premiumIds" when the introductory
 * entry cannot be read. SixMonthPriceListener also receives this object but uses only its app
 * field.
 */
package app.billing2;

import android.util.Log;

import com.rentavik.onetimepurchase.PremiumOneTime;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;

public final class PremiumIdsCallback implements FutureCallback<JsonObject> {
public final PremiumOneTime app;

public PremiumIdsCallback(PremiumOneTime app) {
this.app = app;
}

@Override
public void onCompleted(Exception ex, JsonObject obj) {
JsonObject json = obj;
PremiumOneTime app = this.app;
// An error is only logged; if a JSON object also came back, it is still processed.
if (ex != null) {
Log.d("appdataupdate", "error when updating json " + ex.getMessage());
Log.d("", ex.getMessage() + "");
}

if (json == null) return;
// This line is outside any try block, so a response without "premiumIdsIntroductory.sixMonth"
// throws here and none of the keys below are stored.
Log.d("thedatsa", json.getAsJsonObject("premiumIdsIntroductory").get("sixMonth").getAsString());
try {
// Only the exact string "true" turns the skip on and any other value writes false; a missing key
// throws and leaves the flag unchanged.
if (json.get("onboarding").getAsString().equals("true")) {
app.prefs.edit().putBoolean("onboardingskip", true).apply();
} else {
app.prefs.edit().putBoolean("onboardingskip", false).apply();
}
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("six_month_premiumId", json.getAsJsonObject("premiumIds").get("sixMonth").getAsString()).apply();
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("monthly_premiumId", json.getAsJsonObject("premiumIds").get("monthly").getAsString()).apply();
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("lifeTime_premiumId", json.getAsJsonObject("premiumIds").get("lifetime").getAsString()).apply();
} catch (Exception e) { e.printStackTrace(); }

try {
app.prefs.edit().putString("six_month_premiumId_intro", json.getAsJsonObject("premiumIdsIntroductory").get("sixMonth").getAsString()).apply();
} catch (Exception e) {
// The fallback itself is outside any try, so if the regular id is also missing, the exception
// leaves onCompleted and skips the remaining keys.
app.prefs.edit().putString("six_month_premiumId_intro", json.getAsJsonObject("premiumIds").get("sixMonth").getAsString()).apply();
e.printStackTrace();
}

try {
app.prefs.edit().putString("monthly_premiumId_intro", json.getAsJsonObject("premiumIdsIntroductory").get("monthly").getAsString()).apply();
} catch (Exception e) {
app.prefs.edit().putString("monthly_premiumId_intro", json.getAsJsonObject("premiumIds").get("monthly").getAsString()).apply();
e.printStackTrace();
}

try {
app.prefs.edit().putString("lifeTime_premiumId_intro", json.getAsJsonObject("premiumIdsIntroductory").get("lifetime").getAsString()).apply();
} catch (Exception e) {
app.prefs.edit().putString("lifeTime_premiumId_intro", json.getAsJsonObject("premiumIds").get("lifetime").getAsString()).apply();
e.printStackTrace();
}
}
}
