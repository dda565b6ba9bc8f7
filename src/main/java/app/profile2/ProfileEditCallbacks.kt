/*
 * Declares one callback per profile-screen view, tap and field edit; implementations decide how
 * each is reported, and onSaveClick takes a nullable email but a non-null nickname.
 */
package app.profile2

/**
 * Events of the profile and profile-edit screens, reported to analytics.
 */
interface ProfileEditCallbacks {
    fun onProfileViewed()
    fun onBuyDeviceClick()
    fun onEditPersonalDetailsClick()
    fun onEditBillAddressClick()
    fun onEditCardDetailsClick()
    fun onPortNumberClick()
    fun onChangeNumberClick()
    fun onSettingsClick()
    fun onEmailFieldClick()
    fun onNicknameFieldClick()
    fun onEmailChanged(email: String)
    fun onNicknameChanged(nickname: String)
    fun onLogoutClick()
    fun onSaveClick(email: String?, nickname: String)
}
