package com.alsabex.api.ezkrypt

/**
 * Message digest algorithms [EzKrypt.digest] offers, with their Java security names.
 */
enum class DigestAlgorithm(val javaName: String) {
    MD5("MD5"),
    SHA256("SHA-256")
}
