/*
 * Adjusts engines created elsewhere through four reflected fields that are assigned from outside
 * this class; it creates no engine itself. Nothing happens until enabledField is set, so that
 * field acts as the switch.
 */
package app.net;

import com.koushikdutta.async.http.AsyncHttpClientMiddleware.GetSocketData;
import com.koushikdutta.async.http.AsyncSSLEngineConfigurator;

import java.lang.reflect.Field;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public final class SslEngineReflector implements AsyncSSLEngineConfigurator {
    public Field enabledField;
    public Field hostField;
    public Field holderField;
    public Field portField;

    @Override
    public final SSLEngine createEngine(SSLContext sSLContext, String str, int i) {
        return null;
    }

    // Writes host and port into the engine and sets the flag on the object held by holderField.
    @Override
    public final void configureEngine(SSLEngine sSLEngine, GetSocketData socketRequest, String str, int i) {
        Field field = this.enabledField;
        // Only enabledField is null-checked. Once it is set, the other three fields must be set
        // too, or a NullPointerException follows.
        if (field != null) {
            try {
                this.hostField.set(sSLEngine, str);
                this.portField.set(sSLEngine, Integer.valueOf(i));
                field.set(this.holderField.get(sSLEngine), Boolean.TRUE);
            } catch (IllegalAccessException unused) {
            }
        }
    }
}
