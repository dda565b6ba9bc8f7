package payment

import android.content.Context
import app.preferences.LocalSharedPreferences

/**
 * The "payment_state" preferences file, kept by Koin for the payment screens.
 */
class PaymentStateStore(context: Context) : LocalSharedPreferences(context, "payment_state")
