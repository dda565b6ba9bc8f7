/*
 * One class implements an event listener, an Observable source and a preference click handler.
 * Each callback reads the two constructor values as different types, so the pair passed in decides
 * which callback may run; any other callback fails its cast with ClassCastException.
 */
package app.ui.callbacks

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

/**
 * ActionCallbacks serves as the callback for several single-method interfaces. It holds two
 * captured values, and each callback casts them to the types it needs.
 */
class ActionCallbacks(
    @JvmField val primaryObj: Any?,
    @JvmField val secondaryObj: Any?
) : ListenerSet.Listener<Any?>, io.reactivex.ObservableOnSubscribe<String>,
    Preference.OnPreferenceClickListener {

    /**
     * Expects a ResultConverter and a RatesModel as the pair, and the event object to be the
     * dashboard callback that receives both.
     */
    override fun onEvent(o: Any?) {
        val source = primaryObj as RatesSource
        val rates = secondaryObj as RatesModel
        (o as RatesListener).onRatesLoaded(source, rates)
    }

    /**
     * Expects a Context and the token Preference as the pair, copies that preference's summary to
     * the clipboard, and returns true so the click counts as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = primaryObj as Context
        val tokenPreference = secondaryObj as Preference

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Push Token", tokenPreference.summary)
        Toast.makeText(
            context,
            "Push Token Copied!",
            Toast.LENGTH_LONG
        ).show()
        clipboard.setPrimaryClip(clip)
        return true
    }

    /**
     * Hands the emitter to the fragment's search text binder, with the EditText and the fragment
     * as the pair.
     */
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<String>) {
        SupportSearchFragment.bindSearchTextListener(
            primaryObj as EditText,
            secondaryObj as SupportSearchFragment,
            emitter
        )
    }
}
