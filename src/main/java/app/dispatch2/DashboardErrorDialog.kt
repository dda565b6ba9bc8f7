/*
 * Shows a full-screen image dialog for a dashboard error, built from DashboardErrorData and an int
 * code passed in the fragment arguments. onAttach keeps the host activity as FragmentFactory and
 * DashboardErrorListener when it implements them. onCreate reads the arguments and dismisses
 * unless the card action is an overlay. onCreateView loads the overlay image and wires its tap,
 * and onStart applies cancelability and full-screen size. A tap either asks the listener to retry
 * or hands the overlay deep link to the host.
 */
package app.dispatch2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction
import app.map.FragmentFactory
import app.ui.click.BaseDialogFragment
import app.ui.DebouncedClickListener as SingleViewClickListener

class DashboardErrorDialog : BaseDialogFragment() {
  interface DashboardErrorListener {
    fun onRetry()
  }

  private var errorData: DashboardErrorData? = null
  private var host: FragmentFactory? = null
  private var listener: DashboardErrorListener? = null
  private var errorCode: Int? = 0

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is FragmentFactory) {
      host = context
    }
    if (context is DashboardErrorListener) {
      listener = context
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

    val data: DashboardErrorData? = arguments?.getParcelable("dialog_data_key")
    // Missing arguments leave errorCode null, and a missing "code" entry gives 0; either way a tap
    // follows the deep link instead of retrying.
    errorCode = arguments?.getInt("code",0)
    if (data == null) {
      dismissDialog()
    } else {
      errorData = data
    }
    // Also runs after the null-data branch, because a null errorData fails this check too; the
    // dialog is kept only for overlay card actions.
    if (errorData?.cardAction?.type != CardAction.Type.OVERLAY) {
      dismissDialog()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val rootView = inflater.inflate(R.layout.dialog_error_dashboard_layout, container, false)
    val imageView = rootView.findViewById<ImageView>(R.id.dialog_error_dashboard_image)
    app.image.ImageLoader
      .with(this)
      .load(errorData?.cardAction?.overlayData?.imageUrl)
      .apply(
        com.bumptech.glide.request.RequestOptions()
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL),
      )
      .into(imageView)
    imageView.setOnClickListener(object : SingleViewClickListener() {
      override fun onDebouncedClick(v: View?) {

        // openUrl stays null on the retry path, where no link is followed.
        val openUrl =
          if (errorCode == -44001) null
          else host?.handleDeeplink(errorData?.cardAction?.overlayData?.deepLink, errorData?.title, null)
        // This error code asks the host to retry instead of following the link
        if(errorCode == -44001) listener?.onRetry()
        else if (openUrl == true) {
          // Closes only when the host reports that it handled the link; a false or null result
          // leaves the dialog open.
          dismissDialog()
        }
      }
    })
    return rootView
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      // Without overlay data or a dismissible flag, back press and outside touch cannot cancel the
      // dialog.
      setCancelable(errorData?.cardAction?.overlayData?.dismissible ?: false)
      window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
  }

  /** The response code the dialog was opened for. */
  val code: Int?
    get() = errorCode
}
