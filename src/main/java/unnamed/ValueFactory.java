package unnamed;

/**
 * Source of the values of a {@link BaseContextValue}.
 */
public interface ValueFactory<T> {
}
