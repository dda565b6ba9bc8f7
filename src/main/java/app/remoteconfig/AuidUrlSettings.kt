package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Remote-config settings of the AUID login link.
 */
class AuidUrlSettings {

    /**
     * The "auid_url" value of the social-login config: the page the AUID login opens.
     */
    data class AuidUrlValue(
        @SerializedName("url")
        val url: String? = null,
    )
}
