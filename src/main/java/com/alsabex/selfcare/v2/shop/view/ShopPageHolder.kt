/*
 * Lists the shop pages, each with a tab title and two fragment factories. createFragment reads
 * ShopQuiltFlag through a fresh remote-config proxy on every call and builds the quilt fragment
 * when the flag is enabled, otherwise the older one.
 */
package com.alsabex.selfcare.v2.shop.view

import app.flags.RemoteConfigProxyFactory
import app.remoteconfig2.ShopQuiltFlag
import app.obvenex.QObveNexFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

internal enum class ShopPageHolder(
        private val titleId: Int,
        private val quiltFragment: () -> BaseFragment,
        private val oldFragment: () -> BaseFragment
) {
    // add new pages here
    PAGE0(R.string.tab_offers,
            { QObveNexFragment() },
            { ObveNexFragment() });

    val titleResId = titleId
    fun createFragment(): BaseFragment {
        val isQuiltAllowed: ShopQuiltFlag by lazy { RemoteConfigProxyFactory.createProxy(ShopQuiltFlag::class.java) }
        return if (isQuiltAllowed.isEnabled()) {
            quiltFragment()
        } else {
            oldFragment()
        }
    }
}
