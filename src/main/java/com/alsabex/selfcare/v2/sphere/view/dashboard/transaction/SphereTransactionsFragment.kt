/*
 * Shows the dashboard's transaction list in a RecyclerView and opens a detail screen when an item
 * is tapped. It must be a child of SphereDashboardFragment, because onAttach takes the navigation
 * callback from that parent. The tap handler sends the tapped transaction and the current card's
 * type key through that callback. Both view models are shared through Koin, and the list and
 * dashboard data arrive through observers that are handed this fragment.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.transaction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment
import app.dashboard2.DashboardViewModel
import app.databinding.TransactionsBinding
import app.map.FragmentFactory
import app.observer.LiveDataObserver
import app.observer.SwitchLiveDataObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.transaction.TransactionAdapter
import app.transaction.TransactionViewModel
import app.ui.common.AppUtils

class SphereTransactionsFragment : Fragment() {

  private val viewModel: DashboardViewModel by sharedViewModel()
  val transactionsViewModel: TransactionViewModel by sharedViewModel()
  /**
   * Set in onCreateView, so reading it any earlier throws.
   */
  lateinit var binding: TransactionsBinding
  lateinit var _adapter: TransactionAdapter
  /**
   * Stays null until onAttach; while it is null, taps do nothing.
   */
  private var navigator: FragmentFactory? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws if the parent is missing or of another type.
    navigator = (parentFragment as SphereDashboardFragment).callback
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TransactionsBinding.inflate(
      inflater,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _adapter = TransactionAdapter { transaction, position ->
      // Only open details for a real item at a valid position
      if (transaction != null && position != -1) {
        val bundle = Bundle()
        bundle.putParcelable("x-transaction", transaction)
        // Read at tap time, so a card that has not loaded yet puts a null x-type into the bundle.
        val card = viewModel.cardLiveData.value
        bundle.putString("x-type", card?.type?.key)
        navigator?.createFragment(12001, false, bundle)
      }
    }
    val recyclerView = binding.recyclerView
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = _adapter
    AppUtils.setMargins(recyclerView, 0.0f, 8.0f, 0.0f, 0.0f)
    // viewLifecycleOwner ties both observers to the view, so they detach in onDestroyView and a
    // recreated view registers new ones.
    transactionsViewModel.transactions.observe(viewLifecycleOwner, LiveDataObserver(this, 7))
    viewModel.dashboardLiveData.observe(viewLifecycleOwner, SwitchLiveDataObserver(this, 14))
  }

  /** The Java observers' name for [transactionsViewModel]. */
  fun getTransactionViewModel() = transactionsViewModel

  companion object {
    const val DEFAULT_POSITION = 0
    /** Class-init markers the Java observers read. */
    const val DEFAULT_VALUE = 0
    const val DEFAULT_SIZE = 0
  }
}
