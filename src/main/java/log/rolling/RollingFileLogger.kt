/*
 * Acts as a Timber tree that writes log calls to the logger built by RollingFileBuilder. A call is
 * kept if it is warn level or above, or if its tag starts with "Watchman-". Each kept call becomes
 * a JSON entry from LogEntryBuilder, and a given throwable adds a second entry.
 */
package log.rolling

import android.util.Log
import logging2.LogEntryBuilder
import timber.log.Timber
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.Logger

class RollingFileLogger constructor(
		priority: Int,
		private val logger: Logger,
		h: FileHandler,
		private val filePath: String,
		private val fileLimit: Int
) : Timber.Tree() {

	override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
		val level = when (priority) {
			Log.VERBOSE -> Level.FINEST
			Log.ERROR -> Level.SEVERE
			// network log entries
			15 -> Level.INFO
			else -> Level.FINEST
		}
		// Log.WARN is 5, so the network priority 15 always passes this check.
		if (priority < Log.WARN && tag?.startsWith("Watchman-") != true) {
			return
		}
		if (priority == 15) {
			val logEntry = LogEntryBuilder.buildLogEntry(priority)
			// The message must parse as JSON holding an object, because asJsonObject is read from
			// the result.
			logEntry.add("network", LogEntryBuilder.gson.parse(message).asJsonObject)
			logger.log(level, logEntry.toString() + "\n")
		} else {
			// A null or blank tag is stored under the key "Unknown".
			val t = if (tag?.isNotBlank() == true) tag else "Unknown"
			val logEntry = LogEntryBuilder.buildLogEntry(priority)
			logEntry.addProperty(t!!, message)
			logger.log(level, logEntry.toString() + "\n")
		}
		if (throwable != null) {
			val logEntry = LogEntryBuilder.buildLogEntry(priority)
			throwable.printStackTrace()
			logEntry.addProperty("exception", throwable.toString())
			logger.log(level, logEntry.toString() + "\n")
		}
	}
}
