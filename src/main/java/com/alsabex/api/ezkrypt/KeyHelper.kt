@file:JvmName("KeyHelper")

package com.alsabex.api.ezkrypt

/**
 * The key local data is encrypted with, derived from [seed] (the device UUID): its SHA-256 digest
 * in hex, so the same seed always gives the same key.
 */
fun deriveKey(seed: ByteArray): String = EzKrypt.digest(seed, DigestAlgorithm.SHA256)
