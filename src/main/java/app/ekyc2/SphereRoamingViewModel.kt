/*
 * Supplies the observable fields SphereFragmentViewModel asks for: a current index, a page count,
 * and primary and secondary text for callers to fill in. title is a second view of the primary
 * text.
 */
package app.ekyc2

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alsabex.selfcare.tw.R
import app.sphere.base.SphereFragmentViewModel

class SphereRoamingViewModel : SphereFragmentViewModel() {

  private val currentIndex = ObservableInt(R.string.sphere_redelivery_success_button)
  override fun getCurrentIndex() = currentIndex
  override fun getPageCount() = R.string.sphere_redelivery_success_title
  /**
   * Starts empty and nothing here sets it, so callers write it through getPrimaryText() or title.
   */
  private val primaryText: ObservableField<String> = ObservableField()
  override fun getPrimaryText() = primaryText
  private val secondaryText: ObservableField<String> = ObservableField()
  override fun getSecondaryText() = secondaryText

  /** The success title: the primary text. */
  val title: ObservableField<String> get() = primaryText
}
