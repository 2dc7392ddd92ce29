/*
 * Empty marker type; BaseHomeFragment casts its generated component to it during injection.
 */
package dev.ai.generator.art.ui.home;

public interface GeneratedComponent {
}
