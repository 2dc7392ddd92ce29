/*
 * Callback that receives a consent form once it has loaded.
 */
package app.consent;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
