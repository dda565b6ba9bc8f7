package app.instrumentation

import app.analytics.ClickStreamInfo
import gw.a_2

/**
 * Supplies the ClickStreamInfo type for read's second parse, after the first throws.
 */
class ClickStreamInfoFallbackTypeToken : a_2<ClickStreamInfo>()
