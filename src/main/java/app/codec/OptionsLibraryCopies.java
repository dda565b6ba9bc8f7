package app.codec;

import java.security.MessageDigest;

// Copies of Glide internals merged into Options by the shrinker; they use private Glide Option
// members, so they cannot compile; nothing in the app calls them.
final class OptionsLibraryCopies {
  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Entries are fed in index order, and the resulting digest depends on that order.
    for (int i = 0; i < values.size(); i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);

      Option.CacheKeyUpdater cacheKeyUpdater = option.cacheKeyUpdater;
      // Key bytes are encoded once in CHARSET and kept on the option for later digests.
      if (option.keyBytes == null) {
        option.keyBytes = option.keyString.getBytes(CacheKey.CHARSET);
      }
      cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
    }
  }
}
