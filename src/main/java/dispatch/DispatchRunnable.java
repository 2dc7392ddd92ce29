package dispatch;

import callbacks.Callback;

import payloads.Payload;

/**
 * Both kinds currently invoke the callback with the stored payload.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Callback target;
    public final Payload argument;

    public DispatchRunnable(Callback target, Payload interested,int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = interested;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                target.invoke(argument);
                break;
            default:
                target.invoke(argument);
        }
    }
}
