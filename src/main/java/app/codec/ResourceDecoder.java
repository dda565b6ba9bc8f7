package app.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Decodes resources from data.
 *
 * @param <T> The type of the data the resource is decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Both methods receive the same Options and may throw IOException while working on the source.
   */
  boolean handles(T source, Options options) throws IOException;

  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
