package profile

import com.google.gson.JsonObject

/** Keeps the account details last received with the user's profile. */
class AccountStore {
    var accountInfo: JsonObject? = null
}
