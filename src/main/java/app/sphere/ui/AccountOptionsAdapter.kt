/*
 * Shows account options in a RecyclerView, choosing a layout and view holder for each item from
 * its type's enum ordinal. getItemViewType returns the ordinal, onCreateViewHolder maps it back to
 * a layout, and onBindViewHolder passes each item and the click callback to its holder.
 * setBiometricEnabled changes the biometric switch item in place and redraws only that row.
 */
package app.sphere.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options.AccountOption
import accountitems.AccountConstants as ActionsOption
import accountitems.OptionItem as BasicOption
import accountitems.CardHeader as CardOption
import accountitems.HeaderItem as SectionOption
import accountitems.BiometricItem as SwitchedOption
import account.SphereAccountRepository

class AccountOptionsAdapter(
    val spherePreferences: SphereAccountRepository,
    private val onOptionClick: (AccountOption.Option, Bundle, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this list calls no notify method, so the caller must refresh the adapter itself.
     */
    var options: List<AccountOption> = emptyList()

    fun setBiometricEnabled(enabled: Boolean) {
        // Takes the first switched item whose option is BIOMETRIC_ENABLED. If there is none, the
        // method returns without changing anything.
        val switchOption = options.firstOrNull {
            it is SwitchedOption && it.option == AccountOption.Option.BIOMETRIC_ENABLED
        } as SwitchedOption? ?: return
        switchOption.checked = enabled
        // The item was found in options, so indexOf gives its row and only that row is rebound.
        notifyItemChanged(options.indexOf(switchOption))
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Every holder built in onCreateViewHolder must implement AccountOption.Holder, or this cast
     * throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AccountOption.Holder).bind(options[position], onOptionClick)
    }

    override fun getItemViewType(position: Int): Int {
        return options[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ordinal from getItemViewType picks the layout. For example, a SECTION item reports
        // SECTION.ordinal and gets the section layout. Any value without a branch throws.
        return when (viewType) {
            AccountOption.Type.CARD.ordinal -> CardOption.ViewHolder(inflater.inflate(R.layout.item_sphere_mngacct_card, parent, false))
            AccountOption.Type.ACTIONS.ordinal -> ActionsOption.ViewHolder(inflater.inflate(R.layout.item_sphere_mngacct_actions, parent, false))
            AccountOption.Type.BASIC.ordinal -> BasicOption.ViewHolder(inflater.inflate(R.layout.item_sphere_mngacct_simple, parent, false))
            AccountOption.Type.SECTION.ordinal -> SectionOption.ViewHolder(inflater.inflate(R.layout.item_sphere_mngacct_section, parent, false))
            AccountOption.Type.SWITCHED.ordinal -> SwitchedOption.ViewHolder(inflater.inflate(R.layout.item_sphere_mngacct_switched, parent, false))
            else -> throw RuntimeException("Invalid viewType passed, have you used the enum?")
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
