package remoteconfig

import app.flags.RemoteConfigProxyFactory

/** Property delegate for a remote-config flags interface; the proxy is made on first use. */
inline fun <reified T> remoteConfig(): Lazy<T> = lazy { RemoteConfigProxyFactory.createProxy(T::class.java) }
