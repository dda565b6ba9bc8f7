/*
 * Models the login token payload for Gson, with the auth token parsed into a JWT by a custom
 * adapter that also checks the issuer. The payload also carries a first-login flag and an optional
 * refresh token. Nested classes hold the social sign-in fields, an OTP auth request and an e-mail
 * verification response.
 */
package com.alsabex.modules.login.api.model.login

import com.auth0.android.jwt.JWT
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class Token(
    @JsonAdapter(JWTTypeAdapter::class)
    @SerializedName("auth_token")
    val token: JWT,
    @SerializedName("first_login")
    val isFirstLogin: Boolean,
    @SerializedName("refresh_token")
    val refreshToken: String? = null
) {
    class JWTTypeAdapter : TypeAdapter<JWT>() {
        override fun write(out: JsonWriter, value: JWT?) {
            // Rejects null on write, so only a present JWT is serialized.
            if (value == null) throw JsonParseException("JWT token must not be null!")

            out.value(value.toString())
        }

        override fun read(_in: JsonReader): JWT {
            if (!_in.hasNext()) {
                throw JsonSyntaxException("JWT token must not be null!")
            }
            // A malformed token fails in the JWT constructor before its issuer is ever checked.
            val jwt = JWT(_in.nextString())
            // Only the exact issuer string passes. A missing issuer reads as null and also fails,
            // surfacing as SecurityException rather than as a Gson exception.
            if ("example" != jwt.issuer) {
                throw SecurityException("JWT issuer is invalid")
            }
            return jwt
        }

    }

    /**
     * Every field is nullable and mutable, so a sign-in can fill in whichever subset its provider
     * supplies.
     */
    data class SocialAuth(
        @SerializedName("access_token")
        var accessToken: String?,
        @SerializedName("id_token")
        var idToken: String?,
        @SerializedName("authorization_code")
        var authorizationCode: String?,
        @SerializedName("provider")
        var provider: String?,
        @SerializedName("redirect_uri")
        var redirectUri: String?
    )

    /**
     * Only authId is required. The other fields default to null, and Gson leaves null fields out
     * on write unless serializeNulls is enabled.
     */
    data class Auth(
        @SerializedName("auth_id")
        var authId: String,
        @SerializedName("otp_code")
        var otpCode: String? = null,
        @SerializedName("device_id")
        var deviceId: String? = null,
        @SerializedName("google_auth")
        var googleAuth: String? = null
    )

    /** The answer to an e-mail verification: the session's new access token. */
    data class Response(
        @SerializedName("token")
        val token: String? = null
    )
}
