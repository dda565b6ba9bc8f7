package app.map

import android.os.Bundle
import android.view.View
import app.deeplink.DeepLinkCallback
import com.alsabex.selfcare.ui.fragment.BaseFragment

interface FragmentFactory: DeepLinkCallback {
    /**
     * The result is nullable, so callers must handle getting no fragment. Args may be null here,
     * as in the shared-element variant.
     */
    fun createFragment(id: Int, addToBackStack: Boolean, args: Bundle?): BaseFragment?
    fun createFragmentWithSharedElements(
        id: Int,
        addToBackStack: Boolean,
        args: Bundle?,
        sharedElements: Map<String, View>?,
        tag: String?
    ) : BaseFragment?

    fun createFragmentForTab(id: Int, addToBackStack: Boolean): BaseFragment?
}
