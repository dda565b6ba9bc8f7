/*
 * Base dialog fragment that shows a titled list of Parcelable items read from the "items"
 * argument. Subclasses supply the title resource and build the RecyclerView adapter. onCreateView
 * inflates the layout into binding, and onViewCreated uses that binding to attach the adapter and
 * set the title.
 */
package app.ekyc2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import databinding.KycTimingsListBinding
import app.ui.click.BaseDialogFragment as BaseClickFragment

abstract class KycTimingsListFragment<T : Parcelable> : BaseClickFragment() {

  /**
   * Assigned in onCreateView; reading it earlier throws because it is lateinit.
   */
  lateinit var binding: KycTimingsListBinding

  abstract fun getTitleRes(): Int

  override fun onStart() {
    super.onStart()
    // A dim amount of zero leaves the content behind the dialog undimmed; nothing happens while no
    // dialog or window exists.
    dialog?.window?.setDimAmount(0f)
  }

  abstract fun createAdapter(items: List<T>): RecyclerView.Adapter<*>

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.layout_sphere_kyc_timings_list, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      // With no arguments or no "items" list, no adapter is attached and the title stays unset.
      it.getParcelableArrayList<T>("items")?.let {
        val adapter: RecyclerView.Adapter<*> = createAdapter(it)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.titleText.text = (getText(getTitleRes()))
      }
    }
  }

}
