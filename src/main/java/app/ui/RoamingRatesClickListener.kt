package app.ui

import android.view.View
import app.roaming.RoamingRatesItem
import app.settings.SettingsAdapter

/**
 * Click on the settings list's roaming-rates row: opens the settings screen the item targets.
 * [kind] is the row's listener slot as the adapter passes it.
 */
class RoamingRatesClickListener(
    private val adapter: SettingsAdapter,
    private val item: RoamingRatesItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.viewModel.navigateToSettings(item.id1)
    }
}
