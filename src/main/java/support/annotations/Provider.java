package support.annotations;

/**
 * Supplies an instance of {@code T}
 */
public interface Provider<T> {
    /**
     * The contract here does not say whether each call returns a new or a shared instance.
     */
    T get();
}
