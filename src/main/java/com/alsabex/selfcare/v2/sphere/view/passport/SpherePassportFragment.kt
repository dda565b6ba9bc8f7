/*
 * Shows a passport dashboard: a list of passport entries, a header, a subtitle, a meta line and a
 * primary button, all driven by a view model shared with the hosting activity. When the view is
 * created it clears the first-load flag, requests a refresh, observes passport data for the view's
 * lifetime and reports a dashboard view to the loader. Results for request 1000 either go back and
 * forward the current passport to the host, just go back, or refresh and drop the stored passport.
 * A selection result that arrives before any passport is stored only sets pendingShow.
 */
package com.alsabex.selfcare.v2.sphere.view.passport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import app.dashboard5.FileShareUtils
import app.passport.PassportAdapter
import app.passport.PassportViewModel
import sphere.tracking.SphereDataLoader
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util3.AppUtils

class SpherePassportFragment : MVVMBaseFragment() {
    lateinit var adapter: PassportAdapter
    private lateinit var rvData: RecyclerView
    lateinit var primaryButton: Button
    lateinit var headView: TextView
    lateinit var subView: TextView
    lateinit var metaView: TextView
    /**
     * Set in onAttach only when the context implements FragmentFactory, otherwise null; while
     * null, notifyPassportSelected builds nothing.
     */
    @JvmField var callbacks: FragmentFactory? = null
    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments of the same activity
     * see the same data.
     */
    private val passportViewModel: PassportViewModel by sharedViewModel()
    private val passportLoader: SphereDataLoader by inject()
    /**
     * Set true when result 4 arrives with no passport stored, and false when that result could be
     * forwarded right away.
     */
    @JvmField var pendingShow = false
    @JvmField var passport: Passport? = null

    override fun getViewModel() = passportViewModel

    /**
     * Only request 1000 is handled here; other requests go to super, and unlisted result codes for
     * 1000 are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                when (resultCode) {
                    4 -> {
                        // Goes back first, so the fragment created by notifyPassportSelected comes
                        // after the pop.
                        requireActivity().onBackPressed()
                        if (passport != null) {
                            pendingShow = false
                            notifyPassportSelected()
                        } else {
                            pendingShow = true
                        }
                    }
                    8 -> requireActivity().onBackPressed()
                    2000 -> {
                        passportViewModel.requestRefresh()
                        // Clearing the passport after a refresh means a later result 4 sets
                        // pendingShow instead of forwarding the old passport.
                        passport = null
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null, not an exception, when the activity is not a FragmentFactory.
        callbacks = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_sphere_passport_dash, container, false)
        rvData = root.findViewById(R.id.rvData)
        adapter = PassportAdapter { url -> FileShareUtils.openUrl(requireContext(), url, false, true) }
        rvData.adapter = adapter
        rvData.layoutManager = LinearLayoutManager(requireContext())
        AppUtils.addPaddingDecoration(rvData, 1f * 16, 1f * 16, 1f * 16, 0f)
        headView = root.findViewById(R.id.tvPassportHead)
        primaryButton = root.findViewById(R.id.btnPassportPrimary)
        subView = root.findViewById(R.id.tvPassportSub)
        metaView = root.findViewById(R.id.tvMetaString)
        // Returns the view built by createContentView around root, not root itself.
        return createContentView(inflater, root, container, false, passportViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        passportViewModel.isFirstLoad.value = false
        passportViewModel.requestRefresh()
        passportViewModel.passportData.observe(this.getViewLifecycleOwner(), app.observer.FragmentObserver3(this, 12))
        passportLoader.viewDashboard()
        super.onViewCreated(view, savedInstanceState)
    }

    fun notifyPassportSelected() {
        if (passport == null) {
            return
        }
        // The local copy lets the nullable var be used after one null check.
        val callbacks = callbacks
        if (callbacks != null) {
            val bundle = Bundle()
            // The first Roaming component supplies the countries; a passport with no Roaming
            // component makes [0] throw.
            val countries = passport!!.getComponents().filterIsInstance<Passport.Roaming>()[0].getCountries()
            bundle.putString("x-passport-id", passport!!.getId())
            bundle.putString("x-countries", countries)
            bundle.putSerializable("x-exp-date", passport!!.getInactiveExpiryDate())
            // The id, countries and inactive expiry date reach the new fragment only through these
            // bundle keys.
            callbacks.createFragment(12019, false, bundle)
        }
    }

    override fun getScreenTag(): String = "SphPassportDashboard"
    override fun getInitialMessage() = this.screenTag

    companion object {
        const val INIT_FLAG = 0
        const val ZERO = 0
    }
}
