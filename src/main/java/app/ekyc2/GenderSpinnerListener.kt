/*
 * Copies the chosen User.Gender into the card order form's view model, then refreshes whether
 * submit is enabled. It marks the gender spinner with an error while Gender.EMPTY is selected.
 */
package app.ekyc2

import android.view.View
import android.widget.AdapterView
import com.alsabex.selfcare.v2.sphere.service.model.User
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2

class GenderSpinnerListener(
  private val fragment: SphereCardOrderFragmentV2,
) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(adapter: AdapterView<*>, view: View, position: Int, id: Long) {
    // The cast assumes the adapter holds User.Gender items; any other item type throws
    // ClassCastException.
    val selectedGender = adapter.getItemAtPosition(position) as User.Gender
    fragment.getViewModel().gender = selectedGender
    fragment.getViewModel().updateSubmitEnabled()
    fragment.binding.genderSpinner.setShowError(selectedGender == User.Gender.EMPTY)
  }

  override fun onNothingSelected(parent: AdapterView<*>) {

  }

}
