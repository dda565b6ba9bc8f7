package com.alsabex.api.ezkrypt

import java.security.MessageDigest

/**
 * Hashing helpers of the app's crypto module.
 */
object EzKrypt {

    /**
     * The [algorithm] digest of [data] as lowercase hex, e.g. MD5 of no bytes gives
     * "d41d8cd98f00b204e9800998ecf8427e".
     */
    @JvmStatic
    fun digest(data: ByteArray, algorithm: DigestAlgorithm): String =
        MessageDigest.getInstance(algorithm.javaName).digest(data).joinToString("") { "%02x".format(it) }
}
