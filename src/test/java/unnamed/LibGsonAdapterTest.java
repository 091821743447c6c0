/*
 * Unit tests of two Gson helpers. ByteTypeAdapter must read and write whole numbers as bytes.
 * HierarchyAdapterFactory serves one adapter for a base type and its subtypes, but must refuse a
 * value read that is not of the requested type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import org.junit.Test;

public class LibGsonAdapterTest {
    @Test
    public void byteAdapterReadsAndWritesBytesAndRejectsFractions() {
        ByteTypeAdapter adapter = new ByteTypeAdapter();
        // Gson keeps byte and Byte as separate types, so the adapter is registered for both.
        Gson gson = new GsonBuilder().registerTypeAdapter(byte.class, adapter)
                .registerTypeAdapter(Byte.class, adapter).create();
        assertEquals(Byte.valueOf((byte) 7), gson.fromJson("7", byte.class));
        assertEquals("-5", gson.toJson((byte) -5));
        // A fraction must fail with JsonSyntaxException rather than be cut to 1.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("1.5", byte.class));
    }

    @Test
    public void hierarchyAdapterRejectsResultOfWrongType() {
        // One adapter for every Number, but it always reads a Long.
        TypeAdapter<Number> longs = new TypeAdapter<Number>() {
            @Override public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }

            @Override public Number read(JsonReader in) throws IOException {
                // Returns a Long whatever Number subtype was asked for.
                return in.nextLong();
            }
        };
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new HierarchyAdapterFactory(Number.class, longs)).create();
        assertEquals(Long.valueOf(3), gson.fromJson("3", Long.class));
        // A Long read for an Integer request must be refused, not handed back as the wrong type.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("3", Integer.class));
    }
}
