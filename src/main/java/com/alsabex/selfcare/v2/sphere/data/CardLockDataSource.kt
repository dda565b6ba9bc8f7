package com.alsabex.selfcare.v2.sphere.data

import com.alsabex.selfcare.v2.sphere.service.model.Card

/** Locks or unlocks a Sphere card; its answers are [CardLockData]. */
interface CardLockDataSource {

    sealed class CardLockData {
        /** The card as the lock or unlock call returned it. */
        class Response(val data: Card) : CardLockData()
    }
}
