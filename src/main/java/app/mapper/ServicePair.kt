/*
 * Pairs a PairApi, exposed as a Java field, with a ServiceStore.
 */
package app.mapper

import api.PairApi

class ServicePair(
    @JvmField val api: PairApi, val store: ServiceStore
)
