/*
 * Shows a plain list of leaders' ranks taken from the serialized list in its arguments. A tapped
 * leader goes, with the golden-ticket flag, to the host. newInstance writes both arguments and
 * onCreateView reads them back. Taps reach nowhere unless onAttach found a host that implements
 * the listener.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.alsabex.api.model.account.LeaderBoardModel

/** One leaderboard as a list of ranks; tapping a row asks the host to show that leader. */
class LeaderboardListFragment : BaseFragment() {
    override fun getScreenTag(): String = "LeaderboardListFragment"
    override fun getInitialMessage(): String = screenTag

    /** The host opens a leader's details. */
    interface OnLeaderboardSelectedListener {
        fun showLeaderDetails(model: LeaderBoardModel?, fromGoldenTicketEntry: Boolean)
    }

    private var listener: OnLeaderboardSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnLeaderboardSelectedListener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing or wrongly typed arguments give an empty list. The list is sorted by the model's
        // own ordering, and this one sorted list backs both the labels and the tap lookup, so a
        // row index matches its leader.
        val leaders = (arguments?.getSerializable(LEADERS) as? List<LeaderBoardModel>).orEmpty().sorted()
        val golden = arguments?.getBoolean(GOLDEN) ?: false
        return ListView(inflater.context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, leaders.map { "#${it.position}" })
            setOnItemClickListener { _, _, index, _ -> listener?.showLeaderDetails(leaders[index], golden) }
        }
    }

    companion object {
        private const val LEADERS = "leaders"
        private const val GOLDEN = "is_from_golden_ticket_entry"

        @JvmStatic
        fun newInstance(leaders: List<LeaderBoardModel>, fromGoldenTicketEntry: Boolean) = LeaderboardListFragment().apply {
            // The list is copied into an ArrayList so the Bundle gets a Serializable list whatever
            // List type the caller passed.
            arguments = Bundle().apply { putSerializable(LEADERS, ArrayList(leaders)); putBoolean(GOLDEN, fromGoldenTicketEntry) }
        }
    }
}
