package com.alsabex.instrumentation

/**
 * Kind of identifier that names a recorded view; the constant name is the value sent.
 */
enum class ViewIdentifierType {
    uuid,
    addon,
    applyCode,
    banner,
    boost,
    event,
    eventfilter,
    featured,
    giveAways,
    helpSearch,
    helpSearchResult,
    insurancePA,
    like,
    modal,
    movieDetails,
    movies,
    notification,
    promotionId,
    referral,
    referralbanner,
    registration,
    shop,
    sphere,
    sphereOnboarding,
    subscriptionFeedback,
    telleLin,
    unlike,
    unlimitedDataRollover,
    unlimitedXP
}
