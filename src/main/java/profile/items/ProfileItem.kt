/*
 * Contract for profile list rows, each reporting an integer that identifies its layout.
 */
package profile.items

interface ProfileItem {
    fun getLayoutId(): Int
}
