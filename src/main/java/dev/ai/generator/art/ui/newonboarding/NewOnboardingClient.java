/*
 * Turns link navigations from an onboarding page in a WebView into native actions: permission
 * prompts, price injection, legal pages, the purchase flow, skipping onboarding and haptics.
 * shouldOverrideUrlLoading matches each URL by substring, and the first match decides. Several
 * branches call InjectPremiumPrices, which reads cached store prices from SharedPreferences,
 * derives the trial length, billing period and savings, and posts them to the page as JSON. Data
 * moves between page and app through those preferences and through callbacks on the owning
 * activity.
 */
package dev.ai.generator.art.ui.newonboarding;

import jobs.PriceUpdateTask;

import app.billing.BillingManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.onboarding_activity.PrivacyAndTerms;
import dev.ai.generator.art.ui.splash.SplashActivity;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from one WebView. Load failures are reduced to the activity's
 * connection-error state, and every link navigation is consumed here.
 */
public final class NewOnboardingClient extends WebViewClient {

    /**
     * Receives UI callbacks such as error screens, permission requests, price errors and restore.
     */
    public final NewOnboardingActivity activity;
    /**
     * Used as the Context for starting activities and for analytics. The constructor takes it
     * separately from activity, although both have the same type.
     */
    public final NewOnboardingActivity context;
    /**
     * Holds the cached prices and SKU ids read here, and the onboarding answers, purchase flags
     * and navigation flags written here.
     */
    public final SharedPreferences sharedPreferences;
    /**
     * Starts the store purchase flow in the /premium/ branch when no premium flag is set.
     */
    public final BillingManager premium;

    public NewOnboardingClient(NewOnboardingActivity context,
                               NewOnboardingActivity activity,
                               SharedPreferences sharedPreferences,
                               BillingManager getPremium){
        this.context = context;
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
        this.premium = getPremium;
    }

    /**
     * Both monthlyData and 6monthData must be cached. If either is empty, the activity shows a
     * price error and nothing is posted. Otherwise both strings are parsed into one JSON object,
     * which is queued on the WebView. Unparseable numbers fall back to 0 instead of throwing.
     */
    public final void InjectPremiumPrices(WebView webView) throws IOException, JSONException {
        String MonthlyData = String.valueOf(sharedPreferences.getString("monthlyData", "")).length() > 0 ? String.valueOf(sharedPreferences.getString("monthlyData", "")) : "";
        String AnnualData = String.valueOf(sharedPreferences.getString("6monthData", "")).length() > 0 ? String.valueOf(sharedPreferences.getString("6monthData", "")) : "";

        if (MonthlyData.equals("") || AnnualData.equals("")){
            activity.showPriceError();
        }else {
            // monthlyData is split on b;b: part 0 is the displayed price and part 1 the currency
            // value. 6monthData is split on c;c: part 0 is the price, and the later parts hold the
            // trial and duration info handled below.
            List<String> monthlyIsoSplit = StringsKt.split(MonthlyData, new String[]{"b;b"}, false, 0);
            List<String> annualIsoSplit = StringsKt.split(AnnualData, new String[]{"c;c"}, false, 0);

            // Currency and price code here
            String currency = "";
            String currencySymbol = "";
            if (monthlyIsoSplit.size() > 1 && monthlyIsoSplit.get(1) != null) {
                currency = monthlyIsoSplit.get(1);
            }
            // The currency comes only from the monthly data. The same symbol is then stripped from
            // both prices.
            currencySymbol = activity.getCurrencySymbol(currency);
            Log.d("currencyVal", "currency: " + currency + " , symbol " + currencySymbol);

            String monthlyPriceStr = "0.00";
            if (monthlyIsoSplit.size() > 0 && monthlyIsoSplit.get(0) != null) {
                // Stripping the symbol and the thousands separators leaves a parseable number. For
                // example, "$1,299.99" with symbol "$" becomes "1299.99". Anything still
                // unparseable counts as 0 later.
                monthlyPriceStr = (monthlyIsoSplit.get(0)).replace(currencySymbol, "").replace(",", "");
            }

            String yearlyPriceStr = "0.00";
            if (annualIsoSplit.size() > 0 && annualIsoSplit.get(0) != null) {
                yearlyPriceStr = (annualIsoSplit.get(0)).replace(currencySymbol, "").replace(",", "");
            }
            Log.d("NewGetPremium", "monthlyPriceStr " + monthlyPriceStr + " , yearlyPriceStr: " + yearlyPriceStr);

            String trialDuration;
            String trialDurationUnit = "day";

            String trialIso;
            // Part 1 is read as the trial period only when the annual data has at least three
            // parts. A W means weeks, multiplied by seven, and a D means days. Anything else gives
            // 0. So "1W" yields "7" and "3D" yields "3", which is why the unit is always days.
            if (annualIsoSplit.size() > 2) {
                trialIso = annualIsoSplit.get(1);
                trialDuration = (trialIso.contains("W"))?
                        String.valueOf(StringToInt(removeAllButDigits(trialIso))*7):
                        (trialIso.contains("D"))?String.valueOf(StringToInt(removeAllButDigits(trialIso))):"0";
            } else {
                trialDuration = "0";
            }

            // These are the months the monthly price is multiplied by for the savings comparison,
            // and the billing period (12 or 6) shown by the page. With fewer than two annual parts
            // they stay at 0 and 12.
            int yearlyDurationMonthCount = 0;
            int mainDurationMonthCount = 12;

            // The duration is part 2 when a trial part exists, otherwise part 1. Its digits give a
            // count, multiplied by 12 when a y appears. Any text without a y is taken as a
            // six-month plan. So "P1Y" gives 12 months with main period 12, and "P6M" gives 6 and
            // 6.
            if (annualIsoSplit.size() > 2) {
                String annualDurationInfo = annualIsoSplit.get(2).toLowerCase(Locale.ROOT);
                yearlyDurationMonthCount = StringToInt(removeAllButDigits(annualDurationInfo));
                mainDurationMonthCount = annualDurationInfo.indexOf('y') >= 0 ? 12 : 6;
                yearlyDurationMonthCount = annualDurationInfo.indexOf('y') >= 0 ? yearlyDurationMonthCount * 12: yearlyDurationMonthCount;
            } else if (annualIsoSplit.size() == 2) {
                String annualDurationInfo = annualIsoSplit.get(1).toLowerCase(Locale.ROOT);
                yearlyDurationMonthCount = StringToInt(removeAllButDigits(annualDurationInfo));
                mainDurationMonthCount = annualDurationInfo.indexOf('y') >= 0 ? 12 : 6;
                yearlyDurationMonthCount = annualDurationInfo.indexOf('y') >= 0 ? yearlyDurationMonthCount * 12: yearlyDurationMonthCount;
            }
            Log.d("NewGetPremium", "yearlyDuration " + yearlyDurationMonthCount);

            double monthlyPriceNumber = StringToDouble(monthlyPriceStr);
            double yearlyPriceNumber = StringToDouble(yearlyPriceStr);

            // This is what the same span would cost paid monthly. It is zero when either the count
            // or the monthly price is zero, which leaves the savings at 0 and avoids dividing by
            // zero.
            double yearlyDiscAmount = (monthlyPriceNumber * yearlyDurationMonthCount);

            int yearlySavingsPercentage=0;
            if (yearlyDiscAmount>0){
                double yearlyDifference = (yearlyDiscAmount - yearlyPriceNumber);
                // Example: monthly 9.99 and yearly 59.99 over 12 months give 119.88. Then 119.88 -
                // 59.99 = 59.89, and 59.89 / 119.88 * 100 ≈ 49.96, which rounds to 50. A yearly
                // price above the monthly total gives a negative percentage.
                yearlySavingsPercentage = MathKt.roundToInt((yearlyDifference/yearlyDiscAmount)*100);
            }

            // SKU ids the page echoes back when the user picks a plan. The defaults apply when no
            // remote value has been stored.
            String monthlyPrice = sharedPreferences.getString("monthlyTrialId", "monthly_premium_ios4_3trial");
            String yearlyPrice = sharedPreferences.getString("annualTrialId", "6month_premium_annually_ios4_3trial");

            JSONObject jsonObject = new JSONObject();
            // Every value is put as a string, numbers included, so the page receives them exactly
            // as formatted here.
            jsonObject.put("monthlyPrice", monthlyPriceStr);
            jsonObject.put("yearlyPrice", yearlyPriceStr);
            if (mainDurationMonthCount == 12){
                jsonObject.put("mainDurationName", "year");
                jsonObject.put("mainDurationMonthCount", "12");
            }else{
                jsonObject.put("mainDurationName", "6mo");
                jsonObject.put("mainDurationMonthCount", "6");
            }
            jsonObject.put("yearlySavingsPercentage", String.valueOf(yearlySavingsPercentage));
            jsonObject.put("currency", currencySymbol);
            jsonObject.put("trialDuration", trialDuration);
            jsonObject.put("trialDurationUnit", trialDurationUnit);
            // These entries keep their {{...}} placeholders as literal text. Nothing on this side
            // substitutes them.
            jsonObject.put("reminderDay", "{{trialDuration}} - 1");
            jsonObject.put("billingStartDate", "today");
            jsonObject.put("formattedBillingDate", "today + {{trialDuration}} {{trialDurationUnit}}");
            jsonObject.put("subscriptionInfoMonthly", "{{trialDuration}} days free, then {{currency}}{{monthlyPrice}} per month");
            if (mainDurationMonthCount == 12){
                jsonObject.put("subscriptionInfoYearly", "{{trialDuration}} days free, then {{currency}}{{yearlyPrice}} per year");
            }else{
                jsonObject.put("subscriptionInfoYearly", "{{trialDuration}} days free, then {{currency}}{{yearlyPrice}} per 6 month");
            }
            jsonObject.put("monthlySku", monthlyPrice);
            jsonObject.put("yearlySku", yearlyPrice);

            // Posting queues the update on the WebView's UI thread instead of running it now. The
            // 10 and the JSON are handed to PriceUpdateTask unchanged.
            webView.post(new PriceUpdateTask(10, jsonObject, webView));
        }
    }

    /**
     * Adds nothing to the default behaviour. Prices are injected only from the URL commands below,
     * never on page load.
     */
    @Override
    public void onPageFinished(WebView view, String url){
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        if(error!=null){
            // Only network-level failures (I/O, timeout, host lookup, connect) switch the activity
            // to its connection-error state. Other codes, such as SSL or unsupported-scheme
            // errors, are ignored.
            switch(error.getErrorCode()) {
                case WebViewClient.ERROR_IO:
                case WebViewClient.ERROR_TIMEOUT:
                case WebViewClient.ERROR_HOST_LOOKUP:
                case WebViewClient.ERROR_CONNECT:
                    activity.showConnectionError();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if(errorResponse!=null){
            Log.e("ErrorMessageCode", "onReceivedHttpError error : " + errorResponse.getStatusCode());
            // Every HTTP error status is logged, but only 502 shows the connection error. A 404 or
            // 500 leaves the page as it is.
            if (errorResponse.getStatusCode() == 502){
                activity.showConnectionError();
            }
        }
    }


    /**
     * Acts as a command channel from the page, and the first branch in order that matches wins. So
     * a URL containing both /terms and /privacy opens terms. Every URL returns true, unmatched
     * ones included, so the WebView never navigates by itself. Checked decode and parse exceptions
     * are rethrown unwrapped, since this override cannot declare them.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            Log.d("deeplinkVal", "shouldOverrideUrlLoading");

            // A null request becomes the text "null", which matches no branch and is still
            // consumed.
            String url = String.valueOf(request != null? request.getUrl():null);
            Log.d("deeplinkVal", url);

            // Prices are pushed to the page before the notification prompt starts. A null view
            // skips only the injection, not the prompt.
            if (url.contains("request-notification-permission")) {
                if(view!=null) {
                    InjectPremiumPrices(view);
                }
                activity.StartNotificationRequest();
                return true;
            } else if (url.contains("request-rating-permission")) {
                activity.askRatingPermission();
                return true;
            } else if (url.contains("request-camera-permission")) {
                activity.startRequestCamera();
                return true;
            }else if (url.contains("request-microphone-permission")) {
                activity.startRequestMicrophone();
                return true;
            }else if (url.contains("/refresh")) {
                if(view!=null) {
                    InjectPremiumPrices(view);
                }
                return true;
            }else if (url.contains("/OpenAppForTesting")) {
                // Only debuggable builds act on this: the stored flags mark the app as opened and
                // purchased, then it restarts at the splash screen. Other builds consume the URL
                // and do nothing.
                if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    sharedPreferences.edit().putBoolean("appOpened", true).apply();
                    sharedPreferences.edit().putBoolean("purchased", true).apply();
                    sharedPreferences.edit().putBoolean("cookbookPremiumTest", true).apply();
                    sharedPreferences.edit().putBoolean("checkForPlayUsers", false).apply();

                    Intent intent = new Intent(context, SplashActivity.class);
                    context.startActivity(intent);
                }

                return true;
            }else if (url.contains("/terms")) {
                // The extra's key is what differs between the terms and privacy branches.
                Intent intent = new Intent(context, PrivacyAndTerms.class);
                intent.putExtra("termsofuse", "termsofuse");
                context.startActivity(intent);

                // Analytics failures are caught and printed, and the page has already been started
                // by this point.
                try {
                    Bundle interval = new Bundle();
                    interval.putString("language", Locale.getDefault().getLanguage());
                    FirebaseAnalytics.getInstance(context).logEvent("NewOnBoardingTermsClicked", interval);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }else if (url.contains("/privacy")) {
                Intent intent = new Intent(context, PrivacyAndTerms.class);
                intent.putExtra("privacy", "privacy");
                context.startActivity(intent);

                try {
                    Bundle interval = new Bundle();
                    interval.putString("language", Locale.getDefault().getLanguage());
                    FirebaseAnalytics.getInstance(context).logEvent("NewOnBoardingTermsClicked", interval);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }else if (url.contains("/vibrate")) {
                try{
                    // Prices are re-injected, then a 40 ms one-shot vibration at default strength
                    // runs if the system returns a Vibrator. Any exception here, including from
                    // the price injection, is printed and swallowed, unlike in the other branches
                    // that inject prices.
                    if(view!=null) {
                        InjectPremiumPrices(view);
                    }
                    Object vibrators = activity.getSystemService(Context.VIBRATOR_SERVICE);
                    Vibrator vibrator = vibrators instanceof Vibrator ? (Vibrator) vibrators : null;
                    if (vibrator != null) {
                        vibrator.vibrate( VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));

            }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            else if (url.contains("/restore")) {
                // restore
                if (sharedPreferences.getBoolean("purchased", false) || sharedPreferences.getBoolean("monthlySubscribed", false) || sharedPreferences.getBoolean("sixMonthSubscribed", false) || sharedPreferences.getBoolean("ConsumablePremiumFullApp", false)) {
                    // Restore runs only when some purchase flag is already set locally. Otherwise
                    // the user just sees a short toast.
                    activity.restorePurchases();
                }else {
                    try {
                        Toast.makeText(activity, "Unable to restore any purchases", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            else if (url.contains("/premium/")) {
                // Everything after premium/ is URL-encoded JSON holding the onboarding answers and
                // an optional chosen SKU. It is decoded as UTF-8, and malformed JSON throws out of
                // the method via sneakyThrow.
                final String merchantJson = StringsKt.substringAfter(url, "premium/", url);
                if(merchantJson.length() > 0){
                    String json = URLDecoder.decode(merchantJson, (StandardCharsets.UTF_8).name());
                    Log.d("NewGetPremium", "decoded json: "+json);

                    JSONObject dictionary = new JSONObject(json);

                    // Condition of premiumPage Lucky
                    if (String.valueOf(view != null ? view.getUrl():null).contains(String.valueOf(sharedPreferences.getString("luckyPremiumURL", "https://offers.example/premium")))){
                        String premiumString = sharedPreferences.getString("prefsPlan", "");
                        if (premiumString != null) {
                            if (StringsKt.trim((CharSequence) premiumString).toString().length() == 0) {
                            sharedPreferences.edit().remove("prefsPlan").apply();
                            }
                        }
                    } else{
                        sharedPreferences.edit().putString("prefsPlan", "" + (String) json).apply();
                        
                    }


                    // Answers are copied to the keys g, f and planCalorie. A JSON error here is
                    // printed, and the purchase handling below still runs.
                    try {
                        if (dictionary.has("gender")) {
                            String gender = dictionary.getString("gender");
                            sharedPreferences.edit().putString("g", gender).apply();
                        }

                        if (dictionary.has("food")) {
                            String food = dictionary.getString("food");
                            sharedPreferences.edit().putString("f", food).apply();
                        }

                        if (dictionary.has("planCalorie")) {
                            String planCalorie = dictionary.getString("planCalorie");
                            sharedPreferences.edit().putString("planCalorie", planCalorie).apply();

                            // An empty calorie answer is replaced by a default: 2500 for two
                            // specific package names and 1600 for every other package.
                            if (planCalorie.length() == 0) {
                                if (Objects.equals(activity.getPackageName(), "pregnancy.health.tips.nutrition.dietplan") || Objects.equals(activity.getPackageName(), "fit.mom.losing.weight.pregnancy")) {
                                    sharedPreferences.edit().putString("planCalorie", "2500").apply();
                                } else {
                                    sharedPreferences.edit().putString("planCalorie", "1600").apply();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String premiumSkuId = "";
                    if (dictionary.has("premiumSkuIdSelectedByUser")) {
                        premiumSkuId = dictionary.optString("premiumSkuIdSelectedByUser");
                    }

                    // A SKU containing monthly is bought as a monthly plan, and any other SKU as
                    // 6month. Users holding any premium flag, or pages opened with
                    // opened-from-change-preferences=true, skip the purchase and go straight to
                    // the splash screen with appOpened set.
                    if (premiumSkuId.length() > 0) {
                        String premiumType = premiumSkuId.contains("monthly") ? "monthly": "6month";
                        if(sharedPreferences.getBoolean("purchased", false) || sharedPreferences.getBoolean("monthlySubscribed", false) || sharedPreferences.getBoolean("sixMonthSubscribed", false) || sharedPreferences.getBoolean("ConsumablePremiumFullApp", false) || String.valueOf(view != null ? view.getUrl():null).contains("opened-from-change-preferences=true")){
                            sharedPreferences.edit().putBoolean("appOpened", true).apply();
                            Intent intent = new Intent(context, SplashActivity.class);
                            context.startActivity(intent);
                        }else{
                            premium.connect(context, premiumSkuId, premiumType);
                        }
                    } else if(sharedPreferences.getBoolean("purchased", false) || sharedPreferences.getBoolean("monthlySubscribed", false) || sharedPreferences.getBoolean("sixMonthSubscribed", false) || sharedPreferences.getBoolean("ConsumablePremiumFullApp", false) || String.valueOf(view != null ? view.getUrl():null).contains("opened-from-change-preferences=true")){
                        sharedPreferences.edit().putBoolean("appOpened", true).apply();
                        Intent intent = new Intent(context, SplashActivity.class);
                        context.startActivity(intent);
                    }
                }
                return true;
            } else if (url.contains("/open-a-lucky-premium-page")) {
                // Starts a new onboarding activity flagged with OfferPageOpen on top of the
                // current one.
                Intent intent = new Intent(context, NewOnboardingActivity.class);
                intent.putExtra("OfferPageOpen", true);
                context.startActivity(intent);

                return true;
            } else if (url.contains("/premiumpop")) {
                // Treated like the back button, so the activity's own back handling decides what
                // closes.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return true;
            }else if (url.contains("/skip")) {
                // Unlike /premium/, a missing skip/ segment yields empty text here, and then
                // nothing is stored or opened. With a body, prefsPlan is always overwritten and
                // the answers are stored as in /premium/. The app then opens MainActivity
                // directly, bypassing the splash screen and any purchase check.
                String merchantJson = StringsKt.substringAfter(url, "skip/", "");
                if(merchantJson.length() > 0){
                    String json = URLDecoder.decode(merchantJson, (StandardCharsets.UTF_8).name());
                    sharedPreferences.edit().putString("prefsPlan", "" + (String) json).apply();
                    Log.d("premiumVal", "decoded json: "+json);

                    JSONObject dictionary = new JSONObject(json);
                    try {
                        if (dictionary.has("gender")) {
                            final String gender = dictionary.getString("gender");
                            sharedPreferences.edit().putString("g", gender).apply();
                        }
                        if (dictionary.has("food")) {
                            final String food = dictionary.getString("food");
                            sharedPreferences.edit().putString("f", food).apply();
                        }
                        if (dictionary.has("planCalorie")) {
                            final String planCalorie = dictionary.getString("planCalorie");
                            sharedPreferences.edit().putString("planCalorie", planCalorie).apply();
                            if (planCalorie.length()==0) {
                                if (Objects.equals(activity.getPackageName(),  "pregnancy.health.tips.nutrition.dietplan") || Objects.equals(activity.getPackageName(), "fit.mom.losing.weight.pregnancy")) {
                                    sharedPreferences.edit().putString("planCalorie", "2500").apply();
                                }else{
                                    sharedPreferences.edit().putString("planCalorie", "1600").apply();
                                }
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    sharedPreferences.edit().putBoolean("appOpened", true).apply();
                    Intent start = new Intent(context, MainActivity.class);
                    context.startActivity(start);
                }
                return true;
            }else if (url.contains("publisher.example")) {
                return true;
            }
            return true;
        } catch (IOException | JSONException e) {
            // sneakyThrow always throws, so the throw keyword here only satisfies the compiler's
            // need for a return or throw.
            throw sneakyThrow(e);
        }
    }

    /**
     * Keeps the digits in order and drops everything else, so "P1Y" becomes "1". Text with no
     * digits becomes empty, which StringToInt then reads as 0.
     */
    private static String removeAllButDigits(String value) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    // Parses an int, falling back to 0 when the text is not a valid number.
    private static int StringToInt(String value) {
        // Digit strings beyond the int range, such as "99999999999", also yield 0.
        Integer number = StringsKt.toIntOrNull(value);
        return number != null ? number : 0;
    }

    // Parses a double, falling back to 0.0 when the text is not a valid number.
    private static double StringToDouble(String value) {
        Double number = StringsKt.toDoubleOrNull(value);
        return number != null ? number : 0.0;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so the checked exception propagates as the same object.
        throw (T) thrown;
    }
}
