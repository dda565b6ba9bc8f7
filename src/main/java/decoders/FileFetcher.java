/*
 * Wraps a non-null File as a Glide Resource that returns that same object, reports a size of 1,
 * and frees nothing on recycle.
 */
package decoders;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileFetcher implements Resource {

  public final Object file;

  public FileFetcher(final File file) {
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override
  public Class getResourceClass() {
    return file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  public final int getSize() {
    return 1;
  }

}
