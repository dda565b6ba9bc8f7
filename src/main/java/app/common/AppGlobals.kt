package app.common

import android.content.Context
import com.alsabex.selfcare.AmApplication

/** Gives code without a context of its own the application context. */
class AppGlobals(val context: Context) {
    object Holder {
        val instance: AppGlobals
            get() = AppGlobals(AmApplication.getInstance())
    }
}
