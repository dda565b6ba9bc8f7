/*
 * Encrypts a four-digit PIN into a hex PIN block and hashes a user id with a PIN. encryptPinBlock
 * builds an 8-byte block from the PIN, XORs it with the mobile number packed as BCD, and passes
 * the result to encode for triple-DES encryption under a hex key. sha256Hex and matchesHash hash
 * and compare instead. Both paths use hexToBytes and bytesToHex, which share the uppercase
 * HEX_DIGITS table.
 */
package com.alsabex.selfcare.v2.sphere.crypto

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

object SphereCrypt {

    private const val ENC_BLOCK_LEN = 8
    private const val LONG_LEN = 8
    private const val MOBILE_NO_LEN = 16
    private const val PIN_LENGTH: Byte = 4

    /**
     * Only the empty-key check happens here. The helpers check the PIN format, the mobile digits
     * and length, and the 16-byte key, and they throw on bad input. The result is 16 uppercase hex
     * characters.
     */
    fun encryptPinBlock(pin: String, mobileNo: String, zpk: String): String {
        if (zpk.isEmpty()) throw IllegalStateException("ZPK is empty!")
        val pinEnvelope = ByteBuffer.allocate(ENC_BLOCK_LEN)

        val plmBlock = getPlmBlock(pin)
        val decimalizedMobileNoBlock = getDecimalizedMobilePinBlock(mobileNo)
        // Example: PIN 1234 gives 04 12 34 FF FF FF FF FF and mobile 12345 gives 00 00 00 00 00 01
        // 23 45, so the clear block is 04 12 34 FF FF FE DC BA.
        val lhs = plmBlock xor decimalizedMobileNoBlock.toLong()

        pinEnvelope.putLong(lhs)
        return encode(pinEnvelope.array(), zpk, ENC_BLOCK_LEN).bytesToHex()
    }

    fun sha256Hex(userId: String, pin: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The id and the PIN are joined with no separator and encoded as UTF-8, giving a
            // 64-character hex digest.
            val hash = digest.digest((userId + pin).toByteArray())
            hash.bytesToHex()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    enum class Mode constructor(private val opMode: Int) {
        ENCRYPT(Cipher.ENCRYPT_MODE),
        DECRYPT(Cipher.DECRYPT_MODE);

        fun getOpMode(): Int {
            return opMode
        }
    }


    fun hexToBytes(hex: String): ByteArray {
        val bytes = ByteArray(hex.length / 2)
        var i = 0
        while (i < hex.length) {
            val high = HEX_DIGITS.indexOf(hex[i])
            val low = HEX_DIGITS.indexOf(hex[i + 1])
            // Each character pair becomes one byte, with the first character as the high nibble,
            // e.g. "1234" gives 0x12 0x34.
            bytes[i shr 1] = ((high shl 4) or low).toByte()
            i += 2
        }
        return bytes
    }

    private fun encode(inBytes: ByteArray, keyHex: String, tdesBlockLen: Int): ByteArray {
        require(!(inBytes.size != tdesBlockLen)) { "inBytes must be $tdesBlockLen bytes long!" }

        // Convert key and use tripleDES scheme
        val keyEnvelope = hexToBytes(keyHex)
        require(!(keyEnvelope.size != 16)) { "zpk must be 16 bytes long!" }

        // The 16-byte key K1|K2 becomes the 24-byte K1|K2|K1 form. Two longs are copied, then
        // rewind re-reads K1 for the third slot.
        val tdesKeyBuffer = ByteBuffer.allocate(24)
        val keyEnvelopeBuffer = ByteBuffer.wrap(keyEnvelope)

        tdesKeyBuffer.run {
            putLong(keyEnvelopeBuffer.long)
            putLong(keyEnvelopeBuffer.long)
            keyEnvelopeBuffer.rewind()
            putLong(keyEnvelopeBuffer.long)
        }

        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        val keyFac = SecretKeyFactory.getInstance("DESede")
        val keySpec = DESedeKeySpec(tdesKeyBuffer.array())
        val key = keyFac.generateSecret(keySpec)

        cipher.init(Mode.ENCRYPT.getOpMode(), key)
        return cipher.doFinal(inBytes)
    }

    private fun getPlmBlock(pin: String): Long {
        require(Regex("\\d{4}").matches(pin)) { "PIN must only be numbers and 4 in length" }

        // The block holds the length byte 0x04, then the four digits as two BCD bytes, then 0xFF
        // to fill 8 bytes. rewind lets the long be read from the start.
        val pinBuffer = ByteBuffer.allocate(LONG_LEN).apply {
            put(PIN_LENGTH)
            put(hexToBytes(pin))
            while (position() != capacity()) {
                put(0xFF.toByte())
            }
            rewind()
        }

        return pinBuffer.long
    }

    private fun getDecimalizedMobilePinBlock(mobileNo: String): Long {
        if (mobileNo.length > MOBILE_NO_LEN) {
            throw IllegalArgumentException("mobileNo must be less than $MOBILE_NO_LEN chars long!")
        }

        val tgtLen = if (mobileNo.length % 2 == 0) mobileNo.length / 2 else mobileNo.length / 2 + 1

        require(Regex("\\d+").matches(mobileNo)) { "Input must be numbers only!" }
        require(LONG_LEN >= tgtLen) { "tgtLen must not be less than this length" }

        val f = ByteBuffer.allocate(LONG_LEN).apply {
            val offset = LONG_LEN - tgtLen - 1
            // An odd-length number is left-padded with a zero nibble
            val pad = mobileNo.length % 2
            var rIdx = LONG_LEN - 1
            // This fills the last tgtLen bytes right to left, and nIdx is each pair's low digit.
            // For "12345", byte 7 gets 0x45, byte 6 gets 0x23, and byte 5 gets 0x01 with a zero
            // high nibble.
            while (rIdx > offset) {
                val nIdx = rIdx * 2 - (LONG_LEN - tgtLen) * 2 + 1 - pad
                val m = if (nIdx - 1 >= 0) {
                    0xff and (mobileNo[nIdx - 1] - '0' shl 4)
                } else {
                    0
                }

                val n = mobileNo[nIdx] - '0'
                val decimalized = 0xff and (m or n)
                put(rIdx, decimalized.toByte())
                --rIdx
            }
        }

        return f.long
    }


    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    fun ByteArray.bytesToHex(): String {
        val hexChars = CharArray(size * 2)
        for (j in indices) {
            val v = (this[j].toInt() and 0xFF)
            hexChars[j * 2] = HEX_DIGITS[v ushr 4]
            hexChars[j * 2 + 1] = HEX_DIGITS[v and 0x0F]
        }
        return String(hexChars)
    }

    fun matchesHash(userId: String, pin: String, atobk: String): Boolean {
        // The comparison ignores case, so a digest stored in lowercase hex still matches.
        return sha256Hex(userId, pin).equals(atobk, true)
    }
}
