/*
 * Chooses a version-specific signature byte array from the running Android SDK level, opens asset
 * files through their file descriptors, and sends results back to a LoadCallback. openAssetStream
 * returns null for an asset it cannot open and, when the failure says the asset is compressed,
 * calls onCompressed first. dispatch wraps a code and payload in a PendingTask so that onResult
 * runs on the supplied Executor rather than on the caller's thread.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {

    public final LoadCallback callback;

    public final byte[] signature;

    /**
     * Set to false by the constructor.
     */
    public boolean loaded;

    public final File cacheFile;

    public final String assetPath;

    public final Executor executor;

    public Section[] sections;

    public byte[] buffer;

    public AssetLoader(
        AssetManager assetManager,
        Executor executor,
        LoadCallback callback,
        String assetPath,
        File cacheFile
    ) {
        loaded = false;
        this.executor = executor;
        this.callback = callback;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;

        int sdkInt = Build.VERSION.SDK_INT;
        byte[] bs;
        // SDK levels 31 to 34 share FOR_S, and 28 to 30 share FOR_P. Levels 27 and 26 each get
        // their own array. Any other level, older or newer, leaves signature null, so code that
        // reads it must handle null.
        switch ( sdkInt ) {
            case Build.VERSION_CODES.S:
                bs = VersionBytes.FOR_S;
                break;
            case 32:
                bs = VersionBytes.FOR_S;
                break;
            case Build.VERSION_CODES.TIRAMISU:
                bs = VersionBytes.FOR_S;
                break;
            case 34:
                bs = VersionBytes.FOR_S;
                break;
            case Build.VERSION_CODES.R:
                bs = VersionBytes.FOR_P;
                break;
            case 29:
                bs = VersionBytes.FOR_P;
                break;
            case 28:
                bs = VersionBytes.FOR_P;
                break;
            case Build.VERSION_CODES.O_MR1:
                bs = VersionBytes.FOR_O_MR1;
                break;
            case Build.VERSION_CODES.O:
                bs = VersionBytes.FOR_O;
                break;
            default:
                bs = null;
                break;
        }
        signature = bs;
    }

    public final FileInputStream openAssetStream( final AssetManager assetManager, final String filePath ) throws IOException {
        FileInputStream fileInputStream;
        try {
            fileInputStream = assetManager.openFd( filePath ).createInputStream();
        } catch ( FileNotFoundException e ) {
            fileInputStream = null;
            String message = e.getMessage();
            // openFd throws FileNotFoundException for assets stored compressed in the package.
            // Only a message containing "compressed" triggers onCompressed; any other missing file
            // just yields null. Other IOExceptions still reach the caller.
            if ( message != null && message.contains( "compressed" ) ) {
                callback.onCompressed();
            }
        }
        return fileInputStream;
    }

    public final void dispatch( int index, Serializable payload ) {
        // The callback is not invoked here but later, on whatever thread the executor uses.
        PendingTask task = new PendingTask( this, index, payload );
        executor.execute( task );
    }

}
