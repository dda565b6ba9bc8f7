package app.quilt

import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

/** The Gson type of a cached quilt page ([QuiltResponseV2]). */
class QuiltResponseTypeToken : TypeToken<QuiltResponseV2>() {
    companion object {
        /** Throws when [reader] has content left after [result] was parsed. */
        @JvmStatic
        fun assertFullConsumption(result: Any?, reader: JsonReader) {
            if (result != null && reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        }
    }
}
