package com.google.firebase.auth.internal;

import android.app.Activity;

/**
 * Stand-in for Firebase Auth's GenericIdpActivity (firebase-auth is not served): the activity that
 * opens an identity provider's sign-in page; MultiListener's library case opens the link from it.
 */
public class GenericIdpActivity extends Activity {
}
