package app.ekyc2

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alsabex.selfcare.tw.R
import app.sphere.base.SphereFragmentViewModel

class SphereRoamingViewModel : SphereFragmentViewModel() {

  /**
   * Both currentIndex and pageCount hold string resource IDs, not numbers of pages.
   */
  override val currentIndex = ObservableInt(R.string.sphere_redelivery_success_button)
  override val pageCount = R.string.sphere_redelivery_success_title
  override val primaryText: ObservableField<String> = ObservableField()
  override val secondaryText: ObservableField<String> = ObservableField()
}
