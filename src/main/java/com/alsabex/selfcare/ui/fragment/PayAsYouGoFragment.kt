/*
 * Builds its view in code: a text line for the saved card and a button that opens the card form.
 * Once the view exists, the default payment method loads on an IO thread and the result is shown
 * on the main thread. The subscriptions are cleared together with the view.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.map.FragmentFactory
import app.profile.api.ProfileApi
import com.alsabex.selfcare.tw.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * The payment card screen (#2004, the settings/updatecreditcard link; CreditCardUpdateActivity shows it as its
 * SubscriptionFragment): the card on file, from the account's default payment method, and the button that opens
 * the card form (#2003) with this screen's arguments (the amount and reference a caller hands on, when it has them).
 */
class PayAsYouGoFragment : BaseFragment() {
    private val profileApi: ProfileApi by inject()
    private val disposables = CompositeDisposable()
    private var cardView: TextView? = null

    override fun getScreenTag(): String = TAG
    override fun getInitialMessage(): String = screenTag
    override fun getToolbarTitle(): String = getString(R.string.screen_update_credit_card)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels. At a density of 2.0 this gives 32 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        // Kept so the load result can set its text. It is null before onCreateView runs.
        cardView = TextView(context).also { column.addView(it) }
        column.addView(Button(context).apply {
            setText(R.string.screen_update_credit_card)
            // Does nothing when the host activity is not a FragmentFactory.
            setOnClickListener { (activity as? FragmentFactory)?.createFragment(2003, false, arguments) }
        })
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A card whose last digits are 1234 shows "**** 1234". If any part of the data is missing,
        // the text is set to null and shows blank. A failed load is ignored and keeps the earlier
        // text.
        disposables.add(profileApi.loadDefaultPaymentMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cardView?.text = it.data()?.card()?.lastFourDigits()?.let { digits -> "**** $digits" } }, { }))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "PayAsYouGoFragment"

        @JvmStatic
        fun newInstance(fromSettings: Boolean, args: Bundle?) = PayAsYouGoFragment().apply {
            // A null args gets a fresh Bundle. Otherwise the caller's own Bundle is changed and
            // used.
            arguments = (args ?: Bundle()).apply { putBoolean("IS_FROM_SETTINGS", fromSettings) }
        }
    }
}
