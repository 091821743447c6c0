package unnamed;

import android.content.Context;

/**
 * A value of type {@code T} read and written through a {@link Context}.
 */
public abstract class BaseContextValue<T> {
    public final ValueFactory<T> factory;

    public BaseContextValue(ValueFactory<T> factory) {
        this.factory = factory;
    }

    public abstract T get(Context context);

    public abstract void set(Context context, T value);
}
