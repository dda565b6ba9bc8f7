package app.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Keys compare by value and write identifying bytes into a digest.
 */
public interface CacheKey {
  /**
   * The charset cache keys are written in.
   */
   Charset CHARSET = Charset.forName("UTF-8");

  // Implementations provide their own equality and hash code.
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();

   void updateDigest(MessageDigest messageDigest);
}
