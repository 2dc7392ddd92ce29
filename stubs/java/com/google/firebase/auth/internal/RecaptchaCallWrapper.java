package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth's reCAPTCHA call wrapper (firebase-auth is not served): an auth call
 * that is sent once a reCAPTCHA token (or the fail-open placeholder) is at hand.
 */
public abstract class RecaptchaCallWrapper<T> {
    public abstract Task<T> continueWithToken(String recaptchaToken);
}
