package app.flags

import app.session.UserSession
import com.google.gson.Gson
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * A factory for creating proxies of flag interfaces.
 */
object RemoteConfigProxyFactory {

  var stringResolver: RemoteStringSource? = null

  var defaultParser: UserSession? = null

  var gson: Gson = Gson()

  /**
   * Keyed by Method. ConcurrentHashMap allows reads and writes from several threads.
   */
  val adapters: MutableMap<Method, RemoteConfigMethod<*>> = ConcurrentHashMap()

  /**
   * Create a proxy class for the specified interface. Do not extend other interfaces.
   *
   * @param clazz the base service class
   * @return an instantiable proxy for the class
   */
  @JvmStatic
  fun <T> createProxy(clazz: Class<T>): T {
    // Throws IllegalStateException for a class, or for an interface that extends another.
    check(clazz.isInterface && (clazz.interfaces.isEmpty())) {
      "Class must be an interface and not extend any interface"
    }
    // The proxy implements only clazz, so the cast to T holds.
    @Suppress("UNCHECKED_CAST")
    return Proxy.newProxyInstance(
      clazz.classLoader,
      arrayOf(clazz),
      ConfigProxyHandler(ResponseMapper.CONFIG_METHOD)
    ) as T
  }
}
