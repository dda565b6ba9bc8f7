package roamingcap

import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import io.reactivex.functions.Consumer

/**
 * Reports whether the roaming cap [cap] was accepted to the settings screen, as ToggleWithValue.
 */
class RoamingCapConsumer(
    private val viewModel: SettingsViewModel,
    private val cap: Float
) : Consumer<Boolean> {

    override fun accept(accepted: Boolean) {
        viewModel.eventSubject.onNext(SettingsViewModel.ViewEvent.ToggleWithValue(accepted, cap))
    }
}
