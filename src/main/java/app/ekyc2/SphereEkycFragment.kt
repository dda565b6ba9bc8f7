/*
 * Hosts the eKYC card order flow as a stack of child fragments in R.id.container, starting with
 * SphereCardOrderFragmentV2. onActivityResult matches request codes against each child's TAG hash.
 * An OK result from the order step adds the loading fragment, and an OK result from the loading
 * step adds the redelivery success fragment. Each new child gets the result intent's extras as its
 * arguments. A back press sends RESULT_OK to this fragment's target fragment.
 */
package app.ekyc2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.BackPressHandler
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderLoadingFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereRedeliverySuccessFragment

class SphereEkycFragment : BaseFragment(), BackPressHandler {

  companion object {
    /**
     * The extras bundle becomes this fragment's arguments and is later handed to the first child.
     */
    fun newInstance(extras: Bundle?): SphereEkycFragment {
      val fragment = SphereEkycFragment()
      fragment.arguments = extras
      return fragment
    }
  }

  fun showChildFragment(frag: BaseFragment) {
    // Children are added, not replaced, so earlier steps stay in the container beneath newer ones.
    // The child's screen tag doubles as its fragment tag.
    childFragmentManager.beginTransaction().add(R.id.container, frag, frag.getScreenTag()).commit()
  }

  override fun handleBackPressed(): Boolean {
    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
    // Returning false leaves the back press for the caller to handle, after the target has
    // received RESULT_OK with no data.
    return false
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val extras = data?.extras
    // A child reports with the hash of its own TAG. A non-OK result for either known code throws,
    // and any other code goes to the superclass.
    if (requestCode == SphereCardOrderFragmentV2.TAG.hashCode()) {
      if (resultCode != Activity.RESULT_OK) {
        throw RuntimeException("Unhandled")
      }
      val loadingFragment = SphereOrderLoadingFragment()
      loadingFragment.arguments = extras
      showChildFragment(loadingFragment)
    } else if (requestCode == SphereOrderLoadingFragment.TAG.hashCode()) {
      if (resultCode != Activity.RESULT_OK) {
        throw RuntimeException("Unhandled")
      }
      if (resultCode != Activity.RESULT_OK) {
        throw RuntimeException("Unhandled")
      }
      val frag = SphereRedeliverySuccessFragment()
      frag.arguments = extras
      showChildFragment(frag)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_sphere_redelivery_container, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // On recreation the child fragment manager restores existing children, so adding the first
    // step again would duplicate it.
    if (savedInstanceState != null) return
    val extras = arguments
    val frag = SphereCardOrderFragmentV2()
    frag.arguments = extras
    showChildFragment(frag)
  }

  override fun getToolbarTitle() = getString(R.string.sphere_generic_title)

  override fun getInitialMessage(): String? = ""

  override fun getScreenTag() = "SphereEkycFragment"
}
