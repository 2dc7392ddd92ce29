package dev.ai.generator.art.ui.newonboarding;

import android.app.Activity;

/**
 * Hilt's per-activity injector of NewOnboardingActivity (written out: no annotation processing
 * here); the activity component implements it. The activity has no injected fields.
 */
public interface NewOnboardingActivity_GeneratedInjector {
    /**
     * The parameter is a plain Activity; nothing here checks its type.
     */
    void injectNewOnboardingActivity(Activity activity);
}
