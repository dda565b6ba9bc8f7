/*
 * Shows a bottom sheet for a list of product variants. The first variant fills the text and button
 * views, and an optional date row shows a seven-day range starting from the chosen day. A variant
 * selector appears only when there is more than one variant, and picks from it arrive through a
 * shared selection bus subscription held in disposables, which dismiss disposes. selectedDate
 * starts as the current moment in the Asia/Singapore zone, and bindDate replaces it with whatever
 * calendar it is given. With an empty list nothing is bound and no listeners are set.
 */
package app.datepicker

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import app.analytics.vas.VasAnalytics
import app.callbacks6.ScreenClickListener
import app.databinding.BottomSheetTelcoShopBinding
import app.instrumentation.Instrumentation
import app.listeners3.ClickHandler
import app.mapper.ResultConsumer2
import app.tracking.ShopEventTracker
import app.util2.DashboardUtils
import com.alsabex.api.model.shop.ProductVariantsItem
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.ProductUnitCounterView
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import garvomex.GarvoMexClickListener
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import rx.DisposableUtils

class ShopRoamingDialog(context: Context, val viewModel: TelcoShopViewModel, list: List<ProductVariantsItem>,@JvmField val shopInstrumentation: VasAnalytics) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Only assigned when the list is non-empty; reading it for an empty list throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedVariant: ProductVariantsItem
    @JvmField var selectedDate = createSingaporeCalendar()
    /**
     * Holds the selection bus subscription; it is disposed in dismiss.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    val binding: BottomSheetTelcoShopBinding
    val eventTracker = ShopEventTracker()
    init {
        binding = BottomSheetTelcoShopBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        if (list.isNotEmpty()) {
            selectedVariant = list.first()
            bindItem(selectedVariant)
            // The date row is bound only for variants that have a change-date button; otherwise
            // selectTimeLayout keeps the visibility it has in the layout.
            selectedVariant.changeDateButton?.let {
                bindDate(selectedDate)
            }
            binding.calendarLayout.setOnClickListener(ClickHandler(this, 11))
            binding.reviewButton.setOnClickListener(ScreenClickListener(this, 14))
            binding.submitButton.setOnClickListener(GarvoMexClickListener(this, binding.submitButton, context, 1))
            val viewSelector = binding.purchaseIntervalSelector
            // With a single variant there is nothing to choose, so the selector is hidden and no
            // bus subscription is made.
            if (list.size > 1) {
                viewSelector.setList(list)
                // Filters the shared bus to ProductVariantsItem events, so other event types
                // published on it are ignored here.
                DisposableUtils.add(disposables, ProductUnitCounterView.SelectionBus.publishState.ofType(ProductVariantsItem::class.java).subscribe(ResultConsumer2(this, 13)))
            } else
                viewSelector.visibility = View.GONE
        }
    }


    fun createSingaporeCalendar() : Calendar {
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Singapore"))
    }
    fun bindDate(calendar: Calendar) {
        // date is read before any change and is read again after the reset below, because
        // Calendar.time returns the instant as it stands at the call.
        var date = calendar.time
        // Today shows the current time. Any other day has hour and minute set to 0 on the passed
        // calendar. Either way the passed calendar becomes selectedDate.
        val time = if (DateUtils.isToday(calendar.timeInMillis)) {
            selectedDate = calendar
            val simpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            simpleDateFormat.timeZone = calendar.timeZone
            simpleDateFormat.format(date)
        } else {
            // Seconds and milliseconds are left as they were, and the caller's calendar itself is
            // changed. For example, a picked day at 14:35 is shown as 12:00 AM.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            selectedDate = calendar
            val simpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            simpleDateFormat.timeZone = calendar.timeZone
            date = calendar.time
            simpleDateFormat.format(date)
        }
        binding.changeOfDate.text = time
        val sdf1 = SimpleDateFormat("EEE dd MMM", Locale.ENGLISH)
        sdf1.timeZone = calendar.timeZone
        binding.fromDate.text = sdf1.format(date)
        // A separate calendar in the same zone is used so that adding days leaves selectedDate
        // untouched. Adding 6 gives an inclusive seven-day span, so a Monday start ends on Sunday.
        val endCalendar = Calendar.getInstance(calendar.timeZone)
        endCalendar.time = date
        endCalendar.add(Calendar.DATE, 6)
        val sdf2 = SimpleDateFormat("EEE dd MMM", Locale.ENGLISH)
        sdf2.timeZone = calendar.timeZone
        binding.toDate.text = sdf2.format(endCalendar.time)
        binding.selectTimeLayout.visibility = View.VISIBLE
    }


    fun bindItem(item: ProductVariantsItem) {
        // A missing id is logged as an empty identifier, and the event is sent each time a variant
        // is bound.
        val properties = mapOf("identifier" to (item.id ?: ""), "identifierType" to "boost")
        Instrumentation.logEvent(R.string.shop_roaming_popup, ViewIdentifierType.uuid, UserAction.click,
            params = properties)
        binding.title.text = item.title
        binding.info.text = item.info
        binding.note.text = item.note
        binding.tncUrl.text = item.tncUrl
        binding.changeDate.text = item.changeDateButton?.title
        binding.submitButton.text = item.submitButton?.title
        // Price is only written and shown when non-empty; otherwise the label's text and
        // visibility stay as they were.
        if (!item.price.isNullOrEmpty()) {
            binding.price.text = item.price
            binding.price.visibility = View.VISIBLE
        }
        // A null quantity leaves the action views unchanged. Zero or less hides them, and any
        // positive amount shows them.
        item.quantity?.let {
            if (it.toInt() > 0) {
                setButtonsVisibility(View.VISIBLE)
            } else setButtonsVisibility(View.GONE)
        }

    }


    override fun dismiss() {
        // Disposing first stops selection bus events from calling back into the dialog once it is
        // gone.
        disposables.dispose()
        super.dismiss()
    }

    /**
     * Shows or hides the review button, the date row and their separators as one group.
     */
    fun setButtonsVisibility(visibility: Int) {
        binding.reviewButton.visibility = visibility
        binding.buttonSeparator.visibility = visibility
        binding.dateLayout.visibility = visibility
        binding.separator.visibility = visibility
        binding.separatorone.visibility = visibility
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
