/*
 * Wraps the adapter held by HierarchyAdapterFactory: writing passes straight through, and reading
 * rejects any result that is not an instance of the bound class.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TypeCheckingAdapter extends TypeAdapter {
  public final HierarchyAdapterFactory factory;
  public final Class boundType;

  public TypeCheckingAdapter(HierarchyAdapterFactory factory, Class boundType) {
    this.factory = factory;
    this.boundType = boundType;
  }

  @Override
  public void write(JsonWriter jsonWriter, Object value) throws IOException {
    factory.typeAdapter.write(jsonWriter, value);
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    Object object = factory.typeAdapter.read(jsonReader);
    // Null is let through unchecked; with a bound type of Integer, a parsed String fails here with
    // "Expected a java.lang.Integer but was java.lang.String".
    if (object != null && !boundType.isInstance(object)) {
      throw new JsonSyntaxException("Expected a " + boundType.getName() + " but was " + object.getClass().getName());
    }
    return object;
  }
}
