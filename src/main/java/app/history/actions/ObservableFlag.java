package app.history.actions;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.UnaryFunction;
import functions.ValueSupplier;

import runtime.FunctionType;
import runtime.LambdaBase;

/**
 * Holds a value with an enabled flag; kind tells how value is used, and the one-lambda constructor
 * sets it to 3.
 */
public final class ObservableFlag {
    public int kind;
    public FunctionType listener;
    public final CopyOnWriteArrayList<Object> listeners;
    public Object value;
    public boolean enabled;

    public ObservableFlag(Object value, int kind) {
        // Flags built this way always start enabled.
        this(true);
        this.kind = kind;
        this.value = value;
    }

    public ObservableFlag(boolean enabled, UnaryFunction lambda) {
        this(enabled);
        this.kind = 3;
        this.value = (LambdaBase) lambda;
    }

    public ObservableFlag(int kind, Object value, boolean flag) {
        // Starts disabled; the boolean argument is ignored.
        this(false);
        this.kind = kind;
        this.value = value;
    }

    public final void setEnabled(boolean enabled) {
        // The listener runs after every set, even when the value did not change, and it must be a
        // ValueSupplier.
        this.enabled = enabled;
        FunctionType listener = this.listener;
        if (listener != null) {
            ((ValueSupplier) listener).getValue();
        }
    }

    public ObservableFlag(boolean enabled) {
        this.enabled = enabled;
        // Copy-on-write lets listeners be read while others are being added.
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
