package unnamed;

import android.content.Context;

/**
 * {@link BaseContextValue} implementation which simply holds a single value of type {@code T}, independent of the
 * {@link Context} parameters passed to {@link #get(Context)} and {@link #set(Context, Object)}.
 *
 * @param <T>
 *     Type of the contained value.
 */
public class ContextValueHolder<T> extends BaseContextValue<T> {
    /**
     * Contained value of this holder.
     */
    public T value;

    /**
     * Passes a null factory on to the base.
     */
    public ContextValueHolder() {
        this(null);
    }

    /**
     * @param factory Factory passed on to {@link BaseContextValue}.
     */
    public ContextValueHolder(ValueFactory<T> factory) {
        super(factory);
    }

    @Override
    public T get(Context context) {
        // The context is ignored, so every caller sees the same single value.
        return value;
    }

    @Override
    public void set(Context context, T v) {
        value = v;
    }
}
