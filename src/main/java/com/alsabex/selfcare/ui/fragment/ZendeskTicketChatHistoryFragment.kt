/*
 * Shows the chat history of one support ticket passed in the arguments under "zendeskTicket".
 * onViewCreated subscribes observers to the view model's result and loading LiveData. It then
 * writes the ticket id into a hidden label and starts a ticket-details request. The response is
 * filtered by FlagPredicates.SECOND_FLAG and mapped by DataMapper.CASE_1, then fed to
 * ResultConsumer on success or CaseDispatchConsumer on error. Both consumers target the view
 * model, and the subscription is added to viewModel.disposables. The host activity must implement
 * FragmentFactory.
 */
package com.alsabex.selfcare.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.tw.R
import org.koin.android.ext.android.inject
import app.map.FragmentFactory
import viewmodel2.ScreenViewModel
import app.mapper.DataMapper
import app.dashboard.observers.FragmentUpdateObserver
import app.dashboard.observers.LiveDataObserver
import app.callbacks6.ResultConsumer
import app.callbacks3.CaseDispatchConsumer
import app.data.db.CirclesFlagPredicates as FlagPredicates
import app.util3.AppUtils

class ZendeskTicketChatHistoryFragment : BaseFragment() {

  private val viewModel: ScreenViewModel by inject()
  /**
   * Set in onAttach from the host activity. It is null before attach.
   */
  @JvmField var callbacks: FragmentFactory? = null
  lateinit var tvTicketID: TextView

  /** The ticket id label, as the Java observers reach it. */
  fun getTicketIdView(): TextView = tvTicketID
  lateinit var chatHistoryList: RecyclerView
  lateinit var progressBar: ProgressBar

  /**
   * The host activity must implement FragmentFactory, or this cast throws ClassCastException.
   */
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    this.callbacks = activity as FragmentFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflates with the container's context rather than the supplied inflater.
    val view = LayoutInflater
      .from(container?.context)
      .inflate(R.layout.cc_fragment_help_support_ticket_chat_history_listview, container, false)
    tvTicketID = view.findViewById(R.id.tvTicketID)
    progressBar = view.findViewById(R.id.progressBar)
    chatHistoryList = view.findViewById(R.id.rvTicketChatHistory)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when the view
    // is destroyed.
    viewModel.result.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 4));
    viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver(this, 4));

    // Arguments must hold a ZendeskTicketModel under "zendeskTicket". A missing bundle or key
    // makes this cast to a non-null type throw.
    val ticket: ZendeskTicketModel = arguments
      ?.getSerializable("zendeskTicket") as ZendeskTicketModel
    // The text takes the form "<label>: <ticketId>", and the label is then hidden.
    tvTicketID.setText(getString(R.string.zendesk_ticket_id) + ": " + ticket.ticketId)
    tvTicketID.setVisibility(View.GONE)

    // request the ticket's history; the subscription is kept in the view model's disposables
    val ticketID: String = ticket.ticketId
    val repository = viewModel.service
    // The subscription belongs to the view model's disposables, so it follows the view model's
    // lifetime rather than the view's.
    AppUtils.addTo(
      androidx.lifecycle.e0_2.d(3L, repository.repository.getTicketDetails(ticketID))
        .filter(FlagPredicates.SECOND_FLAG)
        .map(DataMapper.CASE_1)
        .subscribe(ResultConsumer(viewModel, 4), CaseDispatchConsumer(viewModel, 4)),
      viewModel.disposables
    )
  }

  companion object {

    internal val TAG = ZendeskTicketChatHistoryFragment::class.java.simpleName

    /**
     * Arguments are attached as given and may be null, but onViewCreated then requires the ticket
     * to be present.
     */
    fun newInstance(args: Bundle?): ZendeskTicketChatHistoryFragment {
      val fragment = ZendeskTicketChatHistoryFragment()
      fragment.arguments = args
      return fragment
    }
  }

    override fun getScreenTag(): String {
        return TAG
    }

    override fun getInitialMessage(): String {
        return ZendeskTicketChatHistoryFragment::class.java.simpleName
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.zendesk_ticket_history_title)
    }
}
