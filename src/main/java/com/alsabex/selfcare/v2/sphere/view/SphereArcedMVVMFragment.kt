/*
 * Base fragment for screens with an arced header: it inflates a fixed base layout, then in
 * onViewCreated looks up the confetti view, collapsing toolbar and title text, and puts the
 * subclass content either into a stub or into a default container. Subclasses give the layout
 * through getContentLayoutId and receive the resulting view in bindContentView, which runs after
 * the header lookups. The confetti, arc color and title helpers rely on lateinit fields, so they
 * only work from onViewCreated onward.
 */
package com.alsabex.selfcare.v2.sphere.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import androidx.core.view.ViewCompat
import app.util.AppUtils

abstract class SphereArcedMVVMFragment : MVVMBaseFragment() {
  /**
   * Each entry holds a color resource id, not a resolved color; applyArcColor resolves it against
   * the current context.
   */
  enum class ArcColor(val color: Int) {
    BLUE(R.color.circlesPrimary),
    VIOLET(R.color.circlesSeconday_03)
  }

  lateinit var confetti: View
  lateinit var collapsingToolbar: ConstraintLayout
  lateinit var arcTitleText: TextView

  /**
   * Layout inflated into the content stub, or 0 to use the default container
   */
  @LayoutRes
  abstract fun getContentLayoutId(): Int

  /**
   * Binds the content view once it has been created
   */
  abstract fun bindContentView(child: View, state: Bundle?)

  fun setConfettiVisible(visible: Boolean) {
    confetti.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun applyArcColor(arcColor: ArcColor) {
    // When the fragment has no context, for example while detached, the color is left unchanged.
    context?.let {
      // The tint list is cleared first; otherwise an existing background tint would apply to the
      // plain color set next.
      ViewCompat.setBackgroundTintList(collapsingToolbar, null)

      collapsingToolbar.setBackgroundColor(
        with(AppUtils) { it.getColorCompat(arcColor.color) }
      )
    }
  }

  fun setArcTitle(@StringRes titleRes: Int) {
    setArcTitle(getString(titleRes))
  }

  fun setArcTitle(title: String?) {
    arcTitleText.text = title
  }

  /**
   * Final, so every subclass shares the same base layout; the view is built by createContentView,
   * which gets attachToRoot false.
   */
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.fragment_sphere_arced_base, container, false)

    return createContentView(inflater, rootView, container, false, getViewModel())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    /***
     * Root Views
     */
    confetti = view.findViewById(R.id.ivConfetti)
    collapsingToolbar = view.findViewById(R.id.vCollapsingToolbar)
    arcTitleText = view.findViewById(R.id.arcTitleText)

    /**
     * Content view is inflated into a layout stub,
     * or falls back to the default container when no layout is given
     */
    val stub = view.findViewById<ViewStub>(R.id.contentStub)
    // A layout id of 0 selects flContainer and leaves the stub untouched; any other id replaces
    // the stub, and inflate returns the new content root that bindContentView receives.
    val contentView = if (getContentLayoutId() == 0L.toInt()) {
      view.findViewById<View>(R.id.flContainer)
    } else {
      stub.layoutResource = getContentLayoutId()
      stub.inflate()
    }

    // This flag is set before bindContentView, so subclass binding code already sees isFirstLoad
    // as false.
    getViewModel().isFirstLoad.value = false

    bindContentView(
      contentView,
      savedInstanceState
    )
  }
}
