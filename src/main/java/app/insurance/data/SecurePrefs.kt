package app.insurance.data

import android.content.Context
import android.util.Base64
import app.preferences.LocalSharedPreferences
import app.security.decrypt
import app.security.encrypt
import app.security.getDeviceUuid
import com.alsabex.api.ezkrypt.deriveKey
import org.koin.java.KoinJavaComponent

/**
 * SecurePrefs
 * Stores the user's personal details (name, date of birth, e-mail) encrypted in the
 * "secure_prefs" shared preferences.
 */
class SecurePrefs(context: Context) :
    LocalSharedPreferences(context, "secure_prefs") {

    /**
     * The key is derived once per instance from the device UUID. If the UUID changes, stored
     * values no longer decrypt and read back as "".
     */
    val encryptionKey: String =
        deriveKey(getDeviceUuid(appContext, "com.alsabex.selfcare.tw").toByteArray(Charsets.UTF_8))

    /**
     * Encrypt and store the input data under the given shared preferences key. Blank data is
     * not stored.
     *
     * @param key The shared preferences key under which to store the encrypted input data.
     * @param data The data to encrypt and store.
     */
    internal fun putEncrypted(key: String, data: String) {
        // Blank input is ignored, so a setter can never clear or blank out a stored value.
        if (data.isBlank()) return
        val value = data.toByteArray(Charsets.UTF_8)
        val encrypted = encrypt(data = value, key = encryptionKey)
        // If encryption fails, nothing is written and the previous value stays.
        if (encrypted != null) {
            val encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            if (encoded != null) {
                putString(key, encoded, false)
            }
        }
    }

    /**
     * Fetch, decrypt and return the encrypted data value stored under the given shared preferences
     * key. A blank stored value is returned as it is; a value that fails to decrypt gives an
     * empty string.
     *
     * @param key The shared preferences key for which to fetch the value.
     *
     * @return the decrypted data value stored under the given key
     */
    fun getDecrypted(key: String): String {
        // A missing key reads as "" and is returned without decrypting.
        val stored = getPreferences().getString(key, "").orEmpty()
        if (stored.isBlank()) {
            return stored
        }
        // Android's Base64.decode throws IllegalArgumentException on input that is not Base64.
        val encrypted = Base64.decode(stored, Base64.NO_WRAP)
        val value = decrypt(data = encrypted, key = encryptionKey)
        if (value != null) {
            return String(value, Charsets.UTF_8)
        }
        // A decryption failure is reported as "", the same as a missing value.
        return ""
    }

    /**
     * First and last name joined by a space, whichever of them is not blank, or an empty string
     */
    val fullName: String
        get() {
            // For example, "Ann" and "Lee" give "Ann Lee", "" and "Lee" give "Lee", and "Ann" and
            // "" give "Ann". Each read decrypts both names again.
            var fullName = firstName
            val lastName = lastName
            if (!fullName.isBlank()) {
                if (!lastName.isBlank()) {
                    fullName = "$fullName $lastName"
                }
            } else if (!lastName.isBlank()) {
                fullName = lastName
            } else {
                fullName = ""
            }
            return fullName
        }

    /**
     * Each access fetches and decrypts the value again.
     */
    val firstName: String get() = getDecrypted("first_name")

    val lastName: String get() = getDecrypted("last_name")

    val dateOfBirth: String get() = getDecrypted("dob")

    val userEmail: String get() = getDecrypted("user_email")

    /** The stored postal address, read for insurance policy holders. */
    val address: String get() = getDecrypted("address")

    fun setFirstName(fName: String) {
        putEncrypted("first_name", fName)
    }

    fun setLastName(lName: String) {
        putEncrypted("last_name", lName)
    }

    fun setUserEmail(eMail: String) {
        putEncrypted("user_email", eMail)
    }

    /** The customer's name as order screens show it: the full name. */
    fun getCustomerName(): String = fullName

    /**
     * SecurePrefsMigration
     * Moves personal data from [UserPreferences] into the encrypted storage, once.
     */
    inner class SecurePrefsMigration {
        val legacyPrefs: Lazy<UserPreferences> = KoinJavaComponent.inject(UserPreferences::class.java)
        val migratedKeys: List<String> = listOf(
            "user_email", "first_name", "last_name",
            "customer_identification", "dob"
        )

        fun migrate() {
            // A status of 0 means not migrated. Because the status is set only after the loop, a
            // crash mid-way reruns the migration, and keys already removed from the legacy store
            // then read as null and are skipped.
            if (getPreferences().getInt("migration_status", 0) == 0) {
                val legacy = legacyPrefs.value
                val values = HashMap<String, String?>()
                for (key in migratedKeys) {
                    values[key] = legacy.readString(key)
                }
                // Null or blank legacy values are neither copied nor removed.
                values.filter { !it.value.isNullOrBlank() }
                    .forEach {
                        // The value is stored encrypted before the legacy copy is removed, so a
                        // crash between the two steps leaves the legacy copy in place.
                        putEncrypted(it.key, it.value!!)
                        // Remove the migrated value from the legacy preferences.
                        val prefs = legacyPrefs.value
                        val editor = prefs.getPreferences().edit()
                        editor.remove(it.key)
                        prefs.save(editor, false)
                        timber.log.Timber.tag("LocalSharedPreferences")
                            .d("removeValue: mPrefName=${prefs.prefName}, key=${it.key}")
                    }
                // The flag is set even if no key had a value, so the migration runs at most once
                // after it completes.
                putInt("migration_status", 1)
            }
        }
    }
}
