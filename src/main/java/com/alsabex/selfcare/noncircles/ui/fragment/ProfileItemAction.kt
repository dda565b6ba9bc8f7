/*
 * Run as a function, it asks the owner's fragment, when non-null, to create the tab fragment for
 * 10012.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

class ProfileItemAction(val owner: NCLDiscoverSettingsFragment): () -> Unit {
    override fun invoke() {
        with(owner){
            fragment?.createFragmentForTab(10012, false)
        }
    }
}
