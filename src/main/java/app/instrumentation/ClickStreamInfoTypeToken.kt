package app.instrumentation

import app.analytics.ClickStreamInfo
import gw.a_2

/**
 * Supplies the ClickStreamInfo type for read's first, trimmed parse.
 */
class ClickStreamInfoTypeToken : a_2<ClickStreamInfo>()
