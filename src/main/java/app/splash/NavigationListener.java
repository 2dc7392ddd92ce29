package app.splash;

import dev.ai.generator.art.ui.main.MainActivity;

import navigation.DestinationChangedListener;
import navigation.NavigationController;
import navigation.NavigationDestination;

/**
 * Listener that only reads MainActivity.initMarker on every destination change, whatever the kind;
 * both branches do the same and nothing else happens.
 */
public final class NavigationListener implements DestinationChangedListener {
    public final int kind;

    public NavigationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDestinationChanged(NavigationController controller, NavigationDestination destination) {
        switch (this.kind) {
            case 0: {
                int marker = MainActivity.initMarker;
                break;
            }
            default: {
                int marker = MainActivity.initMarker;
                break;
            }
        }
    }
}
