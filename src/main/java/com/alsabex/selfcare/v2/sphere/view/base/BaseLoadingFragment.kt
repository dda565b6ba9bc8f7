/*
 * Loading screen built on the arced base. It fixes the content layout to the loading layout and
 * binds it, then sets the title and a blue arc, notifies the session cache that the view is
 * pending, resets the loaded and error flags, plays a GIF and shows an optional message. showError
 * later switches the same label to an error text. Its onViewCreated must call super first, because
 * the base class inflates the stub and calls bindContentView, which assigns binding.
 */
package com.alsabex.selfcare.v2.sphere.view.base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import app.databinding.LoadingBaseBinding
import app.image.ImageLoader
import org.koin.android.ext.android.inject
import sphere.tracking.SphereSessionCache
import app.viewmodel.ByteStateViewModel

/**
 * Loading screen showing an animated image with a title and an optional message
 */
abstract class BaseLoadingFragment : SphereArcedMVVMFragment() {
  /**
   * A value of 0 or less means no message, and the label is cleared.
   */
  @get:StringRes
  abstract val messageResId: Int

  @get:StringRes
  abstract val titleResId: Int

  lateinit var binding: LoadingBaseBinding
  override fun getViewModel(): ByteStateViewModel {
    return viewModel
  }

  override fun getInitialMessage(): String {
    return ""
  }

  /**
   * The JVM getter is renamed so it does not share the name getViewModel with the override above.
   */
  @get:JvmName("viewModelRef") private val viewModel by inject<ByteStateViewModel>()
  private val loadingController by inject<SphereSessionCache>()

  final override fun getContentLayoutId(): Int = R.layout.fragment_sphere_base_loading

  override fun bindContentView(child: View, state: Bundle?) {
    binding = LoadingBaseBinding.bind(child)
  }

  /**
   * binding is already set here because super.onViewCreated has called bindContentView.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setArcTitle(titleResId)
    applyArcColor(ArcColor.BLUE)
    loadingController.viewPending()
    // These flags are reset each time the view is created, so an error from an earlier view does
    // not carry over.
    getViewModel().isLoaded.value = true
    getViewModel().hasError.value = false
    ImageLoader.with(this)
        .asGif()
        .load(R.raw.gif_acct_creating)
        .into(binding.loadingImage)
    // For example, a messageResId of 0 sets the text to null, which leaves the label empty.
    binding.loadingLabel.text =
        if (messageResId > 0) getString(messageResId) else null
  }

  /** The load failed: flags the error on the view model and shows [message] in place of the loading text. */
  fun showError(message: String) {
    // This needs the view to have been created, since binding is lateinit.
    getViewModel().hasError.value = true
    binding.loadingLabel.text = message
  }
}
