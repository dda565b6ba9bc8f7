/*
 * Wraps a subclass's layout in a shared frame and drives it from an ActionViewModel's UiState
 * stream. A Loading state shows a spinner, Success goes to handleData and Error goes to showError.
 * onCreateView must run first, because it sets the lateinit view fields that the other methods
 * read. useErrorDialog and showInlineError choose how an error appears: as a dialog, in the inline
 * error layout, or in the offline banner. Pull-to-refresh, the inline retry button and a parent
 * fragment becoming visible all call the view model's refresh, which starts the cycle again.
 */
package com.alsabex.selfcare.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.SwipeToRefresh
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import errors.ErrorMapper
import java.net.UnknownHostException
import app.viewmodel.base.ActionViewModel

/**
 * Base fragment that places the content layout of a subclass inside a common frame with toolbar,
 * pull-to-refresh, loading, offline banner and error views.
 */
abstract class MVVMBaseFragmentV2 : BaseFragment() {
    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0
        /**
         * Request code that ties the error dialog's result back to onActivityResult through
         * setTargetFragment.
         */
        private const val ERROR_DIALOG_REQUEST = 57005
    }

    protected lateinit var toolbar: Toolbar
    protected lateinit var swipeToRefresh: SwipeToRefresh
    private lateinit var offlineLayout: ConstraintLayout
    private lateinit var offlineBanner: TextView

    /**
     * Checked only when useErrorDialog is false; when both are false, an error shows the offline
     * banner instead.
     */
    protected var showInlineError = true
    /**
     * Starts as the frame's ViewStub and is replaced by the inflated view on the first inline
     * error.
     */
    private lateinit var errorLayout: View
    private lateinit var errorImage: ImageView
    private lateinit var errorTitle: TextView
    private lateinit var errorMessage: TextView
    private lateinit var errorDescription: TextView

    private lateinit var loadingLayout: RelativeLayout

    protected var useErrorDialog: Boolean = false
    /**
     * Holds the dialog while it is shown; while it is non-null, showError opens no further dialog.
     */
    private var errorDialog: DialogFragment? = null

    private enum class BannerState(private val resId: Int) {
        REFRESH(R.string.data_loading_error_no_internet_message_banner_retry),
        TRY_LATER(R.string.data_loading_error_no_internet_message_banner_no_retry),
        NOT_REFRESH(R.string.data_loading_error_no_internet_message_banner_no_internet);

        fun getResId():Int{
            return resId
        }
    }

    /**
     * Fed by setUserVisibleHint and observed by child fragments of this type, which refresh when
     * it turns true.
     */
    private val userVisible = MutableLiveData<Boolean>()

    protected fun setRefreshEnabled(enabled: Boolean) {
        swipeToRefresh.isEnabled = enabled
    }

    abstract fun getViewModel(): ActionViewModel<*, *>

    abstract fun <T> handleData(data: T)

    /** A state pushed by the view model's own stream goes the same way as the LiveData ones. */
    protected fun handleState(state: Any?) = handleData(state)

    /** The app language changed: the content is loaded again in the new language. */
    protected fun handleLanguage(event: Any) = getViewModel().refresh()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // follow the visibility of an enclosing MVVMBaseFragmentV2
        if (parentFragment is MVVMBaseFragmentV2) {
            ( parentFragment  as MVVMBaseFragmentV2).userVisible.observe(this) { visible ->
                if (visible == true && isAdded) {
                    getViewModel().refresh()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A RESULT_OK from the error dialog closes it and clears the field, so the next error can
        // open a new one; any other result goes to the superclass.
        if (requestCode == ERROR_DIALOG_REQUEST && resultCode == Activity.RESULT_OK) {
            errorDialog?.dismiss()
            errorDialog = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected abstract fun getLayoutResId(): Int

    protected abstract fun onContentViewCreated(view: View, savedInstanceState: Bundle?)

    final override fun onCreateView(fragmentLayoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = fragmentLayoutInflater.inflate(R.layout.fragment_base_mvvmv2, container, false)
        // The container is passed only for layout params; attachToRoot is false because the view
        // is added to content_container next.
        val contentView: View = fragmentLayoutInflater.inflate(getLayoutResId(), container, false)
        result.findViewById<FrameLayout>(R.id.content_container)
            .addView(contentView)

        toolbar = result.findViewById(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbar_subtitle).visibility = View.GONE

        swipeToRefresh = result.findViewById(R.id.refresh_layout)
        loadingLayout = result.findViewById(R.id.progress_layout)
        offlineLayout = result.findViewById(R.id.rlOffline)
        offlineBanner = result.findViewById(R.id.fragment_base_layout_banner)

        errorLayout = result.findViewById(R.id.error_layout)

        // A pull asks the view model to reload; the spinner stops when a later non-loading state
        // reaches showLoading.
        swipeToRefresh.setOnRefreshListener { getViewModel().refresh() }

        return result
    }

    protected fun initToolbarNavigation() {
        toolbar.setNavigationOnClickListener {
            // Finishes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }
    protected fun updateOfflineBanner(code: Int) {
        // For example, 500 gives REFRESH, 404 or -1 gives TRY_LATER, and 503 or -2 falls to
        // NOT_REFRESH.
        val state = when (code) {
            500 -> BannerState.REFRESH
            in 400..499 -> BannerState.TRY_LATER
            -1 ->BannerState.TRY_LATER
            else -> BannerState.NOT_REFRESH
        }
        offlineBanner.text = getString(state.getResId())
    }

    protected fun setNavigationBackIcon() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    }

    protected fun setToolbarTitle(title: String) {
        toolbar.findViewById<TextView>(R.id.toolbar_title).text = title
    }

    @Suppress("LeakingThis")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view gets no duplicates.
        getViewModel().state.observe(viewLifecycleOwner) { onState(it) }
        // backRequest is reset to false before going back, so the same request is not acted on
        // again when the LiveData is observed anew.
        getViewModel().backRequest.observe(viewLifecycleOwner) { if (it == true) { getViewModel().backRequest.value = false; requireActivity().onBackPressed() } }
        onContentViewCreated(view, savedInstanceState)
    }

    fun showError(err: Throwable?) {
        // toServiceException calls requireContext, which throws when detached, so a detached
        // fragment returns early.
        if (!isAdded) {
            return // not attached to an activity
        }
        if (err == null) {
            // A null error clears the offline banner and the inline error view; an open dialog is
            // left as it is.
            offlineLayout.visibility = View.GONE
            errorLayout.visibility = View.GONE
        } else {
            // for displaying to user
            val serviceException = toServiceException(err)
            if (useErrorDialog) {
                if (errorDialog == null) {
                    val fragmentManager = fragmentManager

                    if (fragmentManager != null) {
                        var description = serviceException.description

                        // A null or empty description falls back to the exception's message.
                        if (description.isNullOrEmpty()) {
                            description = serviceException.message
                        }

                        val builder = DialogBuilder()
                            .apply {
                                title = serviceException.title ?: getString(R.string.error)
                                message = description
                                // actionText is used only if it is a String; otherwise the button
                                // shows the ok string.
                                positiveButton = serviceException.actionText as? String ?: getString(R.string.ok)
                            }

                        val dialogFragment = SphereDialogFragment()
                        // The builder's values reach the dialog as arguments under these keys; the
                        // builder's extras are merged in last, so they overwrite any equal key.
                        dialogFragment.arguments = Bundle().apply {
                            putString("x_title", builder.title)
                            putString("x_pos_btn", builder.positiveButton)
                            putString("x_neg_btn", builder.negativeButton)
                            putString("x-msg", builder.message)
                            putAll(builder.extras)
                        }
                        errorDialog = dialogFragment

                        errorDialog!!.setTargetFragment(this, ERROR_DIALOG_REQUEST)
                        // Back presses and outside touches cannot close it, so it stays until it
                        // is dismissed in code, for example in onActivityResult.
                        errorDialog!!.isCancelable = false
                        errorDialog!!.show(fragmentManager, "SphereDialogFragment")
                    }
                }
            } else if (showInlineError) {
                // inflate() replaces the stub in the hierarchy and returns the new view, which is
                // stored so later errors only toggle visibility.
                if (errorLayout is ViewStub) {
                    errorLayout = (errorLayout as ViewStub).inflate()
                } else {
                    errorLayout.visibility = View.VISIBLE
                }

                errorImage = errorLayout.findViewById(R.id.error_image_view)
                errorTitle = errorLayout.findViewById(R.id.error_text_view)
                errorMessage = errorLayout.findViewById(R.id.error_text_view_body)
                errorDescription = errorLayout.findViewById(R.id.error_text_view_footer)

                val refreshBtn =
                    errorLayout.findViewById<TextView>(R.id.fragment_base_layout_refresh)

                refreshBtn.setOnClickListener { getViewModel().refresh() }

                val imageUrl = serviceException.imageUrl
                // With no image URL, the image view keeps whatever it showed before.
                if (imageUrl != null) {
                    Glide.with(errorImage)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_loading_error_page_image)
                        .into(errorImage)
                }

                errorTitle.text = serviceException.title
                errorMessage.text = serviceException.message
                errorDescription.text = serviceException.description
            } else {
                offlineLayout.visibility = View.VISIBLE
                // An unknown host maps to -2, which updateOfflineBanner shows as NOT_REFRESH; any
                // other error maps to -1, shown as TRY_LATER.
                if (err is UnknownHostException)
                    updateOfflineBanner(-2)
                else
                    updateOfflineBanner(-1)
            }
        }
    }

    fun showLoading(visible: Boolean = false, isRefresh: Boolean = false) {
        if (visible) {
            // A forced load shows only the pull-to-refresh spinner, any other load shows the full
            // loading layout, and hiding clears both.
            if (isRefresh) {
                swipeToRefresh.isRefreshing = true
            } else
                loadingLayout.visibility = View.VISIBLE
        } else {
            swipeToRefresh.isRefreshing = false
            loadingLayout.visibility = View.GONE
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible.value = isVisibleToUser
    }

    /**
     * Open so that a subclass can map errors differently; the result supplies the title, message,
     * description, image and button text that showError shows.
     */
    protected open fun toServiceException(e: Throwable): GeneralServiceException {
        return ErrorMapper.map(e, requireContext())
    }

    /** Opens a page link (an app deep link or web address) from this screen. */
    class PageLinkNavigator(private val fragment: androidx.fragment.app.Fragment) {
        fun onPageLink(pageLink: String?) {
            // A null or empty link is ignored.
            if (!pageLink.isNullOrEmpty()) fragment.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(pageLink)))
        }
    }

    /**
     * Created on first use and bound to this fragment for startActivity.
     */
    protected val navigator by lazy { PageLinkNavigator(this) }

    /** Handles an event from a view model's action stream; actions go to BaseFragment.handleAction. */
    protected fun handleActionEvent(event: Any?) {
        // Events of any other type are ignored.
        when (event) {
            is com.alsabex.api.model.common.Action -> handleAction(event)
            is app.planupgrade.PlanUpgradeViewModel.Action.USAGE -> handleAction(event.message)
        }
    }

    /** Shows [value] as a short success message, then runs [onShown]. */
    protected fun showInlineSuccessMessage(value: String?, onShown: () -> Unit) {
        if (!value.isNullOrEmpty()) android.widget.Toast.makeText(requireContext(), value, android.widget.Toast.LENGTH_LONG).show()
        // Runs even when no message is shown.
        onShown()
    }

    /** Shows [errorMessage] in the screen's inline error view. */
    protected fun showInlineErrorNew(errorMessage: String?) = showError(Throwable(errorMessage))

    /** Shows a view-model state: the loading views while it loads, an error, or its data through handleData. */
    private fun onState(state: ActionViewModel.UiState<*>) {
        // For example, a Loading state with isForced true turns on the swipe spinner, while a
        // Success or Error hides both loading views before it is dispatched.
        showLoading(state is ActionViewModel.UiState.Loading, (state as? ActionViewModel.UiState.Loading)?.isForced == true)
        when (state) {
            is ActionViewModel.UiState.Success -> handleData(state.data)
            is ActionViewModel.UiState.Error -> showError(state.error)
            else -> {}
        }
    }
}
