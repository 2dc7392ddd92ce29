package app.media;

import app.listeners.ArgumentChecker;

import java.util.List;

/**
 * Holds the list passed in, stored as the same reference.
 */
public final class MediaRequest {
    public final List items;

    /**
     * The constructor stores the given list as items.
     */
    public MediaRequest(List types) {
        ArgumentChecker.checkParameter(2, "action");
        ArgumentChecker.checkParameter(1, "createdBy");
        this.items = types;
    }
}
