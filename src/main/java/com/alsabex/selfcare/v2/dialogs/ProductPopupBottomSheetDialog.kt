/*
 * Shows a DiscountAddon in a bottom sheet where the user confirms a purchase or unsubscribe.
 * bindContent fills the fixed parts once, inflates a horizontal bundle list when the addon has
 * bundles, and then calls showAddonDetails. Tapping a bundle reruns showAddonDetails, which swaps
 * the name, consent rows and confirm-button handler to that bundle's addon. binding is lateinit,
 * so bindContent must run before the other methods. Shared state is consentBinding, inflated on
 * first need, and consentCount, which gates the confirm button; click handlers receive the dialog
 * itself.
 */
package com.alsabex.selfcare.v2.dialogs

import app.analytics.actions.ActionTracker
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import veldavex.BundleAdapter
import bottomsheet.BaseBottomSheetDialog
import app.callbacks6.ActionClickListener
import com.alsabex.api.model.shop.DiscountAddon
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import consent.ConsentCheckedListener
import databinding.ProductConsentBinding
import databinding.ProductPopupBinding
import click.handlers.ClickHandler
import app.listeners3.DescriptionLinkClickListener
import app.listeners3.MultiClickListener
import app.insurance.data.UserPreferences
import app.session.UserSession
import app.shop.PurchaseViewModel as ApiViewModel
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * viewModel, loginPreference and userPreferences are exposed as public fields and are not read
 * inside this class.
 */
class ProductPopupBottomSheetDialog internal constructor(
    context: Context,
    private val analyticsTracker: ActionTracker?,
    private val addon: DiscountAddon,
    @JvmField val viewModel: ApiViewModel,
    private val shopVM: EntertainerViewModel,
    @JvmField val loginPreference: UserSession,
    @JvmField val userPreferences: UserPreferences
) : BaseBottomSheetDialog(context) {
    /**
     * Number of consents still standing between the user and the confirm button. showAddonDetails
     * sets it to the current addon's consent count, or 0 when it has none.
     */
    var consentCount = 0

    /** Performs the actions the sheet's links carry (the learn-more button). */
    @JvmField val navigator: ActionTracker? = analyticsTracker
    /** The same tracker, as the consent-link click handler names it. */
    @JvmField val dialogHost: ActionTracker? = analyticsTracker
    /**
     * Assigned in bindContent. Calling showAddonDetails or updateConfirmButton before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProductPopupBinding


    /**
     * Stays null until an addon with purchaseConsents is shown. It is then kept and reused for
     * later addons, because the stub can be inflated only once.
     */
    private var consentBinding: ProductConsentBinding? = null

    /**
     * Also starts popup tracking for the addon before any views are filled.
     */
    override fun bindContent(binding: ProductPopupBinding) {
        this.binding = binding
        ClevertapUtils.trackPopup(addon)
        binding.titleView.text = addon.title
        val desc = addon.description
        // Shown only for a non-null, non-empty description, and nothing here hides it again.
        if (desc.isNullOrEmpty().not()) {
            binding.descriptionView.isVisible = true
            binding.descriptionView.text = addon.description
        }
        binding.subtitleView.text = addon.subtitle
        binding.learnMoreView.apply {
            // The link appears only when the addon has a learnMoreButton, using its title or the
            // default string.
            addon.learnMoreButton?.let {
                text = it.title ?: resources.getString(R.string.learn_more)
                setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                setOnClickListener(
                    ClickHandler(
                        this@ProductPopupBottomSheetDialog,
                        it,
                        1
                    )
                )
                isVisible = true
            }
        }
        binding.confirmButton.apply {
            // Exact, case-sensitive match: only the action "unsubscribe" gets the red selector,
            // and every other value gets blue.
            if (addon.action == "unsubscribe") {
                buttonView.setBackgroundTintList(context.resources.getColorStateList(R.color.selector_btn_bg_red))
            } else {
                buttonView.setBackgroundTintList(context.resources.getColorStateList(R.color.selector_btn_bg_blue))
            }
        }
        // The bundle stub is inflated here, once per bindContent call, and only when bundles is
        // non-null.
        addon.bundles?.let { bundles ->
            binding.bundleTitleView.text = addon.name
            binding.bundleTitleView.isVisible = true
            binding.bundleStub.inflate().let { view ->
                // The inflated bundle layout must contain all of its views
                val recycler = ViewLookup.findChildViewById<RecyclerView>(view, R.id.recycler)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler))
                // These lookups only check that the views exist, failing with a
                // NullPointerException; the title and divider are not used further.
                ViewLookup.findChildViewById<TextView>(view, R.id.tv_bundle_title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_bundle_title))
                ViewLookup.findChildViewById<View>(view, R.id.v_divider)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_divider))
                (view as ConstraintLayout).isVisible = true
                with(recycler) {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    isNestedScrollingEnabled = false
                    adapter = BundleAdapter({ addon ->
                        if (addon == null) {
                            showAddonDetails(this@ProductPopupBottomSheetDialog.addon)
                        } else {
                            showAddonDetails(addon)
                        }
                    }, bundles)

                }
            }
        }
        // Runs after the bundle list is set up, so the top-level addon is the one shown first.
        showAddonDetails(addon)

        addon.details?.let { desc ->
            if (desc.isNotEmpty()) {
                binding.detailView.isVisible = true
                binding.detailView.text = addon.details
            }
        }
        // Details are shown only when non-null and non-empty, so an empty string leaves the view
        // as the layout set it.
        binding.closeButton.setOnClickListener(
            DescriptionLinkClickListener(
                this,
                7
            )
        )
    }

    /**
     * Enabled only while consentCount is 0. For example, an addon with two consents leaves the
     * button disabled right after showAddonDetails.
     */
    fun updateConfirmButton() {
        binding.confirmButton.isEnabled = consentCount == 0
    }

    /**
     * Reruns for every bundle switch, so each step resets what the previous addon set: consent
     * rows, count, button text and click handler.
     */
    fun showAddonDetails(addon: DiscountAddon) {
        binding.descriptionContainer.isVisible =
            addon.name.isNullOrEmpty().not()
        binding.addonNameView.text = addon.displayName ?: addon.name

        with(binding.confirmButton) {
            addon.purchaseConsents?.let { consents ->
                if (consentBinding == null) {
                    val view = binding.consentStub.inflate()
                    val barrier = ViewLookup.findChildViewById<Barrier>(view, R.id.bar1)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bar1))
                    val firstCheckBox = ViewLookup.findChildViewById<CheckBox>(view, R.id.cb1)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cb1))
                    val secondCheckBox = ViewLookup.findChildViewById<CheckBox>(view, R.id.cb2)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cb2))
                    val firstLabel = ViewLookup.findChildViewById<TextView>(view, R.id.tv1)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv1))
                    val secondLabel = ViewLookup.findChildViewById<TextView>(view, R.id.tv2)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv2))
                    consentBinding = ProductConsentBinding(
                        view as ConstraintLayout,
                        barrier,
                        firstCheckBox,
                        secondCheckBox,
                        firstLabel,
                        secondLabel
                    )
                }
                // Setting the count and refreshing the button before the rows are wired means the
                // button is already disabled when the boxes become visible.
                consentCount = consents.size
                updateConfirmButton()
                // Each consent uses a check box followed by its label
                consents.forEachIndexed { index, action ->
                    consentBinding?.root?.apply {
                        // The listener is attached before isChecked is cleared, so a box left
                        // checked by an earlier addon reports the uncheck to the new listener.
                        with(getChildAt(index * 2) as CheckBox) {
                            setOnCheckedChangeListener(
                                ConsentCheckedListener(
                                    this@ProductPopupBottomSheetDialog
                                )
                            )
                            isChecked = false
                            isVisible = true
                        }
                        with(getChildAt(index * 2 + 1) as TextView) {
                            // A consent with a link gets a click listener and a title underlined
                            // end to end. Without a link, the plain title is used.
                            text = action.link?.let {
                                setOnClickListener(
                                    ActionClickListener(
                                        this@ProductPopupBottomSheetDialog,
                                        action,
                                        4
                                    )
                                )
                                SpannableStringBuilder(action.title).apply {
                                    setSpan(
                                        UnderlineSpan(),
                                        0,
                                        action.title.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } ?: action.title
                            isVisible = true
                        }
                        isVisible = true
                    }
                }
            } ?: apply {
                // With no consents, the whole consent block is hidden and the button is enabled.
                consentBinding?.root?.isVisible = false
                consentCount = 0
                updateConfirmButton()
            }

            // When purchaseButton is null, the button text is left as it was.
            addon.purchaseButton?.let { buttonInfo ->
                text = buttonInfo.title
            }

            // A new listener bound to the addon now shown replaces the previous one.
            setOnClickListener(MultiClickListener(this, addon, this@ProductPopupBottomSheetDialog, 3))
        }
        // Hide the consent rows this addon doesn't use, starting from the last one
        consentBinding?.root?.apply {
            // Row count excludes one non-row child. With childCount 5 there are 2 rows; if
            // consentCount is 1, hidden is 1 and x = 0 hides children 3 and 2, the second label
            // and check box. A consentCount at or above the row count gives an empty range.
            val number = (childCount - 1) / 2
            (number - consentCount).let { hidden ->
                if (hidden != 0) {
                    for (x in 0 until (hidden)) {
                        getChildAt(childCount - x * 2 - 2).isVisible = false
                        getChildAt(childCount - x * 2 - 3).isVisible = false
                    }
                }
            }
        }
    }

    /** The shop view model that orders products subscribed from the sheet. */
    @JvmField
    val shopViewModel: EntertainerViewModel = shopVM

    /** Numbers each product category (1 to 6, in declaration order) for the confirm click's switch. */
    object CategorySwitchMap {
        /**
         * Sized to the number of ProductCategory values, and entry i holds i + 1, so the first
         * ordinal maps to 1.
         */
        @JvmField
        val `$SwitchMap$com$circles$api$model$shop$ProductCategory` =
            IntArray(com.alsabex.api.model.shop.ProductCategory.values().size) { it + 1 }
    }
}
