package com.alsabex.cache.core

import java.nio.ByteBuffer

enum class DataMode(private val key: String) {
    /**
     * Each key is exactly eight bytes, as keyId reads a full long.
     */
    Plain("plain_tx"),
    Obfuscated("obfus_tx"),
    Cipher("crypt_tx"),
    Undefined("_undefd_");

    /**
     * Reads the first eight bytes of the key as a long and mixes them with a fixed salt.
     */
    fun keyId(): Long {
        return ByteBuffer.wrap(key.toByteArray()).long xor salt
    }

    companion object {
        private const val salt = 0x72de68977d774148
    }
}
