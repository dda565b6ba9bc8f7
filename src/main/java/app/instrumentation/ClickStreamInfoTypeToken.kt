/*
 * Captures the ClickStreamInfo type for the converter's first parse attempt.
 */
package app.instrumentation

import app.analytics.ClickStreamInfo
import com.google.gson.reflect.TypeToken

class ClickStreamInfoTypeToken : TypeToken<ClickStreamInfo>()
