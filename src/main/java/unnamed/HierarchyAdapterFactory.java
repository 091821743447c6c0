package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Uses one type adapter for a class and all its subclasses; each result is checked against the
 * requested type.
 */
public class HierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class clazz;
    public final TypeAdapter typeAdapter;

    public HierarchyAdapterFactory(Class clazz, TypeAdapter typeAdapter) {
        this.clazz = clazz;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();
        if (!clazz.isAssignableFrom(rawType)) {
            return null;
        }
        return new TypeCheckingAdapter(this, rawType);
    }
}
