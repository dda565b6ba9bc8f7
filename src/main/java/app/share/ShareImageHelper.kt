package app.share

import android.content.Context

/** Shares a rendered template image; the image is saved with [context] before it is shared. */
class ShareImageHelper(@JvmField val context: Context)
