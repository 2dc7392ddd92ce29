/*
 * Wraps a handler lambda so it can be registered as an androidx Observer, and forwards each
 * delivered value to that handler's invoke. The cast used is chosen by kind each time a value
 * arrives, so a kind that does not match the target fails only at the first delivery, not at
 * construction. equals and hashCode read only target, so two wrappers around the same lambda
 * compare equal and hash alike, which lets an equal wrapper stand in for a registered one.
 */
package app.favourites.actions;

import androidx.lifecycle.Observer;

import app.splash.MainEventHandler;
import dev.ai.generator.art.ui.home.BackPressHandler;
import callbacks.ViewModelCallbackLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts one of several handler types to Observer; kind picks the cast used on delivery and must match
 * the type of target.
 */
public final class CallbackObserver implements Observer {
    /**
     * Selects the cast in onChanged: 0 FavouritesCallback, 2 MainEventHandler, 3
     * ViewModelCallbackLambda, 4 BackPressHandler, and 1 or any other value Function1.
     */
    public final int kind;
    /**
     * Stored as Lambda so one field serves every kind; it is the only state that equals and
     * hashCode consult.
     */
    public final Lambda target;

    /**
     * Wrapping a Function1 directly always uses kind 1.
     */
    public CallbackObserver(Function1 callback) {
        this.kind = 1;
        // Fails with ClassCastException if the given Function1 is not a Lambda subclass.
        this.target = (Lambda) callback;
    }

    public CallbackObserver(Lambda lambdaBase, int i) {
        this.kind = i;
        this.target = lambdaBase;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z2 = false;
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return this.target.equals(((CallbackObserver) obj).getTarget());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return this.target.equals(((CallbackObserver) obj).getTarget());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return this.target.equals(((CallbackObserver) obj).getTarget());
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return this.target.equals(((CallbackObserver) obj).getTarget());
                }
                return false;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    return this.target.equals(((CallbackObserver) obj).getTarget());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z2 = true;
                }
                if (z2) {
                    return this.target.equals(((CallbackObserver) obj).getTarget());
                }
                return false;
        }
    }

    /**
     * Throws ClassCastException if target does not implement Function1.
     */
    public final Function1 getTarget() {
        return (Function1) this.target;
    }

    @Override
    public final int hashCode() {
        // Every branch returns target's hash, which matches equals comparing only targets.
        switch (this.kind) {
            case 0:
                return this.target.hashCode();
            case 1:
                return this.target.hashCode();
            case 2:
                return this.target.hashCode();
            case 3:
                return this.target.hashCode();
            case 4:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Example: with kind 0 and a FavouritesCallback target, delivering a list runs that
        // callback's invoke(list). Whatever invoke returns is discarded.
        switch (this.kind) {
            case 0:
                ((FavouritesCallback) this.target).invoke(obj);
                break;
            case 1:
                ((Function1) this.target).invoke(obj);
                break;
            case 2:
                ((MainEventHandler) this.target).invoke(obj);
                break;
            case 3:
                ((ViewModelCallbackLambda) this.target).invoke(obj);
                break;
            case 4:
                ((BackPressHandler) this.target).invoke(obj);
                break;
            default:
                ((Function1) this.target).invoke(obj);
                break;
        }
    }
}
