/*
 * Implements X509TrustManager by handing every check to the platform's default X509 trust manager,
 * so chains are accepted or rejected as the default trust store decides.
 */
package com.galtevia.api

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * a [X509TrustManager], that checks certificates against the platform's default trust store.
 */
class TrustAllX509TrustManager : X509TrustManager {

    /**
     * Built once on first use. A null KeyStore makes the factory load the system default store,
     * and first() throws if the factory offers no X509TrustManager.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate?>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate?>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        val issuers = defaultTrustManager.acceptedIssuers
        // Copied element by element to match the nullable element type this override declares.
        return Array(issuers.size) { issuers[it] }
    }
}
