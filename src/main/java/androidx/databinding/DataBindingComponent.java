package androidx.databinding;

/**
 * The app's generated data-binding component (the data-binding compiler writes it into every app; the
 * runtime library only refers to it). The app has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
