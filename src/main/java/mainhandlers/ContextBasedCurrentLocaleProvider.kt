package mainhandlers

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The locale the app's resources are shown in, read from [context]'s configuration. */
class ContextBasedCurrentLocaleProvider(private val context: Context) {
    fun getCurrentLocale(): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
}
