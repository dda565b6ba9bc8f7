// Copy of a play-services-measurement flag read merged into CardMapperUtils by the shrinker: it calls
// library internals (m_2.s.zza().B()), so it cannot compile; nothing in the app calls it.
package app.dashboard.card

import app.analytics.MeasurementSession
import app.analytics.MeasurementSource
import app.analytics.Measurements
import com.google.android.gms.internal.measurement.m_2

/** CardMapperUtils' former supertype MeasurementSource and its override. */
internal abstract class CardMapperUtilsLibraryCopiesSupertypes : MeasurementSource {

    override fun getMeasurementValue(): Any {
        val session: MeasurementSession = Measurements.session
        return m_2.s.zza().B()
    }
}
