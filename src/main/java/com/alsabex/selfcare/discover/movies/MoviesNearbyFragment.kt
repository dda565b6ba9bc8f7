/*
 * Shows a nearby-movies prompt with close and got-it controls, records a view-loaded event, and
 * opens the movies sub page of the discover tab once location permission has been handled. The
 * host activity is captured as the navigator in onAttach, so onAttach must run before
 * openMoviesSubPage. When the permission result arrives, the fragment checks whether a location
 * provider is on and shows a settings dialog if not. If permission was refused, it shows a
 * rationale dialog, or a toast followed by the movies page. How the sub page is opened depends on
 * the injected preferences.
 */
package com.alsabex.selfcare.discover.movies

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.dispatch2.SwitchClickListener
import app.insurance.data.CredentialsPreferences
import app.instrumentation.Instrumentation
import app.map.FragmentFactory
import app.observer.DismissOrNoOpListener
import app.observer.DialogClickHandler
import app.observer.LocationPermissionListener
import app.observer.NearbyFragmentRefreshListener
import app.observer.ViewClickHandler
import app.util.AppUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject

class MoviesNearbyFragment : BaseFragment() {

    /**
     * Both views are lateinit and assigned in onViewCreated, so touching them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var tvClose: TextView
    private lateinit var btnGotIt: Button

    /**
     * Resolved lazily through Koin on first access; only isNonCircles is read, and it picks how
     * the sub page is opened.
     */
    private val viewModel: CredentialsPreferences by inject()

    private var subPageNavigator: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement FragmentFactory leaves the navigator null, and every
        // createFragment call below then silently does nothing.
        when (context) {
            is FragmentFactory -> subPageNavigator = context
            else -> subPageNavigator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_nearby_movie, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view recreated from the back stack logs the
        // view-loaded event again.
        Instrumentation.track(
            "62020443-4e68-4044-963a-94daa612ae7a",
            ViewIdentifierType.movies,
            null,
            UserAction.viewLoaded,
            null
        )

        tvClose = view.findViewById(R.id.tvClose)
        btnGotIt = view.findViewById(R.id.btnGotIt)

        tvClose.setOnClickListener(ViewClickHandler(this, 1))

        btnGotIt.setOnClickListener(SwitchClickListener(this, 3))

    }

    // Opens the movies sub page of the discover tab (10004)
    fun openMoviesSubPage() {

        // The Boolean when is exhaustive through its false and true arms, so no else branch is
        // needed.
        when (viewModel.isNonCircles()) {

            false -> {

                // In this branch the back press closes this screen before the navigator is asked
                // for the sub page with false. The true branch keeps the screen and passes true.
                // Both bundles are otherwise identical.
                activity?.onBackPressed()
                subPageNavigator?.createFragment(
                    10004, false, Bundle().apply {
                        putString(
                            "sub_page",
                            DiscoverDashboardFragment.SubPage.MOVIES.key
                        )
                        putBoolean("reload_sub_page", true)
                    })
            }
            true -> {

                subPageNavigator?.createFragment(
                    10004, true, Bundle().apply {
                        putString(
                            "sub_page",
                            DiscoverDashboardFragment.SubPage.MOVIES.key
                        )
                        putBoolean("reload_sub_page", true)
                    })

            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked. An empty array from a cancelled request yields
        // null, and any other request code also falls through to the branches below.
        if (requestCode == 1001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            val context = context
            // The network or the GPS provider must be on to look up nearby movies
            val isLocationServiceEnabled = try {
                // A null context makes the safe cast yield null, so the check evaluates to false
                // and the location-off dialog is offered.
                val locationManager =
                    context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                locationManager != null &&
                        (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            } catch (e: Exception) {
                // Any exception from the provider lookup is treated as location being off.
                false
            }

            if (!isLocationServiceEnabled) {
                showLocationOffDialog()
            } else {
                openMoviesSubPage()
            }

        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {

            // The rationale check is true when the user has denied a location permission before
            // without choosing never ask again. The dialog is skipped entirely if the fragment has
            // lost its context.
            context?.let {
                val dialog = DialogBuilder(it, 0)
                dialog.setTitle(R.string.gps_dashboard_rationale_title)
                dialog.setMessage(R.string.gps_movies_rationale_body)
                dialog.setPositiveButton(android.R.string.ok, LocationPermissionListener(this))
                dialog.setNegativeButton(android.R.string.cancel, NearbyFragmentRefreshListener(this))
                dialog.show()
            }
        } else {

            // Reached when no rationale is due, such as after a permanent denial. The user gets
            // the rationale text as a toast and the movies page still opens, without location.
            context?.let {
                AppUtils.showShortToast(it, R.string.gps_movies_rationale_body)
            }

            openMoviesSubPage()
        }
    }

    fun showLocationOffDialog() {

        // The dialog is shown only while a context is available; a detached fragment shows
        // nothing.
        context?.let {
            val dialog = DialogBuilder(it, 0)
            dialog.setMessage(R.string.location_off_desc_movies)
            dialog.setPositiveButton(R.string.btn_goto_settings, DialogClickHandler(it, this, 0))
            dialog.setNegativeButton(android.R.string.cancel, DismissOrNoOpListener.NO_OP)
            dialog.show()
        }

    }

    override fun getInitialMessage(): String = "Movie Nearby"

    override fun getScreenTag(): String = "MoviesNearbyFragment"

    /**
     * Logs a click on the same view identifier as the view-loaded event, with elementDesc as the
     * element and the same fixed identifier string passed in the list.
     */
    fun trackAction(elementDesc: String, dynaTrace: Array<Any>?) {
        Instrumentation.track(
            elementDesc,
            ViewIdentifierType.movies,
            null,
            UserAction.click,
            mutableListOf("62020443-4e68-4044-963a-94daa612ae7a"),
            null
        )
    }

    companion object {

        const val defaultFlag = 0

    }
}
