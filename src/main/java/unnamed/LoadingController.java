package unnamed;

/**
 * Something that shows or hides a loading state.
 */
public interface LoadingController {
    void setLoading(boolean loading);
}
