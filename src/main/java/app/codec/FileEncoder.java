package app.codec;

import java.io.File;

/**
 * Writes data of the given type to a file.
 *
 * @param <T> The type of the data to write.
 * @see ResourceEncoder
 */
public interface FileEncoder<T> {
  /**
   * Writes the given data to the given file.
   *
   * @param data     The data to write.
   * @param file     The file to write the data to.
   * @param options  The options for this encoder.
   */
  boolean encode(T data, File file, Options options);
}
