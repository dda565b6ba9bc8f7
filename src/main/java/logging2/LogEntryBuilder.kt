/*
 * Builds the base JSON object of a log entry: the current time as Date.toString text, the calling
 * thread's name, and a short level label looked up from the numeric level.
 */
package logging2

import android.util.SparseArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date

object LogEntryBuilder {
    private val levelNames = SparseArray<String>().apply {
        append(15, "N: ");
        append(2, "V");
        append(3, "D");
        append(4, "I");
        append(5, "W");
        append(6, "E");
        append(7, "WTF");
    }
    val gson = JsonParser();

    fun buildLogEntry(level: Int): JsonObject {
        // A level with no entry, such as 1 or 8, is labelled "U".
        val levelName = levelNames.get(level) ?: "U"

        val obj = JsonObject()
        obj.addProperty("timestamp", Date().toString())
        obj.addProperty("thread", Thread.currentThread().name)
        obj.addProperty("level", levelName)
        return obj;
    }
}
