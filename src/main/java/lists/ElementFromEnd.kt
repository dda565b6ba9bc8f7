package lists

/** The element [offset] places from the end (-1 is the last), or null when there is none. */
fun <T> List<T>.elementFromEnd(offset: Int): T? = getOrNull(size + offset)
