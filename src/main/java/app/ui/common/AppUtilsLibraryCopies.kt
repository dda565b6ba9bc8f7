// Copies of play-services-measurement internals (a flag supplier) merged into AppUtils by the shrinker;
// they call private/internal library members, so they cannot compile; nothing in the app calls them.
package app.ui.common

import flags.ConfigValueSupplier
import flags.FlagConfigHolder

/** AppUtils' former supertype ConfigValueSupplier and its override. */
internal abstract class AppUtilsLibraryCopies : ConfigValueSupplier {
    override fun getConfigValue(): Any {
        val flagConfig = FlagConfigHolder.instance
        return com.google.android.gms.internal.measurement.m_2.s.zza().g()
    }
}
