/*
 * Maps each bundled license to its raw resource ID, which getLicenseResId returns so callers can
 * load that license text by enum constant.
 */
package com.alsabex.selfcare.licenses

import com.alsabex.selfcare.tw.R

enum class License(private val licenseResId: Int) {
    APACHE_LICENSE_V2_0(R.raw.apache_license_v2_0),
    MIT_LICENSE_MOCKITO(R.raw.mit_license_mockito),
    MIT_LICENSE_YOUTUBE_PLAYER(R.raw.mit_license_youtube_player),
    BSD_LICENSE_SHIMMER(R.raw.bsd_license_shimmer),
    ADOBE_LICENSE(R.raw.adobe_license)

    ;

    fun getLicenseResId(): Int {
        return licenseResId
    }
}
