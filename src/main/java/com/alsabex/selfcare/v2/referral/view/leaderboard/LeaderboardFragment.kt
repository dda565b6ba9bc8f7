/*
 * Leaderboard screen that inflates a data-binding layout and shows the user's avatar from a
 * locally stored file. It passes the view model's data to a generic observer and then asks the
 * view model to refresh. Koin creates the view model lazily, and getViewModel exposes it to the
 * MVVM base class. Each time a view is created, the network flag is set to false and the
 * first-load flag to true, until the view model changes them. The hosting activity serves as the
 * action tracker only if it implements ActionTracker.
 */
package com.alsabex.selfcare.v2.referral.view.leaderboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.analytics.actions.ActionTracker
import app.databinding.LeaderboardBinding
import app.image.ImageLoader
import com.bumptech.glide.RequestBuilder as ImageRequestBuilder
import app.insurance.data.UserPreferences
import app.observer.LiveDataObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import leaderboard2.LeaderboardPagerAdapter
import leaderboard2.LeaderboardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class LeaderboardFragment : MVVMBaseFragment() {

    /**
     * The JVM getter is renamed so it cannot clash with the getViewModel override below.
     */
    @get:JvmName("viewModelRef") private val viewModel by viewModel<LeaderboardViewModel>()
    @JvmField var dataSource: LeaderboardPagerAdapter? = null
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LeaderboardBinding
    var actionTracker: ActionTracker? = null

    override fun getViewModel(): LeaderboardViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host context does not implement ActionTracker, so every use must handle
        // null.
        actionTracker = context as? ActionTracker
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before the base class builds the content view, and onViewCreated relies on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard, container, false)
        return createContentView(inflater, binding.root, container, false, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(this)
        // Both flags are reset on every view creation, before the observer is attached and the
        // refresh is requested below.
        viewModel.isNetworkAvailable.setValue(false)
        viewModel.isFirstLoad.setValue(true)

        binding.backButton.setOnClickListener { view -> requireActivity().onBackPressed() }
        val imageView: ImageView = binding.avatarImage
        val userPrefs = UserPreferences(getContext())
       val avatarFileObj = File(userPrefs.avatarLocalPath)

        // The path comes from preferences, and if loading fails the error drawable chosen below is
        // shown instead.
        val glideRequestor: ImageRequestBuilder<Drawable?> = ImageLoader.with(requireContext()).load(Uri.fromFile(avatarFileObj))
        // The cast assumes the drawable currently shown is a BitmapDrawable; any other drawable
        // type throws here.
        val requestWithPlaceholder: ImageRequestBuilder<Drawable?> = if (imageView.drawable != null) {
            // keep a copy of the avatar currently shown as placeholder while the new one loads
            val bitmap = Bitmap.createBitmap((imageView.drawable as BitmapDrawable).bitmap)
            glideRequestor.placeholder(BitmapDrawable(context?.resources, bitmap))
        } else {
            glideRequestor.placeholder(R.drawable.ic_profile_avatar_default1)
        }
        // An id other than default2 to default5, including null, keeps the first default avatar as
        // the error image; for example "default3" selects ic_profile_avatar_default3.
        val avatarId = UserPreferences(getContext()).avatarExternalId
        var defaultPlaceHolder = com.alsabex.selfcare.tw.R.drawable.ic_profile_avatar_default1
        when (avatarId) {
            "default2" -> defaultPlaceHolder = com.alsabex.selfcare.tw.R.drawable.ic_profile_avatar_default2
            "default3" -> defaultPlaceHolder = com.alsabex.selfcare.tw.R.drawable.ic_profile_avatar_default3
            "default4" -> defaultPlaceHolder = com.alsabex.selfcare.tw.R.drawable.ic_profile_avatar_default4
            "default5" -> defaultPlaceHolder = com.alsabex.selfcare.tw.R.drawable.ic_profile_avatar_default5
        }
        // The placeholder may still be the previous avatar, while the error image follows the
        // stored avatar id; the loaded image is cropped to a circle.
        requestWithPlaceholder.error(defaultPlaceHolder).circleCrop().into(imageView)
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.data.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
        // The refresh is requested only after the observer above is in place.
        viewModel.requestRefresh()
    }

    companion object {

        fun newInstance(args: Bundle?): LeaderboardFragment {
            val fragment = LeaderboardFragment()
            fragment.arguments = args
            return fragment
        }

        const val DEFAULT_VALUE = 0
        const val DEFAULT_VALUE2 = 0
    }

    override fun getScreenTag(): String {
        return "LeaderboardFragment"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.user_leaderboard_scorecard_title)
    }

    override fun getInitialMessage(): String {
        return ""
    }
}
