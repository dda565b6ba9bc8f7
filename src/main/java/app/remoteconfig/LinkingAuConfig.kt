package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Remote config of the AU account linking: the payment gateway page for each server and the URL
 * that ends the flow.
 */
data class LinkingAuConfig(
    @SerializedName("gateway_urls") val gatewayUrls: GatewayUrls = GatewayUrls(),
    @SerializedName("exit_url") val exitUrl: String? = null
) {
    data class GatewayUrls(
        @SerializedName("staging") val staging: String? = null,
        @SerializedName("production") val production: String? = null,
        @SerializedName("preprod") val preprod: String? = null
    )
}
