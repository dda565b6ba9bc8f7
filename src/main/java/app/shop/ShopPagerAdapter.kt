/*
 * Supplies the shop ViewPager with a page list that is fixed when the adapter is built. The single
 * PAGE0 page is added only when the remote-config flag is on, so the pager can have zero pages.
 * Each fragment is created once in init and returned by getItem. Titles are resolved from their
 * string resources through the held context.
 */
package app.shop

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.insurance.data.CredentialsPreferences
import com.alsabex.selfcare.v2.shop.view.ShopPageHolder
import com.alsabex.selfcare.v2.shop.view.ShopPageManagerSpecialRemoteConfig

class ShopPagerAdapter(fm: FragmentManager,
                       private var context: Context?,
                       private var arguments: Bundle?,
                       credentialsPreferences: CredentialsPreferences) : FragmentStatePagerAdapter(fm) {

    private val pages: List<PageDataHolder>

    init {
        val list = ArrayList<PageDataHolder>()
        // The flag is read once, here. A later change to it does not change the pages of this
        // adapter.
        if (lazy(ShopPageManagerSpecialRemoteConfig).value.isObveNexTabEnabled()) {
            list.add(ShopPageHolder.PAGE0.let { PageDataHolder(it.createFragment(), it.titleResId) })
        }

        // toList gives a read-only copy, so the page count cannot change after construction.
        pages = list.toList()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position past the last page, or a null context, gives a null title.
        return if (position < pages.size) context?.getString(pages[position].titleResId) else null
    }

    override fun getItem(position: Int): Fragment {
        // getItem throws for a position past the end, while getFragment returns null for one.
        if (position >= pages.size) {
            throw RuntimeException("invalid page")
        }
        return pages[position].fragment
    }

    override fun getCount(): Int {
        return pages.size
    }

    /** The arguments handed to the pages; a deeplink replaces them. */
    var params: Bundle?
        get() = arguments
        set(value) { arguments = value }

    /** The page fragment at [position], or null past the last page. */
    fun getFragment(position: Int): Fragment? = pages.getOrNull(position)?.fragment
}
