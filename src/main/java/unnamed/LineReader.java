package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines of text from an input stream.
 * The lines are terminated by either a '\r\n' sequence or a '\n'.
 * All lines are decoded using the charset specified when creating the instance.
 */
public class LineReader implements Closeable {
    /**
     * The buffer for the text input stream;
     */
    public byte[] buf;

    /**
     * The current position of the read stream.
     */
    public int pos;

    /**
     * The end of the currently buffered data.
     */
    public int end;

    /**
     * The input stream.
     */
    public final InputStream stream;

    /**
     * The charset.
     */
    public final Charset charset;

    public LineReader(InputStream inputStream, Charset charset) {
        // Default buffer of 8192 bytes.
        this(inputStream, 8192, charset);
    }

    /**
     * Creates a new LineReader for the specified input stream, buffer size and charset.
     *
     * @param inputStream input stream to create LineReader for
     * @param capacity buffer size
     * @param charset charset
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only Charsets.DEFAULT is accepted; any other charset is rejected.
        if (!charset.equals(Charsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Reports whether the end of the stream has been reached.
     *
     * @return true if the end of the stream has been reached, false otherwise
     */
    public boolean isEndOfStream() {
        return end == -1;
    }

    /**
     * Closes this reader and the underlying stream.
     *
     * @exception IOException  If an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        // Locking on stream serializes close and readLine. buf == null marks the reader closed, so
        // a second close does nothing.
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line of text data from the underlying stream.
     * A line is represented by zero or more characters followed by "\n" or "\r\n".
     * The returned string does not include the newline sequence.
     *
     * @return the line read
     * @throws EOFException if the end of the stream is reached before a line terminator
     * @throws IOException if the stream has been closed or if an I/O error occurs
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            // Read more data if necessary.
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // pos >= end covers both a fresh reader and a fully consumed buffer.
            if (pos >= end) {
                fillBuffer();
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // The CR is stripped only when it sits in the same buffer as the LF, e.g.
                    // "ab\r\n" yields "ab".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    // Moves past the LF so the next call starts at the following line.
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            LineBuffer out = new LineBuffer(this, end - pos + 80);

            while (true) {
                // The unread tail must be copied before fillBuffer overwrites buf from index 0.
                out.write(buf, pos, end - pos);
                // Mark the line as unterminated in case fillBuffer throws EOFException.
                end = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // Only bytes before the LF are appended; the LF itself is dropped.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Returns the charset.
     *
     * @return Charset
     */
    public static Charset getCharset(LineReader r) {
        return r.charset;
    }

    /**
     * Fills the internal buffer with more data.
     *
     * @throws IOException if the stream has been closed or if there was an I/O error
     */
    public final void fillBuffer() throws IOException {
        // Always refills from index 0; callers must copy unread bytes first.
        int result = stream.read(buf, 0, buf.length);
        if (result == -1) {
            // End of stream throws instead of returning -1, leaving pos and end untouched.
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }
}
