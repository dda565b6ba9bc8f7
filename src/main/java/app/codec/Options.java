package app.codec;

import com.bumptech.glide.load.Option;

/**
 * A set of option values keyed by {@link Option}, used as part of a cache key.
 */
public final class Options {
  /**
   * The value of each option, stored by the option it belongs to.
   */
  public final androidx.collection.ArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

  /**
   * Returns the value set for the given option, or its default value if none is set.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // The default is used only when values.f(option) is negative; otherwise the result of
    // getOrDefault is returned as is, which can be null.
    return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.getDefaultValue();
  }

  /**
   * Copies all values of the given options into these options.
   */
  @SuppressWarnings("unchecked")
  public void push(Options options) {
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash code both come only from values, so they agree.
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
