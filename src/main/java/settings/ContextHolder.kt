package settings

import android.content.Context

/** Holds the context whose content resolver settings lookups use. */
class ContextHolder(val context: Context)
