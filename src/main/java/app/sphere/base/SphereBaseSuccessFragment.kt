package app.sphere.base

import android.os.Bundle
import android.view.View
import app.callbacks5.FragmentCallbacks
import app.databinding.FragmentSphereBaseSuccessBinding
import app.dispatch2.ClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment

abstract class SphereBaseSuccessFragment : SphereArcedMVVMFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_sphere_base_success
    }

    lateinit var binding: FragmentSphereBaseSuccessBinding

    /**
     * binding is lateinit, so reading it before this runs throws.
     */
    override fun bindContentView(child: View, bundle: Bundle?) {
        binding = FragmentSphereBaseSuccessBinding.bind(child)
        binding.setViewModel(getViewModel())
        binding.setLifecycleOwner(this)
        // The view model is flagged loaded as soon as the success layout is bound.
        getViewModel().isLoaded.value = true
        applyArcColor(SphereArcedMVVMFragment.ArcColor.BLUE)
        // Page count comes from the subclass view model, so getViewModel must be ready here.
        setArcTitle(getViewModel().getPageCount())
        setConfettiVisible(true)

        binding.actionButton.setOnClickListener(ClickListener(this, 11))
    }

    abstract fun setupViews()
    /**
     * Must return a usable view model by onChildViewCreated, which calls it several times.
     */
    abstract override fun getViewModel(): SphereFragmentViewModel

    /** Whether the screen header shows; a subclass hides it by returning false. */
    open fun isHeaderVisible(): Boolean = true

    /** The view model whose texts the success layout shows: the screen's own unless a subclass narrows it. */
    open fun getContentViewModel(): SphereFragmentViewModel = getViewModel()

}
