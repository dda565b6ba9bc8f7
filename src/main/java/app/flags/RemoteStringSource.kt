package app.flags

/**
 * Resolves strings by key.
 */
fun interface RemoteStringSource {

  /** Get the value for a particular key */
  fun resolve(key: String): String
}
