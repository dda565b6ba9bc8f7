package app.security

import android.content.Context
import app.dashboard.card.CardMapperUtils
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** This device's stable id, as stored by [CardMapperUtils.getDeviceUuid]. */
fun getDeviceUuid(context: Context, suffix: String): String =
    CardMapperUtils.getDeviceUuid(context, suffix)!!

/**
 * AES-GCM encryption of [data] under a key made from [key]; the random 12-byte IV comes first in
 * the result. Returns null when the cipher fails.
 */
fun encrypt(data: ByteArray, key: String): ByteArray? = try {
    val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), GCMParameterSpec(128, iv))
    iv + cipher.doFinal(data)
} catch (e: GeneralSecurityException) {
    null
}

/** Reverses [encrypt]; returns null when [data] is too short, was altered or used another key. */
fun decrypt(data: ByteArray, key: String): ByteArray? = try {
    if (data.size <= 12) null else {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), GCMParameterSpec(128, data, 0, 12))
        cipher.doFinal(data, 12, data.size - 12)
    }
} catch (e: GeneralSecurityException) {
    null
}

private fun secretKey(key: String) =
    SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
