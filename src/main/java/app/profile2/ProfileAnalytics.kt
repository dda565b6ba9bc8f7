/*
 * Reports profile screen events to analytics. Each ProfileEditCallbacks method sends a Clevertap
 * event through ClevertapUtils, and the profile view and buy device events also send an
 * Instrumentation resource event. Button clicks share the Button item and differ only in their
 * Button Name property; field clicks use TextField but keep the same property key.
 */
package app.profile2

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class ProfileAnalytics : ProfileEditCallbacks {
    override fun onProfileViewed() {
        Instrumentation.trackResource(
            R.string.view_profile,
            ViewIdentifierType.uuid,
            UserAction.viewLoaded
        )

        ClevertapUtils.trackScreenView(Item.Profile, Owner.Growth, null)
    }

    /**
     * Unlike the view event, this Instrumentation call passes two more arguments: a null, and a
     * list holding the profile view resource.
     */
    override fun onBuyDeviceClick() {
        Instrumentation.trackResource(
            R.string.profile_buy_device,
            ViewIdentifierType.uuid,
            UserAction.click,
            null,
            listOf(R.string.view_profile)
        )

        ClevertapUtils.trackClick(Item.ProfileBuyDevice, Owner.Telco)
    }

    override fun onEditPersonalDetailsClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Edit Personal Details"))
    }

    override fun onEditBillAddressClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Edit Bill Address"))
    }

    override fun onEditCardDetailsClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Edit Credit/Debit Card Details"))
    }

    override fun onPortNumberClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Port Number"))
    }

    override fun onChangeNumberClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Change Number"))
    }

    override fun onSettingsClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Settings"))
    }

    override fun onEmailFieldClick() {
        ClevertapUtils.trackClick(Item.TextField, Owner.Growth, mapOf("Button Name" to "Email Address"))
    }

    override fun onNicknameFieldClick() {
        ClevertapUtils.trackClick(Item.TextField, Owner.Growth, mapOf("Button Name" to "Nickname"))
    }

    /**
     * The typed email is sent unchanged as Text Content; the nickname method does the same with
     * the nickname.
     */
    override fun onEmailChanged(email: String) {
        ClevertapUtils.trackTextInput(Item.ProfileEditEmail, Owner.Growth, mapOf("Text Content" to email))
    }

    override fun onNicknameChanged(nickname: String) {
        ClevertapUtils.trackTextInput(Item.ProfileEditNickname, Owner.Growth, mapOf("Text Content" to nickname))
    }

    override fun onLogoutClick() {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Logout"))
    }

    /**
     * Logs the Save tap first and then updates the Clevertap profile; email may be null and is
     * passed as it is.
     */
    override fun onSaveClick(email: String?, nickname: String) {
        ClevertapUtils.trackClick(Item.Button, Owner.Growth, mapOf("Button Name" to "Save"))
        ClevertapUtils.updateProfile(mapOf("Nickname" to nickname, "Email" to email))
    }
}
