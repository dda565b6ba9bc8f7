/*
 * Lists the authentication modes and a Gson adapter that maps each one to and from its key string.
 * The adapter throws instead of producing or accepting a null.
 */
package com.alsabex.modules.login.api.model.login

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class AuthMode(val key: String) {
    ENHANCED_SMS("ENHANCED_SMS"),
    EMAIL("EMAIL"),
    ENHANCED_EMAIL_OTP("ENHANCED_EMAIL_OTP");

    internal class Adapter : TypeAdapter<AuthMode>() {
        /**
         * Writing null throws, so a null AuthMode field fails serialization.
         */
        override fun write(out: JsonWriter, value: AuthMode?) {
            when (value) {
                null -> throw JsonSyntaxException("AuthMode must not be null!")
                else -> out.value(value.key)
            }
        }

        override fun read(_in: JsonReader): AuthMode {
            // Catches only a missing value at the end of an array or object; a JSON null still
            // reaches nextString and fails there.
            if (!_in.hasNext()) {
                throw JsonSyntaxException("AuthMode must not be null!")
            }
            // An unrecognised or differently cased string, for example email, throws
            // JsonParseException.
            return when (val value = _in.nextString()) {
                ENHANCED_SMS.key -> ENHANCED_SMS
                EMAIL.key -> EMAIL
                ENHANCED_EMAIL_OTP.key -> ENHANCED_EMAIL_OTP
                else -> throw JsonParseException("Invalid value: $value")
            }
        }

    }
}
