/*
 * Decodes a LoyaltyProgress.Status from its JSON string and refuses to encode one. Reading matches
 * the string exactly against each constant's key, so "CLAIMABLE" yields Unclaimed while
 * "claimable" or "Unclaimed" throws JsonParseException.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.model.component

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class StatusTypeAdapter : TypeAdapter<LoyaltyProgress.Status>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): LoyaltyProgress.Status {
        // Throws when the reader has no further element at this position rather than returning a
        // default status.
        if (!reader.hasNext()) {
            throw JsonParseException("Status must not be null!")
        }
        val statusStr: String = reader.nextString()
        return when (statusStr) {
            LoyaltyProgress.Status.Claimed.key -> LoyaltyProgress.Status.Claimed
            LoyaltyProgress.Status.Unclaimed.key -> LoyaltyProgress.Status.Unclaimed
            LoyaltyProgress.Status.InProgress.key -> LoyaltyProgress.Status.InProgress
            LoyaltyProgress.Status.Verifying.key -> LoyaltyProgress.Status.Verifying
            else -> throw JsonParseException("$statusStr is not a valid status!")
        }
    }

    /**
     * Always throws, so serializing a Status through a Gson instance using this adapter fails.
     */
    override fun write(out: JsonWriter, value: LoyaltyProgress.Status?) {
        throw UnsupportedOperationException()
    }
}
