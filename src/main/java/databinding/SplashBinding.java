/*
 * Inflates the splash layout and keeps its root and logo image.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dev.ai.generator.art.R;

/** View binding of layout/activity_splash. */
public final class SplashBinding {
    public final View root;
    public final ImageView logoImage;

    private SplashBinding(View root) {
        this.root = root;
        this.logoImage = root.findViewById(R.id.logo_image);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the inflater, which returns the parent when attachToParent is true,
        // so root is then the parent.
        return new SplashBinding(inflater.inflate(R.layout.activity_splash, parent, attachToParent));
    }
}
