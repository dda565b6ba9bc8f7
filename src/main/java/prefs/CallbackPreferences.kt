package prefs

import android.content.Context
import app.payment.prefs.PaymentPrefsHelper

/** The support screen's name for the call-back settings ([PaymentPrefsHelper]). */
class CallbackPreferences(context: Context?) : PaymentPrefsHelper(context)
