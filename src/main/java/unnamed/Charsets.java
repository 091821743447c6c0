package unnamed;

import java.nio.charset.Charset;

/**
 * The one charset LineReader accepts.
 */
public class Charsets {
    public static final Charset DEFAULT = Charset.forName("US-ASCII");
}
