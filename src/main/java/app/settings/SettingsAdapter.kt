/*
 * Turns a list of SettingsItem subtypes into RecyclerView rows, with one layout and one holder per
 * kind of row. getItemViewType returns each item's id, and onCreateViewHolder maps that id to a
 * data-binding layout and an inner holder. onBindViewHolder then passes the item at the same
 * position to that holder's bind. Each holder casts the item to its own type, fills or shows views
 * from it, and attaches click listeners that receive the adapter and an integer. Two holders also
 * link their rows to the shared SettingsViewModel: they write a value into it and observe one of
 * its LiveData fields.
 */
package app.settings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.menu.SettingsEnum
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import app.roaming.SettingAboutItem as AboutItem
import app.roaming.AnalyticsItem
import app.roaming.SettingsItem
import app.roaming.BoostItem
import app.roaming.DebugItem
import app.roaming.SettingsHeaderItem as HeaderItem
import app.roaming.SettingMarketingItem as MarketingItem
import da.ParentalControlItem
import app.roaming.ResetItem
import app.roaming.SettingRoamingInfoToggleItem as RoamingDisplayItem
import app.roaming.SettingRoamingItem as RoamingInfoItem
import app.roaming.RoamingRatesItem
import app.roaming.SecurityItem
import adapters.BaseListAdapter
import app.listeners3.ButtonClickListener
import app.listeners3.DescriptionLinkClickListener
import app.listeners4.DispatchClickListener
import app.databinding.ParentalControlBinding
import app.databinding.SettingsHeaderBinding
import app.databinding.SubscriptionBaseBinding
import app.databinding.ToggleSettingsBaseBinding
import app.databinding.SwitchCompatBinding
import app.databinding.RoamingRatesBinding
import app.databinding.MarketingBinding
import app.databinding.SectionRowBaseBinding
import app.databinding.SecurityBinding
import app.databinding.AnalyticsBinding
import app.databinding.ResetBinding
import app.databinding.DebugBinding
import app.discover.carousel.ClickDispatcher
import app.dispatch2.FragmentDataObserver
import app.ui.RoamingRatesClickListener
import app.callbacks6.ActionClickListener
import app.callbacks6.ContentClickListener
import app.callbacks6.ItemClickListener
import app.ui.listeners2.ClickActionListener
import vf.BaseViewHolder
import app.observer.SwitchingLiveDataObserver
import app.ui.listener.DispatchClickListener as RoamingListClickListener

class SettingsAdapter(@JvmField val viewModel: SettingsViewModel) : BaseListAdapter<SettingsItem>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned id must match one of the SettingsEnum ordinals handled in onCreateViewHolder.
     * It must also select the holder whose bind accepts this item's class. Otherwise creation
     * throws IllegalStateException, or the cast in bind fails with ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.id
    }

    /**
     * Each branch inflates through DataBindingUtil with attachToRoot false, because RecyclerView
     * attaches the row itself. Any viewType not listed falls to the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // View types are the ordinals of SettingsEnum
        when (viewType) {
            SettingsEnum.HEADER_ITEM.ordinal -> {
                val binding: SettingsHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.layout_settings_header, parent, false)
                holder = HeaderViewHolder(binding)
            }
            SettingsEnum.ROAMING_INFO.ordinal -> {
                val binding: SubscriptionBaseBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_roaming_card, parent, false)
                holder = RoamingInfoViewHolder(binding)
            }
            SettingsEnum.ROAMING_DISPLAY.ordinal -> {
                val binding: ToggleSettingsBaseBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_roaming_info_toggle_card, parent, false)
                holder = RoamingDisplayViewHolder(binding)
            }
            SettingsEnum.ROAMING_RATES.ordinal -> {
                val binding: RoamingRatesBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_roaming_rates_card, parent, false)
                holder = RoamingRatesViewHolder(binding)
            }
            SettingsEnum.MARKETING.ordinal -> {
                val binding: MarketingBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_marketing_card, parent, false)
                holder = MarketingViewHolder(binding)
            }
            SettingsEnum.ABOUT_INFO.ordinal -> {
                val binding: SectionRowBaseBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_about_card, parent, false)
                holder = AboutViewHolder(binding)
            }
            SettingsEnum.PARENTAL_CONTROL_ITEM.ordinal -> {
                val binding: ParentalControlBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_parental_control_card, parent, false)
                holder = ParentalControlViewHolder(binding)
            }
            SettingsEnum.SECURITY_ITEM.ordinal -> {
                val binding: SecurityBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_security_card, parent, false)
                holder = SecurityViewHolder(binding)
            }
            SettingsEnum.ANALYTICS_ITEM.ordinal -> {
                val binding: AnalyticsBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_analytics_card, parent, false)
                holder = AnalyticsViewHolder(binding)
            }
            SettingsEnum.BOOST_ITEM.ordinal -> {
                val binding: SwitchCompatBinding = DataBindingUtil.inflate(inflater, R.layout.intl_settings_boost_card, parent, false)
                holder = BoostViewHolder(binding)
            }
            SettingsEnum.RESET_ITEM.ordinal -> {
                val binding: ResetBinding = DataBindingUtil.inflate(inflater, R.layout.intl_reset_settings_card, parent, false)
                holder = ResetViewHolder(binding)
            }
            SettingsEnum.DEBUG_ITEM.ordinal -> {
                val binding: DebugBinding = DataBindingUtil.inflate(inflater, R.layout.intl_debug_settings_card, parent, false)
                holder = DebugViewHolder(binding)
            }
            else -> throw IllegalStateException("")
        }

        return holder
    }

    /**
     * Every holder built in onCreateViewHolder extends BaseViewHolder<Any>, so this unchecked cast
     * holds. The item and position are passed through unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(items[position],position)
    }

    inner class HeaderViewHolder(binding: SettingsHeaderBinding) : BaseViewHolder<Any>(binding) {

        /**
         * header is read without a null check, so the title always takes its value.
         */
        override fun bind(item: Any, position: Int) {
            val headerItem = item as HeaderItem
            headerItem.header.let {
                (binding as SettingsHeaderBinding).title.text = it
            }
        }
    }

    inner class RoamingInfoViewHolder(binding: SubscriptionBaseBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val roamingInfoItem = item as RoamingInfoItem
            // Each nullable field overwrites its view only when present. A null title, subtitle or
            // processing text leaves whatever text the recycled view already shows.
            with(binding as SubscriptionBaseBinding) {
                roamingInfoItem.title?.let {
                    title.text = it
                }
                roamingInfoItem.subtitle?.let {
                    subtitle.text = it
                }
                roamingInfoItem.processingText?.let {
                    price.text = it
                }
                roamingInfoItem.text.let {
                    description.text = it
                }
                container.setOnClickListener(ButtonClickListener(this@SettingsAdapter,roamingInfoItem, 4))
                // The toggle row is only shown for "toggle" items, the list row only for "list" items
                container.visibility = if (roamingInfoItem.type?.equals("toggle",true) == true) View.VISIBLE else View.GONE
                // The toggle is only set when isRoaming is non-null.
                roamingInfoItem.isRoaming?.let {
                    toggle.isChecked = it
                }
                contentLayout.setOnClickListener(RoamingListClickListener(this@SettingsAdapter,roamingInfoItem, 6))
                // The type check ignores case, so "LIST" also shows contentLayout. A null type, or
                // any value other than "toggle" or "list", hides both contentLayout and container.
                contentLayout.visibility = if (roamingInfoItem.type?.equals("list",true) == true) View.VISIBLE else View.GONE
                // The description is hidden when text is null, whatever the type.
                description.visibility = if (roamingInfoItem.text != null) View.VISIBLE else View.GONE
            }
        }
    }

    inner class RoamingDisplayViewHolder(binding: ToggleSettingsBaseBinding) : BaseViewHolder<Any>(binding) {
        /**
         * One observer is created per holder and reused across binds, so the removeObserver call
         * in bind can find it.
         */
        private val toggleObserver = FragmentDataObserver(this, 5)
        override fun bind(item: Any, position: Int) {
            val roamingInfoItem = item as RoamingDisplayItem
            // Each bind pushes this item's dashboard flag into the view model before the observer
            // is attached.
            viewModel.setRoamingEnabled(roamingInfoItem.roamingEnabledOnDashboard)
            with(binding as ToggleSettingsBaseBinding) {
                container.setOnClickListener(com.alsabex.selfcare.discover.movies.MovieFragmentClickListener(this@SettingsAdapter, 9))
            }
            // Removing first keeps a single registration when the holder is rebound and
            // re-attaches it to the current context's lifecycle. Observing the same observer under
            // a different owner would otherwise make LiveData throw IllegalArgumentException. The
            // context cast throws ClassCastException if the RecyclerView's context is not a
            // LifecycleOwner.
            viewModel.toggleState.removeObserver(toggleObserver)
            viewModel.toggleState.observe(binding.root.context as LifecycleOwner, toggleObserver)
        }
    }

    inner class RoamingRatesViewHolder(binding: RoamingRatesBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            // Only the click listener depends on the item; nothing in the layout is filled from
            // it.
            var roamiRatesItem = item as RoamingRatesItem
            (binding as RoamingRatesBinding).container.setOnClickListener(RoamingRatesClickListener(this@SettingsAdapter,roamiRatesItem, 4))
        }
    }

    inner class MarketingViewHolder(binding: MarketingBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            // As with the about, security and debug rows, the container listener receives the
            // adapter, the item and an integer.
            var marketingItem = item as MarketingItem
            (binding as MarketingBinding).container.setOnClickListener(ContentClickListener(this@SettingsAdapter,
                marketingItem, 4))
        }
    }

    inner class AboutViewHolder(binding: SectionRowBaseBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            var aboutItem = item as AboutItem
            (binding as SectionRowBaseBinding).container.setOnClickListener(ItemClickListener(this@SettingsAdapter,aboutItem, 7))
        }

    }


    inner class ParentalControlViewHolder(binding: ParentalControlBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val parentalControlItem = item as ParentalControlItem
            (binding as ParentalControlBinding).apply {
                parentalControlItem.title?.let {
                    title.text = it
                }
                // actionText and container carry separate listeners built with different integers.
                actionText.setOnClickListener(ClickDispatcher(this@SettingsAdapter,parentalControlItem, 8))
                parentalControlItem.actionText?.let {
                    actionText.text = it
                }
                // Color.parseColor accepts forms such as "#RRGGBB". It throws
                // IllegalArgumentException for a string it cannot parse, which aborts the bind.
                parentalControlItem.actionColor?.let {
                    actionText.setTextColor(Color.parseColor(it))
                }

                container.setOnClickListener(ClickActionListener(this@SettingsAdapter,parentalControlItem, 10))
                // checked is assigned without a null check, so the toggle is reset from the item
                // on every bind.
                toggle.isChecked = parentalControlItem.checked
            }
        }
    }

    inner class SecurityViewHolder(binding: SecurityBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val securityItem = item as SecurityItem
            (binding as SecurityBinding).container.setOnClickListener(DispatchClickListener(this@SettingsAdapter,securityItem, 2))
        }
    }

    inner class AnalyticsViewHolder(binding: AnalyticsBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            // The listener is detached before isChecked is set, so restoring the stored state does
            // not fire it as if the user had flipped the switch. It is attached again afterward,
            // so later user changes do reach it.
            val analyticsItem = item as AnalyticsItem
            (binding as AnalyticsBinding).toggle.setOnCheckedChangeListener(null)
            (binding as AnalyticsBinding).toggle.isChecked = analyticsItem.enabled
            (binding as AnalyticsBinding).toggle.setOnCheckedChangeListener(SettingsViewModelToggleListener(this@SettingsAdapter))
        }
    }

    inner class BoostViewHolder(binding: SwitchCompatBinding) : BaseViewHolder<Any>(binding) {
        /**
         * Like toggleObserver, this is created once per holder so the removeObserver call in bind
         * can match it.
         */
        private val loadingObserver = SwitchingLiveDataObserver(this, 8)
        override fun bind(item: Any, position: Int) {
            var boostItem = item as BoostItem
            // postValue schedules the value on the main thread rather than setting it now, so
            // observers see the new value only after bind returns.
            viewModel.loadingState.postValue(boostItem.enabled)
            (binding as SwitchCompatBinding).container.setOnClickListener(DescriptionLinkClickListener(this@SettingsAdapter, 12))
            // This uses the same remove-then-observe order as RoamingDisplayViewHolder, for the
            // same reasons, including the need for the context to be a LifecycleOwner.
            viewModel.loadingState.removeObserver(loadingObserver)
            viewModel.loadingState.observe(binding.root.context as LifecycleOwner, loadingObserver)
        }
    }

    /**
     * Reset rows bind a single container listener built from the adapter and an integer.
     */
    inner class ResetViewHolder(binding: ResetBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            val resetItem = item as ResetItem
            (binding as ResetBinding).container.setOnClickListener(com.alsabex.selfcare.discover.movies.FragmentActionClickListener(this@SettingsAdapter, 11))
        }
    }

    inner class DebugViewHolder(binding: DebugBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(item: Any, position: Int) {
            var debugItem = item as DebugItem
            (binding as DebugBinding).container.setOnClickListener(ActionClickListener(this@SettingsAdapter,debugItem, 7))
        }

    }

    /**
     * Constants in a companion object compile to static fields of SettingsAdapter, so Java code
     * reads them as SettingsAdapter.VIEW_TYPE and so on.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        /** Class-init marker Java dispatchers read for the settings rows (inner holders cannot hold constants). */
        const val VIEW_TYPE = 0
        const val DEFAULT_TYPE = 0
    }
}
