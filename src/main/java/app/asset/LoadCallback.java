/*
 * Receives AssetLoader's compressed-asset notice and coded results delivered through its executor.
 */
package app.asset;

import java.io.Serializable;

public interface LoadCallback {

    void onCompressed();

    void onResult( int code, Serializable obj );
}
