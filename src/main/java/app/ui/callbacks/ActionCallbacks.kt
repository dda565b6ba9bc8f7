package app.ui.callbacks

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import androidx.preference.Preference
import app.event.EventDispatcher as ListenerSet
import app.dashboard.callback2.DashboardCallbacks as RatesListener
import results.ResultConverter as RatesSource
import com.alsabex.selfcare.data.model.RatesModel
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Objects

/**
 * ActionCallbacks serves as the callback for several single-method interfaces. It holds two
 * captured values, and each callback casts them to the types it needs.
 */
class ActionCallbacks(
    @JvmField val primaryObj: Any?,
    @JvmField val secondaryObj: Any?
) : ListenerSet.Listener<Any?>, io.reactivex.ObservableOnSubscribe<String>, io.reactivex.functions.Predicate<Any?>,
    Preference.OnPreferenceClickListener, FirebaseInAppMessagingDisplay, com.google.android.gms.tasks.Continuation<Any?, Any?> {

    /**
     * Each override casts primaryObj and secondaryObj to its own types, so calling a method this
     * instance was not built for throws ClassCastException. This one returns the negation of
     * checker.b.
     */
    override fun test(o: Any): Boolean {
        val checker = primaryObj as kv.a1_2
        val target = secondaryObj as ov.n_2
        val event = o as kv.w0_2
        return !checker.b(event, target)
    }

    /**
     * Passes the captured source and rates to the listener given as o.
     */
    override fun onEvent(o: Any?) {
        val source = primaryObj as RatesSource
        val rates = secondaryObj as RatesModel
        (o as RatesListener).onRatesLoaded(source, rates)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = primaryObj as Context
        val tokenPreference = secondaryObj as Preference

        // The clip is built from the value of tokenPreference, not from the clicked preference
        // argument.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Push Token", tokenPreference.summary)
        Toast.makeText(
            context,
            "Push Token Copied!",
            Toast.LENGTH_LONG
        ).show()
        // The toast is shown before the clip is set, so it appears even if setting the clip
        // throws.
        clipboard.setPrimaryClip(clip)
        return true
    }

    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        val display = primaryObj as cv.a_2
        val activity = secondaryObj as Activity
        // Only take the message when none is being shown
        if (display.A == null) {
            // This throws NullPointerException while display.r is null, before A, B or e are
            // touched.
            Objects.requireNonNull(display.r)
            display.A = message
            display.B = callbacks
            display.e(activity)
        }
    }

    /**
     * The captured headers are forwarded unchanged together with the task.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val handler = primaryObj as ConfigFetchHandler
        @Suppress("UNCHECKED_CAST")
        val headers = secondaryObj as Map<String, String>

        return handler.b(
            task, 0L, headers
        )
    }

    /**
     * This only forwards the captured field and fragment together with the emitter.
     */
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<String>) {
        SupportSearchFragment.bindSearchTextListener(
            primaryObj as EditText,
            secondaryObj as SupportSearchFragment,
            emitter
        )
    }
}
