package preferences

import android.content.Context
import app.preferences.LocalSharedPreferences

/** The "operator" preferences: the network operator the user's number is served by. */
class OperatorPreferences(context: Context) : LocalSharedPreferences(context, "operator") {
    val operatorName: String
        get() = getPreferences().getString("operator_name", "") ?: ""
}
