/*
 * Lists the login request types together with a Gson adapter that writes each one as its key
 * string and parses those same strings back. Nulls and unknown values throw on either side.
 */
package com.alsabex.modules.login.api.model.login

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

enum class RequestType(val key: String) {
    REGISTER_WITH_OTP("REGISTER_WITH_OTP"),
    VERIFY_EMAIL_OTP("VERIFY_EMAIL_OTP"),
    LOGIN_MOBILE_OTP("LOGIN_MOBILE_OTP"),
    LOGIN_EMAIL_OTP("LOGIN_EMAIL_OTP");

    internal class Adapter : TypeAdapter<RequestType>() {
        /**
         * Only non-null values are written, each as its key; null throws JsonSyntaxException.
         */
        override fun write(out: JsonWriter, value: RequestType?) {
            when (value) {
                null -> throw JsonSyntaxException("RequestType must not be null!")
                else -> out.value(value.key)
            }
        }

        override fun read(_in: JsonReader): RequestType {
            // A value missing at the end of an array or object throws here. An explicit JSON null
            // passes this check and fails inside nextString.
            if (!_in.hasNext()) {
                throw JsonSyntaxException("AuthMode must not be null!")
            }
            // Each incoming string must equal a key exactly; for example, login_email_otp matches
            // nothing and throws JsonParseException.
            return when (val value = _in.nextString()) {
                REGISTER_WITH_OTP.key -> REGISTER_WITH_OTP
                VERIFY_EMAIL_OTP.key -> VERIFY_EMAIL_OTP
                LOGIN_MOBILE_OTP.key -> LOGIN_MOBILE_OTP
                LOGIN_EMAIL_OTP.key -> LOGIN_EMAIL_OTP
                else -> throw JsonParseException("Invalid value: $value")
            }
        }

    }
}
