/*
 * Destination-change listener whose behaviour is chosen by kind; as shown, both branches only read
 * MainActivity.initMarker into a local and discard it, so no navigation or activity state changes.
 */
package app.splash;

import dev.ai.generator.art.ui.main.MainActivity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final int kind;

    public NavigationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Every value other than 0 takes the default branch, so giving a new kind its own
        // behaviour needs a separate case.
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
