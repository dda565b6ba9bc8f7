/*
 * Shows a flat list of bill rows in a RecyclerView, choosing one of sixteen row layouts for each
 * item from the item's id. onCreateViewHolder maps that id to a data-binding layout and an inner
 * holder. onBindViewHolder hands the item to the holder's bind, which casts it to the matching
 * item class and fills text, visibility and click listeners. The holders read the adapter's
 * viewModel, context, analytics, imageLoader and footerVisibility, and most listeners receive the
 * adapter itself plus an integer. updateData, updateTimestamp and updateFooter change adapter
 * state and then redraw every row with notifyDataSetChanged.
 */
package bills.ui

import app.analytics.actions.ActionTracker
import analytics.AnalyticsLogger
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.ui.listeners.ClickDispatcher as FooterClickDispatcher
import app.eventlisteners.ClickDispatcher as ViewClickHandler
import app.discover.carousel.ClickDispatcher as InfoClickDispatcher
import app.clicks.ViewClickDispatcher
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import app.seats.ViewClickHandler as DashboardClickHandler
import app.databinding.ActionButtonsBinding
import app.databinding.AuServiceBinding
import app.databinding.BannerRetryBaseBinding
import app.databinding.BillHistoryBaseBinding
import app.databinding.ButtonRowBinding
import app.databinding.EmailBinding
import app.databinding.HeaderBinding
import app.databinding.IconTextBaseBinding
import app.databinding.InstantChargesBinding
import app.databinding.PayNowBinding
import app.databinding.PaymentTypeBinding
import app.databinding.PendingBillsBinding
import app.databinding.SuspensionBinding
import app.databinding.TextPairBaseBinding
import app.databinding.UpcomingBillBinding
import app.databinding.UsageLogsBinding
import app.dispatch2.SwitchClickListener
import email.EmailClickListener
import app.callbacks6.ScreenClickListener
import app.callbacks6.ItemClickListener as ViewClickListener
import expand.UpcomingItemClickListener
import app.observer.FlowClickListener
import app.listeners.ViewClickHandler as ButtonClickHandler
import app.listeners.ClickActionListener
import app.image.ImageLoader
import app.dashboard.ui.DashboardClickHandler as InfoClickHandler
import app.article.ui.BillsAUServiceItem as AuServiceItem
import app.article.ui.BillsBannerItem as BannerItem
import app.article.ui.BillItem
import app.article.ui.CurrentFooterItem
import app.article.ui.CurrentHeaderItem
import app.article.ui.CurrentListItem
import app.article.ui.BillsEmailItem as EmailItem
import app.article.ui.FirstBillItem
import app.article.ui.HeaderItem
import app.article.ui.BillsHistoryItem as HistoryListItem
import app.article.ui.InstantChargeItem
import app.article.ui.BillsPayNowItem as PayNowItem
import app.article.ui.PaymentItem
import app.article.ui.PendingBillItem
import app.article.ui.UpComingBillItem
import app.article.ui.UsageLogsItem
import links.LinkClickListener
import app.listeners4.ActionClickListener as FooterClickListener
import app.listeners4.SwitchingObserver
import app.map.FragmentFactory
import app.listeners3.ViewClickListener as NavigationClickListener
import app.ui.suspension.SuspensionItem
import app.listeners2.ClickHandler

/**
 * billsTimelineList becomes the initial items. In this class imageLoader is only forwarded to
 * UpcomingBillsAdapter, and analytics is only forwarded to BillHistoryAdapter. The inner holders
 * reach viewModel and context directly, so every holder depends on this adapter instance.
 */
class BillsAdapter(
        billsTimelineList: List<BillItem>,
        val context: Context,
        @JvmField val viewModel: BillsViewModel,
        val imageLoader: ActionTracker?,
        val analytics: FragmentFactory?
): RecyclerView.Adapter<BaseViewHolder<BillItem>>() {

    /**
     * Because this is a public mutable field, Java or Kotlin code can assign it directly, but a
     * direct assignment does not notify the RecyclerView; updateData assigns it and also calls
     * notifyDataSetChanged.
     */
    @JvmField var items = billsTimelineList

    /**
     * The row count is exactly the list size, so an empty list shows no rows and never reaches
     * onCreateViewHolder.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder passed here was created for the view type of this same position, so the cast
     * inside bind succeeds as long as the item's id agrees with its class.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BillItem>, position: Int) {
        val billItem = items[position]
        holder.bind(billItem, position)
    }

    // The item's id is its view type and is matched against BillsEnum ordinals in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        // For example, an item whose id equals BillsEnum.EMAIL_ITEM.ordinal gets an
        // EmailViewHolder. An id that matches no ordinal reaches the throw at the end of
        // onCreateViewHolder. Reordering BillsEnum changes its ordinals, so the ids that items
        // carry must follow any such change.
        return items[position].id
    }

    /**
     * Compares viewType against each BillsEnum ordinal in turn and inflates the matching layout
     * with attachToParent false, because the RecyclerView attaches the row itself. Any viewType
     * outside these sixteen cases throws IllegalStateException with an empty message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BillItem> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == BillsEnum.HEADER_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<HeaderBinding>(inflater, R.layout.intl_bills_header_item, parent,false)
            HeaderViewHolder(binding)
        } else if (viewType == BillsEnum.CURRENT_HEADER_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<TextPairBaseBinding>(inflater, R.layout.intl_current_bills_item_header, parent,false)
            CurrentHeaderViewHolder(binding)
        } else if (viewType == BillsEnum.CURRENT_LIST_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<ButtonRowBinding>(inflater, R.layout.intl_current_bills_item_detail, parent,false)
            CurrentListViewHolder(binding)
        } else if (viewType == BillsEnum.CURRENT_FOOTER_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<ActionButtonsBinding>(inflater, R.layout.intl_current_bills_item_footer, parent,false)
            CurrentFooterViewHolder(binding)
        } else if (viewType == BillsEnum.PAYMENT_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<PaymentTypeBinding>(inflater, R.layout.intl_payment_card_item, parent,false)
            PaymentViewHolder(binding)
        } else if (viewType == BillsEnum.EMAIL_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<EmailBinding>(inflater, R.layout.intl_bills_email_item, parent,false)
            EmailViewHolder(binding)
        } else if (viewType == BillsEnum.AU_SERVICE_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<AuServiceBinding>(inflater, R.layout.intl_bills_au_service_item, parent,false)
            AuServiceViewHolder(binding)
        } else if (viewType == BillsEnum.BANNER_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<BannerRetryBaseBinding>(inflater, R.layout.intl_bill_banner_item, parent,false)
            BannerViewHolder(binding)
        } else if (viewType == BillsEnum.PAY_NOW_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<PayNowBinding>(inflater, R.layout.intl_bills_pay_now_item, parent,false)
            PayNowViewHolder(binding)
        } else if (viewType == BillsEnum.HISTORY_LIST_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<BillHistoryBaseBinding>(inflater, R.layout.layout_bill_history, parent,false)
            HistoryViewHolder(binding)
        } else if (viewType == BillsEnum.INSTANT_CHARGE_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<InstantChargesBinding>(inflater, R.layout.layout_bill_instant_charges, parent,false)
            InstantChargeViewHolder(binding)
        } else if (viewType == BillsEnum.UP_COMING_BILL_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<UpcomingBillBinding>(inflater, R.layout.layout_up_coming_bill_amount, parent,false)
            UpcomingBillViewHolder(binding)
        } else if (viewType == BillsEnum.SUSPENSION_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<SuspensionBinding>(inflater, R.layout.layout_account_suspension, parent,false)
            SuspensionViewHolder(binding)
        } else if(viewType == BillsEnum.FIRST_BILL_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<IconTextBaseBinding>(inflater, R.layout.layout_first_bill_info, parent,false)
            FirstBillViewHolder(binding)
        } else if(viewType == BillsEnum.PENDING_BILL_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<PendingBillsBinding>(inflater, R.layout.pending_card_bills_layout, parent,false)
            PendingBillViewHolder(binding)
        } else if(viewType == BillsEnum.USAGE_LOGS_ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<UsageLogsBinding>(inflater, R.layout.bills_usage_logs_item, parent,false)
            UsageLogsViewHolder(binding)
        } else throw IllegalStateException("")
    }


    /**
     * Each holder's bind casts the item to the class its view type implies, so an item whose id
     * and class disagree fails with ClassCastException at bind time.
     */
    inner class HeaderViewHolder constructor(holderBinding: HeaderBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val headerItem = item as HeaderItem
            val binding = viewDataBinding as HeaderBinding
            binding.headerText.text = headerItem.header
        }
    }

    inner class CurrentHeaderViewHolder constructor(holderBinding: TextPairBaseBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val currentHeaderItem = item as CurrentHeaderItem
            val binding = viewDataBinding as TextPairBaseBinding
            binding.subtitleView.text = currentHeaderItem.headerText
            // The subtitle shows the header text as given, while the bill amount is turned into
            // text by viewModel.formatAmount before it is shown as the title.
            binding.titleView.text = viewModel.formatAmount(currentHeaderItem.headerBill)
        }
    }

    inner class CurrentListViewHolder constructor(holderBinding: ButtonRowBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val itemDetail = item as CurrentListItem
            val binding = viewDataBinding as ButtonRowBinding
            binding.titleText.text = itemDetail.getTitle()
            binding.amountText.text = itemDetail.getAmount()
            // A tap on the whole row and a tap on the action button go to two different listener
            // classes, and both receive the adapter, this row's item and 0.
            binding.rowLayout.setOnClickListener(ActionClickListener(this@BillsAdapter, itemDetail, 0))
            binding.actionButton.setOnClickListener(ClickDispatcher(this@BillsAdapter, itemDetail, 0))
        }
    }

    inner class CurrentFooterViewHolder constructor(holderBinding: ActionButtonsBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val itemFooter = item as CurrentFooterItem
            val binding = viewDataBinding as ActionButtonsBinding
            // footerVisibility is read on every bind, so after updateFooter each footer row picks
            // up the new value as notifyDataSetChanged rebinds it. This hides or shows the whole
            // footer, buttons included.
            binding.root.visibility = footerVisibility
            // The message passes through AnalyticsLogger.fromHtml, while the title is set as plain
            // text.
            binding.messageView.text = AnalyticsLogger.fromHtml(itemFooter.footer.message)
            binding.titleView.text = itemFooter.footer.title
            // Each of the three buttons is shown only when its text is non-null; an empty string
            // still shows an empty button. When a button is hidden, its text is also cleared so
            // that a recycled row does not keep the label from an earlier item.
            if (itemFooter.footer.tertiaryButtonText != null) {
                binding.tertiaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.text = itemFooter.footer.tertiaryButtonText
                binding.tertiaryButton.setOnClickListener(FooterClickListener(this@BillsAdapter, itemFooter, 1))
            } else {
                binding.tertiaryButton.visibility = View.GONE
                binding.tertiaryButton.text = ""
            }
            if (itemFooter.footer.secondaryButtonText != null) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.text = itemFooter.footer.secondaryButtonText
                // The secondary and primary buttons receive only the adapter and a number, while
                // the tertiary listener also receives the footer item.
                binding.secondaryButton.setOnClickListener(FooterClickDispatcher(this@BillsAdapter, 3))
            } else {
                binding.secondaryButton.visibility = View.GONE
                binding.secondaryButton.text = ""
            }
            if (itemFooter.footer.primaryButtonText != null) {
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.text = itemFooter.footer.primaryButtonText
                binding.primaryButton.setOnClickListener(ClickActionListener(this@BillsAdapter, 1))
            } else {
                binding.primaryButton.visibility = View.GONE
                binding.primaryButton.text = ""

            }
        }

    }
    inner class PaymentViewHolder constructor(holderBinding: PaymentTypeBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val paymentItem = item as PaymentItem
            val binding = viewDataBinding as PaymentTypeBinding
            val paymentType = paymentItem.paymentType
            binding.titleText.text = paymentType.title
            binding.typeButtonTitle.text = paymentType.header
            // btnTitle is read as non-null here. An empty btnTitle falls back to the change-button
            // string resource; for example, "" shows that resource text, while "Edit" is shown as
            // it is.
            binding.changeButton.text = if(paymentType.btnTitle.isNotEmpty()) paymentType.btnTitle else  context.getString(R.string.bill_summary_payment_card_view_cardnumber_change_button_label)
            binding.changeButton.setOnClickListener(SwitchClickListener(this@BillsAdapter, 7))
            // The payment icon is loaded from paymentType.icon into paymentIcon, with
            // src_change_cc_layered given as the placeholder.
            ImageLoader.with(binding.paymentIcon)
                    .load(paymentType.icon).placeholder(R.drawable.src_change_cc_layered).into(binding.paymentIcon)
            // A null autoDebit hides the auto-debit row, sets typeText to null and leaves the
            // switch unchecked through the false fallback.
            binding.autoDebitRow.visibility = if (paymentType.autoDebit != null) View.VISIBLE else View.GONE
            binding.typeText.text = paymentType.autoDebit?.title
            // Unlike most listeners here, PaymentClickListener receives the bind position instead
            // of a fixed number.
            binding.buttonLayout.setOnClickListener(PaymentClickListener(this@BillsAdapter, paymentItem, position))
            binding.autoDebitSwitch.isChecked = paymentType.autoDebit?.enabled ?: false

        }

    }
    inner class EmailViewHolder constructor(holderBinding: EmailBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val emailItem = item as EmailItem
            val binding = viewDataBinding as EmailBinding
            // The email view shows the description field, and the description view shows the title
            // field.
            binding.email.text = emailItem.email.description
            binding.description.text = emailItem.email.title
            binding.action.setOnClickListener(EmailClickListener(this@BillsAdapter, emailItem, 1))
        }

    }
    inner class AuServiceViewHolder constructor(holderBinding: AuServiceBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val emailItem = item as AuServiceItem
            val binding = viewDataBinding as AuServiceBinding

            binding.title.text = emailItem.auServices.title
            binding.message.text = emailItem.auServices.message
            val auDetail = emailItem.auServices.learnMore
            // The link is shown only when learnMore is non-null. Its title is underlined across
            // its full length; for example, a 10-character title gets a span from 0 to 10. A null
            // title leaves the link text null while the link stays visible and clickable.
            val detailLinkVisibility = if (auDetail != null) {
                binding.link.text =
                    auDetail.title?.let{
                        SpannableStringBuilder(it).apply {
                            setSpan(
                                UnderlineSpan(),
                                0,
                                it.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                binding.link.setOnClickListener(LinkClickListener(this@BillsAdapter, auDetail, 1))  // Adding Clicks to Links
                View.VISIBLE
            } else View.GONE
            binding.link.visibility = detailLinkVisibility

            // The listener is set before isChecked, but setting isChecked from code does not
            // trigger an OnClickListener. Restoring the saved state (with null read as off)
            // therefore does not fire ClickHandler.
            binding.toggle.setOnClickListener(ClickHandler(this@BillsAdapter, emailItem, 1))
            binding.toggle.isChecked = emailItem.auServices.isOn ?: false
        }

    }
    inner class BannerViewHolder constructor(holderBinding: BannerRetryBaseBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val bannerItem = item as BannerItem
            val binding = viewDataBinding as BannerRetryBaseBinding
            // A null banner title becomes an empty string before HTML parsing. A null button
            // leaves the retry button's text null.
            binding.bannerDesc.text = AnalyticsLogger.fromHtml(bannerItem.bannerItem.title ?: "")
            binding.retryButton.text = bannerItem.bannerItem.button?.title
            binding.retryButton.setOnClickListener(DashboardClickHandler(this@BillsAdapter, bannerItem, 1))
        }

    }
    inner class PayNowViewHolder constructor(holderBinding: PayNowBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val payNowItem = item as PayNowItem
            val binding = viewDataBinding as PayNowBinding
            binding.titleText.text = payNowItem.title
            binding.amountText.text = payNowItem.amount
            binding.messageText.text = payNowItem.message
            binding.closeButton.setOnClickListener(ViewClickHandler(this@BillsAdapter, payNowItem, 1))
            // positiveButtonText may be null. Both null and "" fall back to the pay_now_title
            // string from the view model's application; any other text is shown as it is.
            binding.positiveButton.text = payNowItem.positiveButtonText.let {
                if(it.isNullOrEmpty()) {
                    viewModel.application.getString(R.string.pay_now_title)
                } else it
            }
            // The close button (item, 1) and the positive button (item, 2) both receive the item,
            // while the secondary button receives only the adapter and 5.
            binding.positiveButton.setOnClickListener(ViewClickListener(this@BillsAdapter, payNowItem, 2))
            binding.secondaryButton.setOnClickListener(ScreenClickListener(this@BillsAdapter, 5))

        }

    }
    inner class HistoryViewHolder constructor(holderBinding: BillHistoryBaseBinding) : BaseViewHolder<BillItem>(holderBinding) {
        /**
         * Holds the observer this holder last registered on loadingVisibility. Each bind removes
         * it before adding a new one, so rebinding the same holder does not leave earlier
         * observers attached.
         */
        private var loadingObserver: SwitchingObserver? = null

        override fun bind(item: BillItem, position: Int) {
            val holderItem = item as HistoryListItem
            val binding = viewDataBinding as BillHistoryBaseBinding
            // Width and height are reset on every bind to match the parent's width and wrap
            // content. The progress bar starts hidden on each bind.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.rootLayout.layoutParams = layoutParams
            binding.progressBar.visibility = View.GONE
            loadingObserver?.let { viewModel.loadingVisibility.removeObserver(it) }
            val observer = SwitchingObserver(binding, 1)
            loadingObserver = observer
            // The row's context is cast to LifecycleOwner, so this holder needs a context that is
            // one, or the cast throws. The observation lasts until that owner's lifecycle ends or
            // the next bind removes it.
            viewModel.loadingVisibility.observe(
                    binding.root.context as LifecycleOwner,
                    observer)

            // A new BillHistoryAdapter and a new layout manager are created on every bind. The
            // divider is added only when the nested list has no decoration yet, so rebinding does
            // not stack dividers.
            val historyAdapter = BillHistoryAdapter(holderItem.history, binding.recyclerView.context, viewModel, analytics,false)
            binding.recyclerView.layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.VERTICAL, false)
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, RecyclerView.VERTICAL))
            }
            binding.recyclerView.adapter = historyAdapter
        }
    }
    inner class InstantChargeViewHolder constructor(holderBinding: InstantChargesBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val holderItem = item as InstantChargeItem
            // The root view is kept only for its context, which resolves the currency format
            // string.
            val itemBinding = viewDataBinding.root
            val binding = viewDataBinding as InstantChargesBinding
            binding.title.text = holderItem.instantCharge.header
            // The amount text is filled only when an amount exists and cleared otherwise; its value
            // and currency fill the fmt_currency format in that order.
            binding.amount.text = ""
            holderItem.instantCharge.paid?.let {
                binding.amount.text = itemBinding.context.getString(R.string.fmt_currency, it.value, it.currency)
            }
            // When charges is null, nothing in this block runs, so the title row's listener and
            // the nested list's adapter are not set by this bind.
            holderItem.instantCharge.charges?.let {
                // The title row and the nested list are looked up by id under the root.
                // DialogClickListener receives the binding and 3 rather than the adapter.
                binding.root.findViewById<RelativeLayout>(R.id.instant_title_item).setOnClickListener(DialogClickListener(binding, 3))
                val instantChargesRecyclerView = binding.root.findViewById<RecyclerView>(R.id.instant_charges_list)
                // If no view with this id exists, the nested charges list is skipped. Otherwise it
                // gets a new InstantChargesAdapter over the charges and a vertical layout manager.
                instantChargesRecyclerView?.let { recyclerView ->
                    val chargeAdapter = InstantChargesAdapter(context, viewModel, it)
                    recyclerView.layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = chargeAdapter
                }
            }

        }
    }
    inner class UpcomingBillViewHolder constructor(holderBinding: UpcomingBillBinding) : BaseViewHolder<BillItem>(holderBinding) {

        override fun bind(item: BillItem, position: Int) {
            val holderItem = item as UpComingBillItem
            val itemBinding = viewDataBinding.root
            val binding = viewDataBinding as UpcomingBillBinding
            binding.title.text = holderItem.upComingBill.dueDate
            binding.subtitle.text = holderItem.upComingBill.billNumber
            // Value and currency fill fmt_currency_highlighted in that order; the text is cleared
            // when the amount is null.
            binding.amountText.text = ""
            holderItem.upComingBill.amount?.let {
                binding.amountText.text = itemBinding.context.getString(R.string.fmt_currency_highlighted, it.value, it.currency)
            }
            // The disclaimer title is prefixed with an asterisk; for example, "Estimated" becomes
            // "*Estimated". A null disclaimer or null title sets the text to null.
            binding.highlightText.text = holderItem.upComingBill.disclaimer?.title?.let { String.format("*%s", it) }
            binding.infoIcon.setOnClickListener(InfoClickDispatcher(this@BillsAdapter, holderItem, 1))
            holderItem.upComingBill.charges?.let {
                // UpcomingItemClickListener receives the binding as well as the adapter and 1. The
                // nested list is filled only when charges is non-null and a view with that id
                // exists.
                binding.root.findViewById<RelativeLayout>(R.id.upcoming_item).setOnClickListener(UpcomingItemClickListener(binding, this@BillsAdapter, 1))
                val instantChargesRecyclerView = binding.root.findViewById<RecyclerView>(R.id.upcoming_charges_list)
                instantChargesRecyclerView?.let { recyclerView ->
                    val chargeAdapter = UpcomingBillsAdapter(context, viewModel, it, imageLoader)
                    recyclerView.layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = chargeAdapter
                }
            }
        }

    }
    inner class SuspensionViewHolder constructor(holderBinding: SuspensionBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val suspensionItem = item as SuspensionItem
            val binding = viewDataBinding as SuspensionBinding
            binding.suspensionText.text = suspensionItem.text
        }

    }
    inner class FirstBillViewHolder constructor(holderBinding: IconTextBaseBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val firstBillItem = item as FirstBillItem
            val binding = viewDataBinding as IconTextBaseBinding
            binding.iconText.text = firstBillItem.firstBill.header
            // The first-bill image is loaded from imageUrl with no placeholder given.
            ImageLoader.with(binding.iconImage).load(firstBillItem.firstBill.imageUrl).into(binding.iconImage)
        }
    }
    inner class PendingBillViewHolder constructor(holderBinding: PendingBillsBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val pendingBillItem = item as PendingBillItem
            val binding = viewDataBinding as PendingBillsBinding

            binding.titleText.text = pendingBillItem.title
            binding.subtitleText.text = pendingBillItem.subtitle
            binding.statusText.text = pendingBillItem.status
            // Only the info icon's listener receives the pending item; the three buttons below get
            // the adapter with 6, 3 and 4.
            binding.infoIcon.setOnClickListener(InfoClickHandler(this@BillsAdapter, pendingBillItem, 1))

            // Each button is visible only when its label is non-null. Here a hidden button keeps
            // its earlier text, because only visibility is changed.
            if (pendingBillItem.primaryLabel != null) {
                binding.primaryButton.text = pendingBillItem.primaryLabel
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.setOnClickListener(NavigationClickListener(this@BillsAdapter, 6))
            } else {
                binding.primaryButton.visibility = View.GONE
            }

            if (pendingBillItem.secondaryLabel != null) {
                binding.secondaryButton.text = pendingBillItem.secondaryLabel
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.setOnClickListener(ButtonClickHandler(this@BillsAdapter, 3))
            } else {
                binding.secondaryButton.visibility = View.GONE
            }

            if (pendingBillItem.tertiaryLabel != null) {
                binding.tertiaryButton.text = pendingBillItem.tertiaryLabel
                binding.tertiaryButton.visibility = View.VISIBLE
                binding.tertiaryButton.setOnClickListener(FlowClickListener(this@BillsAdapter, 4))
            } else {
                binding.tertiaryButton.visibility = View.GONE
            }
        }

    }
    inner class UsageLogsViewHolder constructor(holderBinding: UsageLogsBinding) : BaseViewHolder<BillItem>(holderBinding) {
        override fun bind(item: BillItem, position: Int) {
            val logsItem = item as UsageLogsItem
            val binding = viewDataBinding as UsageLogsBinding
            binding.title.text = logsItem.usageLogs.title
            // The container tap receives only the adapter and 3, not the usage-logs item. The
            // title row shows title and the subtitle shows header.
            binding.container.setOnClickListener(ViewClickDispatcher(this@BillsAdapter, 3))  // Usage Logs View Click Listener
            binding.subtitle.text = logsItem.usageLogs.header
        }

    }

    /** Shows [newItems] in place of the current rows. */
    fun updateData(newItems: List<BillItem>) {
        // The adapter keeps the passed list itself. notifyDataSetChanged makes every visible row
        // rebind instead of diffing the old and new lists.
        items = newItems
        notifyDataSetChanged()
    }

    /** When the bills were last issued (epoch millis); the footer rows show it. */
    var timestamp: Long? = null

    fun updateTimestamp(time: Long) {
        // Every row is rebound after the new time is stored, whether or not that row reads it.
        timestamp = time
        notifyDataSetChanged()
    }

    /** The visibility of the current bill's footer rows. */
    var footerVisibility: Int = View.VISIBLE

    fun updateFooter(visibility: Int) {
        // For example, passing View.GONE hides each footer row at its next bind, which the
        // notifyDataSetChanged call below requests for all rows.
        footerVisibility = visibility
        notifyDataSetChanged()
    }
}
