package appcontext

import android.content.Context
import com.alsabex.selfcare.AmApplication

/**
 * Gives code that runs outside any component (Koin modules, proxies, jobs) the application context.
 */
object AppContextHolder {
    val context: Context get() = AmApplication.getContext()
}
