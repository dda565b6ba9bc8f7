package mappers

import android.os.Bundle
import app.roaming.RoamingInfo
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import io.reactivex.functions.Function

/**
 * Mappers from loaded roaming info to settings view events.
 */
object RoamingInfoMappers {

    /** Opens the roaming update screen (3017) on [RoamingInfo] under "roaming_data". */
    @JvmField
    val ROAMING_INFO: Function<RoamingInfo, SettingsViewModel.ViewEvent> = Function { info ->
        SettingsViewModel.ViewEvent.Launch(3017, Bundle().apply { putParcelable("roaming_data", info) })
    }
}
