/*
 * Shows one leader's rank in a text view. The layout is inflated in onCreateView, and
 * onViewCreated fills it from the serialized model in the fragment arguments.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsabex.api.model.account.LeaderBoardModel
import com.alsabex.selfcare.tw.R

/** A leader's details: the rank of the "leader_model" argument. */
class LeaderboardDetailFragment : BaseFragment() {
    override fun getScreenTag(): String = TAG
    override fun getInitialMessage(): String = screenTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leader_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = arguments?.getSerializable("leader_model") as? LeaderBoardModel
        // A missing argument, or one of another type, leaves the model null, so the text is empty
        // instead of failing. A model at position 3 reads "#3".
        view.findViewById<TextView>(R.id.leader_position).text = model?.let { "#${it.position}" }.orEmpty()
    }

    companion object {
        const val TAG = "LeaderboardDetailFragment"
    }
}
