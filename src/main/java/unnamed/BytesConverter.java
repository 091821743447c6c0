/*
 * Turns a value of type T into bytes, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface BytesConverter<T>
{
  public abstract byte[] toBytes(T value)
    throws IOException;
}
