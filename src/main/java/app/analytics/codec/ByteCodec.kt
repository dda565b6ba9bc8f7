/*
 * Declares a two-way transform from one byte array to another.
 */
package app.analytics.codec

interface ByteCodec {
    fun encode(input: ByteArray): ByteArray
    fun decode(input: ByteArray): ByteArray
}
