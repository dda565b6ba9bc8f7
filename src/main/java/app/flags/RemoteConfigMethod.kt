/*
 * Single-method functional interface that maps an argument array to a nullable T.
 */
package app.flags

fun interface RemoteConfigMethod<T : Any> {

  fun adapt(args: Array<Any?>): T?
}
