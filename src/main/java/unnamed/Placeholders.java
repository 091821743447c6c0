/*
 * Holds a String constant whose value is null.
 */
package unnamed;

public class Placeholders {
    public final static String NULL_VALUE = null;
}
