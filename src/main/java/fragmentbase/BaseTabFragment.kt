package fragmentbase

import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Base of screens shown as a tab: each names the request code its dialogs answer with and how it
 * reloads after an error.
 */
abstract class BaseTabFragment : BaseFragment() {

    abstract fun getDialogRequestCode(): Int

    abstract fun onRetry()

    /** Hook run once the tab has inflated its base layout, before its own views are added. */
    open fun onLayoutCreated() {}
}
