/*
 * Wraps a subclass's content view in a data-bound base layout and connects the view model's state
 * LiveData to observers on that binding. createContentView builds the wrapper and starts the
 * observers on the view lifecycle. onViewCreated subscribes to the view model's errorSubject.
 * showExceptionDialog maps a throwable to a single dialog, which onActivityResult closes while
 * resetting hasError. setUserVisibleHint publishes visibility through visibleLiveData, which child
 * MVVMBaseFragments observe from onAttach.
 */
package com.alsabex.selfcare.ui.fragment

import app.callbacks6.ScreenClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.ui.widget.SwipeToRefresh
import databinding.FragmentBaseMvvmBinding
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.observer.CallbackDispatcher
import app.observer.SwitchingLiveDataObserver
import errors.ErrorMapper
import handlers.EmptyStateObserver
import app.dispatch2.FragmentDataObserver
import app.dispatch2.FragmentStateObserver as RefreshingObserver
import io.reactivex.disposables.Disposable
import app.callbacks5.BaseFragmentRefreshListener
import app.callbacks5.ViewStateObserver as GeneralErrorObserver
import app.map.FragmentFactory
import app.dashboard.observers.FragmentStateObserver
import app.dashboard.observers.LiveDataObserver
import app.analytics.actions.ActionTracker
import app.ui.listeners2.ViewStateObserver
import app.listeners4.FragmentObserver
import app.listeners4.SwitchingObserver

abstract class MVVMBaseFragment : BaseFragment() {
    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_VALUE: Int = 0
        /** Class-init marker the Java observers read. */
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Subscription to the view model's errorSubject, replaced in onViewCreated and disposed in
     * onDestroy.
     */
    private var subscription: Disposable? = null
    var initialized: Boolean = false
    /**
     * Non-null while a dialog is pending. Further calls to showExceptionDialog do nothing until
     * onActivityResult resets it.
     */
    private var exceptionDialog: DialogFragment? = null

    /**
     * Called from onViewCreated and onActivityResult, so it must be usable by then.
     */
    abstract fun getViewModel(): BaseViewModel<*>

    private var listener: FragmentFactory? = null
    var hostListener: ActionTracker? = null

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed and a recreated
     * view does not stack duplicates.
     */
    fun createContentView(inflater: LayoutInflater, view: View?, group: ViewGroup?, hideInitially: Boolean, viewModel: BaseViewModel<*>): View {
        val binding: FragmentBaseMvvmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_mvvm, group, false)
        val mainView: View = binding.root
        val contentContainer = mainView.findViewById<FrameLayout>(R.id.content_container)
        contentContainer.addView(view)
        // Both visibility and alpha are zeroed, so showing the view again needs both restored.
        if (hideInitially) {
            view?.visibility = View.GONE
            view?.alpha = 0f
        }

        val fragmentLifecycle = viewLifecycleOwner

        viewModel.isFirstLoad.observe(fragmentLifecycle, LiveDataObserver(binding, 3))
        viewModel.isLoaded.observe(fragmentLifecycle, FragmentStateObserver(binding, 3))
        viewModel.hasError.observe(fragmentLifecycle, FragmentObserver(binding, 3))
        viewModel.bannerTextRes.observe(fragmentLifecycle, ViewStateObserver(binding, 3))
        viewModel.isRefreshing.observe(fragmentLifecycle, RefreshingObserver(binding, 3))
        viewModel.isNetworkAvailable.observe(fragmentLifecycle, FragmentDataObserver(binding, 2))
        viewModel.isLoadingMore.observe(fragmentLifecycle, SwitchingObserver(binding, 3))

        // generalError and isEmpty are bound to the included app bar layout rather than the root
        // binding.
        val includeLayout = binding.appBar
        viewModel.generalError.observe(fragmentLifecycle, GeneralErrorObserver(includeLayout, this, 0))
        viewModel.isEmpty.observe(fragmentLifecycle, EmptyStateObserver(includeLayout, 4))

        val refreshContainer = mainView.findViewById<View>(R.id.fragment_base_layout_refresh_container)
        refreshContainer.setOnClickListener(ScreenClickListener(this, 8))
        mainView.findViewById<SwipeToRefresh>(R.id.refresh_layout).setOnRefreshListener(BaseFragmentRefreshListener(this))
        return mainView
    }


    /**
     * Written only by setUserVisibleHint. Child MVVMBaseFragments observe it.
     */
    val visibleLiveData = MutableLiveData<Boolean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent of this same base type is observed, with this fragment as lifecycle owner.
        val parentFragment = parentFragment
        if (parentFragment is MVVMBaseFragment) {
            parentFragment.visibleLiveData.observe(this, SwitchingLiveDataObserver(this, 3))
        }

        // Safe casts leave the fields null for hosts that do not implement the interfaces.
        listener = context as? FragmentFactory
        hostListener = context as? ActionTracker
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Any earlier subscription is disposed first; the current one is disposed in onDestroy.
        subscription?.dispose()
        subscription = getViewModel().errorSubject.subscribe(CallbackDispatcher(this, 6))
        super.onViewCreated(view, bundle)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // setValue is LiveData's main-thread setter, so this hint must arrive on the main thread.
        visibleLiveData.value = isVisibleToUser
    }

    fun showExceptionDialog(t: Throwable) {

        // A detached fragment drops the error without showing anything.
        val context: Context = getContext() ?: return

        val gse: GeneralServiceException = ErrorMapper.map(t, context)

        if (exceptionDialog == null) {

            // Returning here leaves exceptionDialog null, so the next error tries again.
            val fragmentManager: FragmentManager = getFragmentManager() ?: return
            val builder = DialogBuilder()
            // The message falls back from the description to the mapped message to the throwable's
            // message. For example, with a null description and a mapped message present, the
            // mapped message is shown.
            var message: String?
            builder.title = gse.title ?: context.getString(R.string.error)
            message = gse.description
            if (message == null) {
                message = gse.message
                if (message == null) {
                    message = t.message
                }

            }
            builder.message = message


            builder.positiveButton = context.getString(R.string.ok)
            val dialog = SphereDialogFragment()
            // The builder's extras are added last, so any matching key in them replaces a value
            // set above.
            val args = Bundle()
            args.putString("x_title", builder.title)
            args.putString("x_pos_btn", builder.positiveButton)
            args.putString("x_neg_btn", builder.negativeButton)
            args.putString("x-msg", builder.message)
            args.putAll(builder.extras)
            dialog.setArguments(args)
            exceptionDialog = dialog
            // Targeting this fragment sends the dialog's result to onActivityResult below. Making
            // it non-cancelable keeps back presses and outside taps from closing it.
            exceptionDialog?.setTargetFragment(this, 57005)
            exceptionDialog?.isCancelable = false
            dialog.show(fragmentManager, "SphereDialogFragment")
        }
    }

    /**
     * On the matching OK result, super is not called: the dialog is dismissed and forgotten, and
     * hasError is reset. Every other result goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 57005
                && resultCode == Activity.RESULT_OK) {
            exceptionDialog?.dismiss()
            exceptionDialog = null
            getViewModel().hasError.setValue(false)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
