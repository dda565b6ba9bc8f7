// Copies of Google measurement internals merged into XorByteCodec by the shrinker (its InstanceIdSource /
// AnalyticsListener side); they use unshipped library members, so they cannot compile. Nothing in the app calls them.
package app.analytics.codec

import com.google.android.gms.internal.measurement.m_2
import identity.InstanceIdSource
import tracking.AnalyticsListener
import tracking.LoggerHandle
import tracking.LoggerRegistry

internal abstract class XorByteCodecLibraryCopies : InstanceIdSource, AnalyticsListener {

    override val instanceId: Any
        get() {
            val handle: LoggerHandle = LoggerRegistry.handle
            return m_2.s.zza().A().toInt()
        }
}
