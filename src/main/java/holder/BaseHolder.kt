package holder

/** Base of the process-wide holders that keep one shared instance in their companion. */
open class BaseHolder
