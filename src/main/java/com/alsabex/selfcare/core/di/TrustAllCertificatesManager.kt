/*
 * Implements X509TrustManager by forwarding client checks, server checks and the accepted-issuer
 * list to the first X509TrustManager that the default TrustManagerFactory yields.
 */
package com.alsabex.selfcare.core.di

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Validates certificates against the platform's default trust store.
class TrustAllCertificatesManager: X509TrustManager {
    /**
     * Built lazily on first use, so the factory lookup happens once per instance; first() throws
     * if the factory yields no X509TrustManager.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(certs, authType)
    }

    override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {
        platformTrustManager.checkServerTrusted(certs, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return platformTrustManager.acceptedIssuers
    }
}
