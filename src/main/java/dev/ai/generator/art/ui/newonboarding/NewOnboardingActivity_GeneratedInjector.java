package dev.ai.generator.art.ui.newonboarding;

/**
 * Hilt's per-activity injector (written out: no annotation processing here); the activity
 * component implements it.
 */
public interface NewOnboardingActivity_GeneratedInjector {
    void injectNewOnboardingActivity(NewOnboardingActivity activity);
}
