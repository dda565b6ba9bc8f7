/*
 * Lists the OTP action types together with a Gson adapter that writes each one as its key string
 * and reads the same strings back. Null values and unknown strings are rejected with exceptions.
 */
package com.alsabex.modules.login.api.model.login

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class ActionType(val key: String) {
    LOGIN_OTP("LOGIN_OTP"),
    EMAIL_OTP("EMAIL_OTP"),
    REGISTER_OTP("REGISTER_OTP");

    internal class Adapter : TypeAdapter<ActionType>() {
        /**
         * Null is rejected on write instead of being emitted as JSON null.
         */
        override fun write(out: JsonWriter, value: ActionType?) {
            when (value) {
                null -> throw JsonSyntaxException("Actions must not be null!")
                else -> out.value(value.key)
            }
        }

        override fun read(_in: JsonReader): ActionType {
            // hasNext is false only at the end of an enclosing array or object, so an explicit
            // JSON null gets past this check and fails in nextString.
            if (!_in.hasNext()) {
                throw JsonSyntaxException("Actions must not be null!")
            }
            // Matching is exact and case-sensitive, so login_otp throws JsonParseException.
            return when (val value = _in.nextString()) {
                LOGIN_OTP.key -> LOGIN_OTP
                EMAIL_OTP.key -> EMAIL_OTP
                REGISTER_OTP.key -> REGISTER_OTP
                else -> throw JsonParseException("Invalid value: $value")
            }
        }

    }
}
