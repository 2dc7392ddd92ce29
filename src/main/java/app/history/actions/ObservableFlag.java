package app.history.actions;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Function;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a value with an enabled flag; kind tells how value is used, and the one-lambda constructor
 * sets it to 3.
 */
public final class ObservableFlag {
    public int kind;
    public Function listener;
    public final CopyOnWriteArrayList<Object> listeners;
    public Object value;
    public boolean enabled;

    public ObservableFlag(Object value, int kind) {
        // Flags built this way always start enabled.
        this(true);
        this.kind = kind;
        this.value = value;
    }

    public ObservableFlag(boolean enabled, Function1 lambda) {
        this(enabled);
        this.kind = 3;
        this.value = (Lambda) lambda;
    }

    public ObservableFlag(int kind, Object value, boolean flag) {
        // Starts disabled; the boolean argument is ignored.
        this(false);
        this.kind = kind;
        this.value = value;
    }

    public final void setEnabled(boolean enabled) {
        // The listener runs after every set, even when the value did not change, and it must be a
        // Function0.
        this.enabled = enabled;
        Function listener = this.listener;
        if (listener != null) {
            ((Function0) listener).invoke();
        }
    }

    public ObservableFlag(boolean enabled) {
        this.enabled = enabled;
        // Copy-on-write lets listeners be read while others are being added.
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
