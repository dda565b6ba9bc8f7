/*
 * Shows a list of support tickets handed in through the fragment arguments under "tickets_list".
 * It inflates the list layout, then fills a vertical RecyclerView with a TicketListAdapter. The
 * host activity must implement FragmentFactory; it is captured in onAttach and passed to the
 * adapter.
 */
package app.callbacks5

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.map.FragmentFactory

class ZendeskTicketFragment : BaseFragment() {

    /**
     * Assigned in onAttach, which runs before onCreateView reads it.
     */
    lateinit var mContainer: FragmentFactory

    companion object {
        fun newInstance(args: Bundle?): ZendeskTicketFragment {
            val fragment = ZendeskTicketFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This is a hard cast, so a host that is not a FragmentFactory throws ClassCastException.
        mContainer = activity as FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This cast is unchecked. If arguments or the key are missing, the null value cast to a
        // non-null List throws.
        val tickets = arguments?.getSerializable("tickets_list") as List<ZendeskTicketModel>
        val fragmentView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.cc_fragment_help_support_tickets_listview, parent, false)
        fragmentView?.let {
            val adapter = TicketListAdapter(
                context, tickets,
                mContainer
            )
            // The adapter is set before the layout manager; the list only lays out once both are
            // present.
            val recyclerView = fragmentView.findViewById<RecyclerView>(R.id.ticket_recyclerview)
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        }

        return fragmentView
    }

    override fun getInitialMessage(): String {
        return ZendeskTicketFragment::class.java.simpleName
    }

    override fun getToolbarTitle(): String {
        // Falls back to the literal "Tickets" when the fragment has no context.
        return context?.getString(R.string.zendesk_ticket_title) ?: "Tickets"
    }

    override fun getScreenTag(): String {
        return "ZendeskTicketFrag"
    }
}
