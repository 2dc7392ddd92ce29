/*
 * Runnable built by AssetLoader.dispatch that, when the executor runs it, passes its code and
 * payload to the loader's callback.onResult.
 */
package app.asset;

import java.io.Serializable;

public final class PendingTask implements Runnable {

    public final AssetLoader loader;

    public final int code;

    public final Serializable payload;

    public PendingTask( AssetLoader loader, int m, Serializable obj ) {
        this.loader = loader;
        code = m;
        payload = obj;
    }

    @Override
    public void run() {
        loader.callback.onResult( code, payload );
    }
}
