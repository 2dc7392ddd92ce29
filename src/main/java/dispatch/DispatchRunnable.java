/*
 * Runnable that delivers one Firebase Event to one EventHandler when it runs, so the delivery can
 * be handed to an executor. Both kind values call handle with the stored event.
 */
package dispatch;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final EventHandler target;
    public final Event argument;

    public DispatchRunnable(EventHandler target, Event interested,int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = interested;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
        }
    }
}
