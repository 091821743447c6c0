/*
 * Gson adapter that reads a JSON number as a byte and writes any Number unchanged; JSON null maps
 * to Java null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ByteTypeAdapter extends TypeAdapter<Number> {
    @Override public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            int intValue = in.nextInt();
            // The cast keeps only the low 8 bits, so 300 reads as 44 and 255 as -1.
            return (byte) intValue;
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
