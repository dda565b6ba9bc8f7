package app.cache

import logging.AppLog
import java.io.File

/**
 * Represents the directory where cache files will be written.
 *
 * @property directory The [File] to use as a cache directory.
 * @constructor Creates the associated directory if it does not already exist.
 */
internal class CacheDirectory(val directory: File) {
    /**
     * A false result from mkdirs is not checked, so an existing directory and a failed creation
     * both pass silently with no log.
     */
    init {
        // mkdirs method returns true, if the directory was created successfully otherwise false.
        if (directory.mkdirs()) AppLog.d("initializing cache dir: ${directory.path}")
    }
}
