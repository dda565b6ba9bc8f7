package log.rolling

import java.util.logging.Logger

/**
 * Logger's (name, resourceBundleName) constructor is protected,
 * so this subclass exposes one that takes only a name.
 */
class NamedLogger(name: String) : Logger(name, null)
