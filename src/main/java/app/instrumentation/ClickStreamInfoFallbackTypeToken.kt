/*
 * Captures the ClickStreamInfo type for the converter's retry parse.
 */
package app.instrumentation

import app.analytics.ClickStreamInfo
import com.google.gson.reflect.TypeToken

class ClickStreamInfoFallbackTypeToken : TypeToken<ClickStreamInfo>()
