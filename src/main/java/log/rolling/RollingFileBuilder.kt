/*
 * Builds a RollingFileLogger that writes to rotating files through java.util.logging. build joins
 * dir and filename into one path and creates a NamedLogger at Level.ALL. It then attaches a
 * FileHandler with the size and file-count limits and a LogFormatter, and cuts the logger off from
 * parent handlers. dir must be set before build is called, or it throws NullPointerException.
 */
package log.rolling

import logging2.LogFormatter
import java.io.IOException
import java.util.logging.FileHandler
import java.util.logging.Level

data class RollingFileBuilder @JvmOverloads constructor(
		var filename: String = "ccl%g.log",
		var dir: String? = null,
		var priority: Int = 0,
		var sizeLimit: Int = 500_000,
		var fileLimit: Int = 3,
		var appendToFile: Boolean = true
) {

	@Throws(NullPointerException::class, IOException::class)
	fun build(): RollingFileLogger {
		val dir = this.dir ?: throw NullPointerException("Dir cannot be null")
		val path = joinPath(dir, filename)
		val logger = NamedLogger("RollingFileBuilder").apply {
			level = Level.ALL
		}
		val handler = if (logger.handlers.isEmpty()) {
			// FileHandler replaces %g with the generation number. With the defaults, files rotate
			// as ccl0.log, ccl1.log and ccl2.log once the current one reaches about 500,000 bytes.
			FileHandler(path, sizeLimit, fileLimit, appendToFile).apply {
				formatter = LogFormatter()
				logger.addHandler(this)
			}
		} else {
			logger.handlers[0] as FileHandler
		}
		// Without this, records would also go to the root logger's handlers, such as the console.
		logger.useParentHandlers = false
		return RollingFileLogger(priority, logger, handler, path, fileLimit)
	}

	/**
	 * Trims each part, skips blank parts after the first, and joins the parts with one slash. For
	 * example, ("/data/logs/", "/ccl%g.log") gives "/data/logs/ccl%g.log", and ("/data", "x.log")
	 * gives "/data/x.log".
	 */
	private fun joinPath(vararg paths: String): String {
		val result = StringBuilder()
		var appendingToBase = false
		for (path in paths) {
			val trimmed = path.trim { it <= ' ' }
			if (result.isEmpty()) {
				result.append(trimmed)
			} else {
				if (trimmed.isEmpty()) continue
				if (appendingToBase) {
					if (trimmed.startsWith("/")) {
						if (trimmed.length > 1) {
							result.append(trimmed.substring(1))
						}
					} else {
						result.append(trimmed)
					}
				} else {
					if (trimmed.startsWith("/")) {
						result.append(trimmed)
					} else {
						result.append("/").append(trimmed)
					}
				}
			}
			// Records whether the part just added ends in a slash; blank parts reach continue
			// first, so they leave this unchanged.
			appendingToBase = trimmed.endsWith("/")
		}

		return result.toString()
	}

	override fun toString(): String {
		return "Builder(filename=$filename, dir=$dir, priority=$priority, sizeLimit=$sizeLimit, fileLimit=$fileLimit, appendToFile=$appendToFile)"
	}

}
