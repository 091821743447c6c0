package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Collects a line that spans several reads of a LineReader.
 */
public class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int initialSize) {
        super(initialSize);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // A CR read just before the LF's buffer belongs to the line terminator.
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        return new String(buf, 0, length, LineReader.getCharset(reader));
    }
}
