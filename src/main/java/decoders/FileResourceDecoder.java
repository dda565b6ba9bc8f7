/*
 * A Glide decoder that accepts every model and wraps it in a FileFetcher; a model that is not a
 * File throws ClassCastException in both methods.
 */
package decoders;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public class FileResourceDecoder implements ResourceDecoder {

  @Override
  public boolean handles(Object model, Options options) throws IOException {
    File file = (File) model;
    return true;
  }

  @Override
  public Resource decode(Object model, int width, int height, Options options)
      throws IOException {
    File file = (File) model;
    return new FileFetcher(file);
  }

}
