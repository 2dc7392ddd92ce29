/*
 * IOException subclass that carries only a message, with no cause.
 */
package app.error;

import java.io.IOException;

public final class DataException extends IOException {

    private static final long serialVersionUID = 1L;

    public DataException( String message ) {
        super( message );
    }
}
