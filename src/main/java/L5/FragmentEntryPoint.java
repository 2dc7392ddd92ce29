package L5;

/** Entry point of a fragment of this package. */
public interface FragmentEntryPoint {
}
