/*
 * Empty marker interface for the push-notification side-by-side package.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

public interface PushNotiTag {}
