/*
 * Pairs a pager page's fragment with the string resource of its title.
 */
package app.shop

import androidx.annotation.StringRes
import com.alsabex.selfcare.ui.fragment.BaseFragment

data class PageDataHolder(val fragment: BaseFragment, @StringRes val titleResId: Int)
