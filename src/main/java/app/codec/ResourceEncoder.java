package app.codec;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * Writes the data of a resource to a file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

  /**
   * Returns the strategy to use for encoding with the given options.
   *
   * @param options The options for this encoder.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
