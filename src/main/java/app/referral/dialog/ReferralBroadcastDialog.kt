/*
 * Shows a full-screen referral result dialog whose content depends on broadcastResult, a string
 * that onStart matches. onCreateView inflates the layout and loads a placeholder image. onStart
 * then swaps the background for each result. For REWARD_RECEIVED it also fades in the reward text,
 * loops the win animation and reveals an Instagram share button. A result that matches none of the
 * cases shows the given loading dialog instead and dismisses this one. Every dismissal reaches the
 * DismissListener through onDismiss.
 */
package app.referral.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import com.alsabex.selfcare.ui.fragment.BonusFragment.FragmentLauncher
import app.ui.click.BaseDialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alsabex.selfcare.tw.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.image.ImageLoader
import com.bumptech.glide.request.RequestOptions

class ReferralBroadcastDialog constructor(private val broadcastResult:String
                                          ,private val rewardText:String?
                                          ,private val loadingDialog: androidx.appcompat.app.AlertDialog
                               , private val dismissListener:DismissListener) : BaseDialogFragment() {


    interface DismissListener {
        fun onDismissed()
    }

    private lateinit var imageView: ImageView
    lateinit var shareOnIG:TextView

    /** The text drawn on the shared Instagram image: the reward text. */
    @JvmField val shareText: String? = rewardText
    private var rewardTextView: TextView ?= null
    private var wonAnimationView: LottieAnimationView ?= null

    private var callbacks: FragmentLauncher? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callbacks is set only when the host implements FragmentLauncher; otherwise it stays
        // null.
        if(context is FragmentLauncher){
            callbacks=context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the full-screen theme changes the look.
        setStyle(0, R.style.FullScreenDialogStyleNoStatusBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view=inflater.inflate(R.layout.dialog_referral_broadcast_layout, container, false)
        // imageView and shareOnIG are lateinit, so onStart depends on this method having run
        // first.
        imageView=view.findViewById(R.id.dialog_error_dashboard_image)
        val closeBtn=view.findViewById<ImageView>(R.id.close_button)
        shareOnIG=view.findViewById(R.id.share_on_ig)
        rewardTextView=view.findViewById(R.id.reward_text);
        wonAnimationView=view.findViewById(R.id.lottie_start_won)
        val introAnimationView=view.findViewById<LottieAnimationView>(R.id.lottie_start_text)

        // The placeholder shows until onStart loads the result's background into the same view.
        ImageLoader.with(this)
                .load(R.drawable.ic_event_placeholder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView)
        // dismissAllowingStateLoss lets the close tap work even after state is saved, and the
        // dismissal still passes through onDismiss.
        closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the close button and the fallback branch, so the
        // listener learns of each one.
        dismissListener.onDismissed()
    }

    override fun onStart() {
        super.onStart()
        val dialog=dialog
        // The share button is hidden on every start, and only the REWARD_RECEIVED branch shows it
        // again.
        shareOnIG.visibility= View.INVISIBLE
        dialog?.let{
            it.setCancelable(true)
            it.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        // Results are matched as exact strings; any other value, including one in a different
        // case, takes the else branch.
        when (broadcastResult) {
            "REWARD_RECEIVED" -> {
                    rewardTextView?.let {
                        it.text = rewardText ?:""
                        it.visibility=View.VISIBLE
                        // Fades the text to full alpha after a 500 ms delay lasting 500 ms, so it
                        // reaches full alpha 1000 ms after onStart.
                        it.animate().setStartDelay(500)
                                .setDuration(500)
                                .alpha(1f).start()
                    }
                    ImageLoader.with(this)
                            .load(R.drawable.referral_won_bg)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView)
                    wonAnimationView?.let {
                        it.visibility=View.VISIBLE
                        it.setAnimation(R.raw.you_won)
                        it.repeatCount=LottieDrawable.INFINITE
                        it.playAnimation()

                    }
                    shareOnIG.visibility=View.VISIBLE
                    shareOnIG.setOnClickListener { onIgShareButtonClick() }

                }
                "REWARD_NOT_APPLICABLE" -> {
                        ImageLoader.with(this)
                                .load(R.drawable.referral_won_again_bg)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageView)

                    }
                "REWARD_ALREADY_RECEIVED"-> {

                    ImageLoader.with(this)
                            .load(R.drawable.referral_won_already_bg)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView)

                }
                else -> {
                    // The else branch hands over to the loading dialog and closes this one, which
                    // also fires the DismissListener.
                    if(loadingDialog.isShowing){
                        loadingDialog.cancel()
                    }
                    loadingDialog.show()
                    dismissAllowingStateLoss()

                }
            }
        }

    /**
     * getIntent returns the plain send intent rather than a chooser, so the chooser title is not
     * used and setPackage sends the intent straight to Instagram. If that app is not installed,
     * startActivity throws ActivityNotFoundException.
     */
    internal fun onIgShareButtonClick() {
        val instagramPackageName = "com.instagram.android"
        ShareCompat.IntentBuilder
                    .from(requireActivity())
                    .setType("text/plain")
                    .setChooserTitle("Share on Instagram")
                    .intent
                    .setPackage(instagramPackageName)
                    .apply {
                        startActivity(this)

                    }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /** Class-init marker read by Java dispatchers. */
        const val requestCode = 0
    }
}
