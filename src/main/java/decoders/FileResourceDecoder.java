package decoders;

import g3.d;
import g3.e_2;

import i3.j_2;

import java.io.File;
import java.io.IOException;

/**
 * Accepts every model and wraps it in a FileFetcher without decoding.
 */
public class FileResourceDecoder implements e_2 {

  @Override
  public boolean b(Object model, d options) throws IOException {
    File file = (File) model;
    return true;
  }

  /**
   * The model must be a File or the cast fails. Width, height and options are ignored.
   */
  @Override
  public j_2 a(Object model, int width, int height, d options)
      throws IOException {
    File file = (File) model;
    return new FileFetcher(file);
  }

}
