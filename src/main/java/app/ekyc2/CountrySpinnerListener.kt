/*
 * Handles a country pick in the card order form. It stores the chosen ShopCountry in the
 * fragment's view model and shows the spinner error when the pick equals ShopCountry("", ""). It
 * then asks the view model to revalidate the form.
 */
package app.ekyc2

import android.view.View
import android.widget.AdapterView
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView
import spheremodel.ShopCountry

class CountrySpinnerListener(
  private val fragment: SphereCardOrderFragmentV2,
  private val errorView: SpinnerErrorView
) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(adapter: AdapterView<*>, view: View, position: Int, id: Long) {
    // The cast assumes the adapter holds ShopCountry items; any other item type throws
    // ClassCastException.
    val country = adapter.getItemAtPosition(position) as ShopCountry
    fragment.getViewModel().selectedCountry.postValue(country)
    errorView.setShowError(country == ShopCountry("", ""))
    fragment.getViewModel().validateForm()
  }

  override fun onNothingSelected(parent: AdapterView<*>) {

  }

}
