/*
 * Shows a profile screen as a RecyclerView list of mixed rows. Each ProfileItem in items reports a
 * layout id that doubles as its view type. onCreateViewHolder maps that id to one of seven inner
 * holders by ProfileMenuEnum ordinal, and onBindViewHolder passes the item at that position to the
 * holder's bind. Each holder casts the item to the one item class it handles, fills its binding
 * and wires click listeners that receive this adapter plus an integer code. The holders share the
 * ProfileViewModel controller, which some write to while binding and others pass to nested
 * adapters.
 */
package app.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.f0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.menu.ProfileMenuEnum
import com.alsabex.selfcare.tw.R

import app.base.BaseViewHolder
import app.listeners3.ClickHandler as BillingClickListener
import app.common.ProfileViewModel
import app.callbacks6.ScreenClickListener
import app.dashboard.ui.DashboardClickHandler
import app.images.AvatarLoader
import app.image.ImageLoader
import app.databinding.ProfileBaseBinding
import app.databinding.PaymentItemBinding
import app.databinding.SettingsItemBinding
import app.databinding.PurchaseDeviceBinding
import app.databinding.BillingItemBinding
import app.databinding.DirectoryItemBinding
import app.databinding.InsuranceItemBinding
import app.listeners3.ClickHandler
import app.observer.ActionClickListener as ObserverActionClickListener
import app.soltavia.views.ActionClickListener
import app.soltavia.views.MultiActionClickListener
import app.ui.listeners2.ClickActionListener
import app.observer.FlowClickListener
import profile.items.ProfileItem
import profile.items.ProfileInfoItem
import profile.items.DirectoryListingItem
import profile.items.PurchaseItem
import profile.items.PaymentInfoItem
import profile.items.ProfileBillingInfoItem
import profile.items.SettingsItem
import profile.items.ProfileInsuranceItem

/**
 * Holders are inner classes so they can reach context and controller.
 */
class ProfileMenuAdapter(val context: Context, @JvmField val controller: ProfileViewModel): RecyclerView.Adapter<BaseViewHolder<*, ProfileItem>>() {

    /**
     * Row data in display order, read by count, view type and bind. Nothing in the adapter calls
     * the notify methods, so code that changes this list must tell RecyclerView itself.
     */
    val items: MutableList<ProfileItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value must equal a ProfileMenuEnum ordinal handled in onCreateViewHolder. For example,
     * an item whose getLayoutId gives PAYMENT_INFO.ordinal gets a PaymentViewHolder, and any other
     * value ends in the IllegalStateException there.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getLayoutId()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, ProfileItem>, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row itself. The item at a
     * position must also be of the class the chosen holder casts to, or bind throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, ProfileItem> {
        val layoutInflater = LayoutInflater.from(context)
        return when(viewType) {
            ProfileMenuEnum.PROFILE_INFO.ordinal -> ProfileInfoViewHolder(ProfileBaseBinding.inflate(layoutInflater, parent, false))
            ProfileMenuEnum.DIRECTORY_LISTING_ITEM.ordinal -> DirectoryListingViewHolder(DirectoryItemBinding.inflate(layoutInflater, parent, false))
            ProfileMenuEnum.PURCHASE_ITEM.ordinal -> PurchaseViewHolder(PurchaseDeviceBinding.inflate(layoutInflater, parent, false))
            ProfileMenuEnum.PAYMENT_INFO.ordinal -> PaymentViewHolder(PaymentItemBinding.inflate(layoutInflater, parent, false))
            ProfileMenuEnum.BILLING_INFO.ordinal -> BillingViewHolder(BillingItemBinding.inflate(layoutInflater, parent, false))
            ProfileMenuEnum.SETTINGS_ITEM.ordinal -> SettingsViewHolder(SettingsItemBinding.inflate(layoutInflater, parent, false))
            ProfileMenuEnum.INSURANCE_ITEM.ordinal -> InsuranceViewHolder(InsuranceItemBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalStateException("Invalid item type")
        }
    }

    inner class ProfileInfoViewHolder(binding: ProfileBaseBinding): BaseViewHolder<ProfileBaseBinding, ProfileItem>(binding) {

        /**
         * Every field comes from personalDetails and its nullable billingAddress. With no billing
         * address the text views get null and the active number, introduceFriend, changeNumber and
         * addMoney views are all hidden.
         */
        override fun bind(item: ProfileItem, position: Int) {
            val infoItem = item as ProfileInfoItem
            val msisdn = infoItem.personalDetails.billingAddress?.msisdn

            binding.userName.text = infoItem.personalDetails.header
            binding.name.text = infoItem.personalDetails.billingAddress?.name
            binding.id.text = infoItem.personalDetails.billingAddress?.idNumber
            binding.msisdnValue.text = msisdn
            binding.activeNumber.visibility = if (msisdn.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.emailValue.text = infoItem.personalDetails.billingAddress?.email
            binding.menuBtn.setOnClickListener(MultiActionClickListener(this@ProfileMenuAdapter, infoItem, 2))
            binding.userAvatar.setOnLongClickListener(AvatarLongClickListener.INSTANCE)
            binding.introduceFriend.setOnClickListener(FlowClickListener(this@ProfileMenuAdapter, 7))
            // Comparing with true treats a null billing address or null flag the same as false, so
            // the button stays hidden; the same holds for changeNumber and addMoney below.
            binding.introduceFriend.visibility = if (infoItem.personalDetails.billingAddress?.portinAvailable == true) View.VISIBLE else View.GONE
            binding.changeNumber.setOnClickListener(ObserverActionClickListener(this@ProfileMenuAdapter, 5))
            binding.changeNumber.visibility = if (infoItem.personalDetails.billingAddress?.numberChangeAvailable == true) View.VISIBLE else View.GONE
            binding.addMoney.setOnClickListener(ClickActionListener(this@ProfileMenuAdapter, infoItem, 4))
            binding.addMoney.visibility = if (infoItem.personalDetails.billingAddress?.paymentData?.eligible == true) View.VISIBLE else View.GONE
            val appPicture = infoItem.personalDetails.billingAddress?.appPicture
            // Only a non-null picture loads the avatar and asks the user provider to refresh, and
            // this happens on every bind of this row, not only the first.
            if (appPicture != null) {
                AvatarLoader.load(binding.userAvatar, appPicture)
                AmApplication.instance.appComponent().dataManager().userProvider().refresh()
            }
        }
    }

    inner class DirectoryListingViewHolder(binding: DirectoryItemBinding): BaseViewHolder<DirectoryItemBinding, ProfileItem>(binding) {

        override fun bind(item: ProfileItem, position: Int) {
            val directoryItem = item as DirectoryListingItem

            // The row's editable flag is written into the shared controller field and then read
            // back. The switch shows what the field holds after the write, and is left unchanged
            // if that read yields null. Binding this row overwrites any value set elsewhere.
            controller.profileFields.set(directoryItem.isEditable)
            val directoryListingEnabled = controller.profileFields.get()
            directoryListingEnabled?.let {
                binding.directoryListing.isChecked = it
            }

            binding.updateDirectory.setOnClickListener(DashboardClickHandler(this@ProfileMenuAdapter, this, 4))
        }
    }

    inner class PurchaseViewHolder(binding: PurchaseDeviceBinding): BaseViewHolder<PurchaseDeviceBinding, ProfileItem>(binding) {

        override fun bind(item: ProfileItem, position: Int) {
            val purchaseItem = item as PurchaseItem

            binding.itemTitle.text = purchaseItem.purchase.title
            binding.paymentType.text = purchaseItem.purchase.getDescription()
            binding.updatePaymentType.text = purchaseItem.purchase.getAction()?.title
            // The action is looked up again when the button is clicked, not captured at bind time;
            // with no action the controller receives null.
            binding.updatePaymentType.setOnClickListener { controller.sendAction(purchaseItem.purchase.getAction()?.action) }
        }
    }

    inner class PaymentViewHolder(binding: PaymentItemBinding): BaseViewHolder<PaymentItemBinding, ProfileItem>(binding) {

        override fun bind(item: ProfileItem, position: Int) {
            val paymentItem = item as PaymentInfoItem

            binding.cardNumber.text = paymentItem.paymentInfo.getLastFourDigits()
            binding.cardType.text = paymentItem.paymentInfo.getCard()?.displayName
            binding.changeCard.setOnClickListener(ScreenClickListener(this@ProfileMenuAdapter, 9))
            ImageLoader.load(binding.cardImage, paymentItem.paymentInfo.getCard()?.iconUrl, R.drawable.src_change_cc_layered)
        }
    }

    inner class BillingViewHolder(binding: BillingItemBinding): BaseViewHolder<BillingItemBinding, ProfileItem>(binding) {

        override fun bind(item: ProfileItem, position: Int) {
            val billingItem = item as ProfileBillingInfoItem

            binding.headerTextField.text = billingItem.billingAddress.header
            val addressModel = billingItem.billingAddress.billingData
            // A null billingData gives empty text. Otherwise the result of f0_2.d is used when not
            // null; if it is null, the parts are joined as street, district city postal code. So
            // 12 Main St, North, Springfield and 1234 give 12 Main St, North Springfield 1234, and
            // String.format prints a null part as the word null.
            binding.billingAddress.text = if (addressModel != null) {
                f0_2.d(addressModel) ?: String.format(
                    "%s, %s %s %s",
                    addressModel.streetBuildingName,
                    addressModel.districtName,
                    addressModel.cityName,
                    addressModel.postalCode
                )
            } else {
                ""
            }
            binding.payemntEdit.setOnClickListener(BillingClickListener(this@ProfileMenuAdapter, 5))
        }
    }

    inner class SettingsViewHolder(binding: SettingsItemBinding): BaseViewHolder<SettingsItemBinding, ProfileItem>(binding) {

        override fun bind(item: ProfileItem, position: Int) {
            val settingsItem = item as SettingsItem

            // settingId is used as a string resource id, so it must name an existing string or
            // getString throws Resources.NotFoundException.
            binding.title.text = context.getString(settingsItem.settingId)
            binding.root.setOnClickListener(ActionClickListener(this@ProfileMenuAdapter, settingsItem, 1))
        }
    }

    inner class InsuranceViewHolder(binding: InsuranceItemBinding): BaseViewHolder<InsuranceItemBinding, ProfileItem>(binding) {

        override fun bind(item: ProfileItem, position: Int) {
            val insuranceItem = item as ProfileInsuranceItem

            binding.title.text = insuranceItem.insurance.getTitle()
            // Each nested list is looked up by id inside the row. When it is found and the data
            // list is non-null, it gets a new vertical LinearLayoutManager and a new adapter on
            // every bind. A missing view or null list leaves that RecyclerView as it is.
            insuranceItem.insurance.getDetails()?.getPartners()?.let {
                binding.root.findViewById<RecyclerView>(R.id.insurance_partner_list)?.apply {
                    // The layout manager uses the application context, while the nested adapter
                    // gets this adapter's own context and the shared controller.
                    this.layoutManager = LinearLayoutManager(this@ProfileMenuAdapter.context.applicationContext, LinearLayoutManager.VERTICAL, false)
                    this.adapter = InsurancePartnerAdapter(this@ProfileMenuAdapter.context, it, controller)
                }
            }

            insuranceItem.insurance.getDetails()?.getPolicies()?.let { policies ->
                binding.root.findViewById<RecyclerView>(R.id.insurance_policies_list)?.apply {
                    this.layoutManager = LinearLayoutManager(this@ProfileMenuAdapter.context.applicationContext, LinearLayoutManager.VERTICAL, false)
                    this.adapter = InsurancePolicyAdapter(this@ProfileMenuAdapter.context, policies, controller)
                }
            }
        }
    }

    companion object {
        /** Class-init marker Java dispatchers read for the profile rows (inner holders cannot hold constants). */
        const val viewType = 0
    }
}
