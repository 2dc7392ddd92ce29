/*
 * Exposes methods that JavaScript in a WebView can call, and sends replies back into the page.
 * encryptPayload reads key bytes from an app asset, encrypts the given JSON with AES-CBC, and
 * authenticates the ciphertext with HMAC-SHA256 under the same bytes. It then posts the Base64
 * result to the page's handleEncryptedPayload function, as a JSON object or a quoted string
 * depending on the IMAGE_UPLOAD preference. The two image methods hand their arguments to the
 * callbacks supplied at construction and log any exception instead of rethrowing it.
 */
package app.splash;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import dev.ai.generator.art.data.model.EncryptPayloadData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.Json;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import prefs.AppPreferences;

public final class WebAppBridge {

    public final AppPreferences appPreferences;

    public final Context context;

    public final WebView webView;
    public final Function1 imageShareCallback;
    public final Function2 imageActionCallback;

    public WebAppBridge(Context context, WebView webView, AppPreferences appPreferences, Function2 function2, Function1 function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreference");
        this.context = context;
        this.webView = webView;
        this.appPreferences = appPreferences;
        this.imageActionCallback = function2;
        this.imageShareCallback = function1;
    }

    @JavascriptInterface
    public final void encryptPayload(String str, String str2) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bArr;
        Intrinsics.checkNotNullParameter(str, "jsonPayload");
        Intrinsics.checkNotNullParameter(str2, "pemFileName");
        Timber.Forest.d("terrte ".concat(str));
        try {
            InputStream inputStreamOpen = this.context.getAssets().open(str2);
            byte[] byteArray;
            try {
                Intrinsics.checkNotNull(inputStreamOpen);
                // The buffer starts at the larger of 8192 bytes and the stream's available
                // estimate, and copyTo then moves the whole asset across in 8192-byte chunks.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStreamOpen.available()));
                ByteStreamsKt.copyTo(inputStreamOpen, byteArrayOutputStream, 8192);
                byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
            } catch (Throwable th) {
                CloseableKt.closeFinally(inputStreamOpen, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStreamOpen, null);
            bArr = byteArray;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure opening or reading the asset, such as an unknown file name, is printed
            // rather than thrown, and the method carries on with an empty key array.
            bArr = new byte[0];
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
        // The same asset bytes serve as both key and IV, and AES-CBC needs a 16-byte IV, so the
        // asset must hold exactly 16 bytes or init throws.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. PKCS7 padding rounds up to a multiple of 16, so a 20-byte
        // payload encrypts to 32 bytes.
        cipher.init(1, secretKeySpec, ivParameterSpec);
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] bArrDoFinal = cipher.doFinal(bytes);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(bArr, "HmacSHA256"));
        byte[] bArrDoFinal2 = mac.doFinal(bArrDoFinal);
        Intrinsics.checkNotNull(bArrDoFinal2);
        // Output layout: key bytes, then the HMAC, then the ciphertext
        byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr.length + bArrDoFinal2.length);
        System.arraycopy(bArrDoFinal2, 0, bArrCopyOf, bArr.length, bArrDoFinal2.length);
        Intrinsics.checkNotNull(bArrCopyOf);
        Intrinsics.checkNotNull(bArrDoFinal);
        byte[] bArrCopyOf2 = Arrays.copyOf(bArrCopyOf, bArrCopyOf.length + bArrDoFinal.length);
        System.arraycopy(bArrDoFinal, 0, bArrCopyOf2, bArrCopyOf.length, bArrDoFinal.length);
        Intrinsics.checkNotNull(bArrCopyOf2);
        // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. With a 16-byte key, a 32-byte
        // MAC and 32 bytes of ciphertext, the 80 bytes become 108 characters.
        String strEncoded = Base64.encodeToString(bArrCopyOf2, 2);
        Intrinsics.checkNotNull(strEncoded);
        // Base64 text holds only letters, digits, plus, slash and equals, so escapeJs leaves it
        // unchanged here.
        EncryptPayloadData encryptPayloadData = new EncryptPayloadData(escapeJs(strEncoded));
        View view = this.webView;
        // When IMAGE_UPLOAD is set, the page receives a JSON object from EncryptPayloadData's
        // serializer; otherwise it receives the Base64 as a single-quoted string literal.
        if (this.appPreferences.sharedPreferences.getBoolean("IMAGE_UPLOAD", false)) {
            Timber.Forest.d("javascript:handleEncryptedPayload(" + Json.Default.encodeToString(EncryptPayloadData.Companion.serializer(), encryptPayloadData) + ");");
            // JavascriptInterface methods run off the UI thread and evaluateJavascript must run on
            // it, so the call is posted to the view; with a null callback, the page's return value
            // is ignored.
            view.post(() -> this.webView.evaluateJavascript("javascript:handleEncryptedPayload(" + Json.Default.encodeToString(EncryptPayloadData.Companion.serializer(), encryptPayloadData) + ");", null));
            return;
        }
        Timber.Forest.d("javascript:handleEncryptedPayload('" + escapeJs(strEncoded) + "');");
        view.post(() -> this.webView.evaluateJavascript("javascript:handleEncryptedPayload('" + escapeJs(strEncoded) + "');", null));
    }

    /**
     * Backslash-escapes single and double quotes, backslash, newline, carriage return and tab, and
     * copies every other character unchanged, so a'b becomes a\'b and can sit inside a quoted
     * JavaScript literal.
     */
    public static String escapeJs(String str) {
        int length = str.length();
        String str2 = "";
        for (int i = 0; i < length; i++) {
            char cCharAt = str.charAt(i);
            str2 = new StringBuilder(str2).append(cCharAt == '\'' ? "\\'" : cCharAt == '\"' ? "\\\"" : cCharAt == '\\' ? "\\\\" : cCharAt == '\n' ? "\\n" : cCharAt == '\r' ? "\\r" : cCharAt == '\t' ? "\\t" : Character.valueOf(cCharAt)).toString();
        }
        return str2;
    }

    @JavascriptInterface
    public final void imageAction(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "action");
        Intrinsics.checkNotNullParameter(str2, "base64ImageString");
        try {
            // An exception thrown by the callback is logged and printed rather than rethrown, so
            // the JavaScript call returns normally.
            Timber.Forest.d("Marlow " + str + " " + str2);
            ((Function2) this.imageActionCallback).invoke(str, str2);
        } catch (Exception e) {
            Timber.Forest.e(e);
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public final void imageShareAction(String str) {
        Intrinsics.checkNotNullParameter(str, "base64ImageString");
        try {
            // Same handling as imageAction, with the single Base64 string passed to the
            // one-argument callback.
            Timber.Forest.d("Marlow ".concat(str));
            ((Function1) this.imageShareCallback).invoke(str);
        } catch (Exception e) {
            Timber.Forest.e(e);
            e.printStackTrace();
        }
    }
}
