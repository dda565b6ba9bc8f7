package app.solleno

import app.config.EnvironmentConfig
import org.koin.java.KoinJavaComponent

class SpeedTestConfig {
    /** Listener for speed test events  */
    interface SpeedTestListener {
        fun onProgress(tick: Long)

        fun onError(error: String)
    }

    var listener: SpeedTestListener? = null

    /** API server host, without scheme and slashes  */
    val apiHost: String

    val timeoutMs: Int

    /** API server port (HTTPS), the one the latency test connects to. */
    @JvmField val port = 443

    val retryLimit: Int

    val inAppConfig: Lazy<EnvironmentConfig> = KoinJavaComponent.inject(EnvironmentConfig::class.java)

    init {
        this.apiHost = this.inAppConfig.value.prodUri.replace("https://", "").replace("/", "")
        this.timeoutMs = EnvironmentConfig.timeout
        // Fixed limit, not read from EnvironmentConfig.
        this.retryLimit = 1000
    }
}
