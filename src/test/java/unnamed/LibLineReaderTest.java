package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import org.junit.Test;

public class LibLineReaderTest {
    @Test
    public void readsLinesAcrossRefillsThenFailsOnUnterminatedLine() throws Exception {
        // Capacity 4: "abc\r" and "de\r" end a buffer, so each LF comes with the next refill.
        LineReader reader = new LineReader(new ByteArrayInputStream(
                "abc\r\nde\r\nlong line here\ny\r\nfgh".getBytes("US-ASCII")), 4, Charsets.DEFAULT);
        assertEquals("abc", reader.readLine());
        assertEquals("de", reader.readLine());
        assertEquals("long line here", reader.readLine());
        assertEquals("y", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
        // A buffer of no bytes could never hold a line.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[1]), 0, Charsets.DEFAULT));
    }
}
