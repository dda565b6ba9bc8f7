/*
 * Converts ClickStreamInfo to and from UTF-8 JSON bytes for a ClickStreamQueue, using Gson through
 * the New Relic wrapper.
 */
package app.instrumentation

import app.analytics.ClickStreamInfo
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.OutputStream
import logging.AppLog

@Instrumented
class ClickStreamInfoConverter : ClickStreamQueue.Converter {
    /**
     * Parses the trimmed text first. On any exception it logs the raw text and retries untrimmed
     * with the fallback token, and an exception from that retry propagates.
     */
    override fun read(source: ByteArray): Any? = try {
        GsonInstrumentation.fromJson<ClickStreamInfo>(
            Gson(),
            String(source, Charsets.UTF_8).trim(), ClickStreamInfoTypeToken().type
        )
    } catch (e: Exception) {
        AppLog.d("MA-577:ClickStreamInfoConverter:${String(source, Charsets.UTF_8)}")
        GsonInstrumentation.fromJson<ClickStreamInfo>(
            Gson(),
            String(source, Charsets.UTF_8), ClickStreamInfoFallbackTypeToken().type
        )
    }

    override fun write(value: Any?, sink: OutputStream) {
        // toByteArray encodes as UTF-8, which matches read. A value that is not a ClickStreamInfo
        // throws ClassCastException.
        val bytes = GsonInstrumentation.toJson(Gson(), value as ClickStreamInfo).toByteArray()
        sink.write(bytes)
    }

}
