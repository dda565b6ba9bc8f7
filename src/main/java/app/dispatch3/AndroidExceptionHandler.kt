/*
 * Coroutine exception handler that acts only on API levels 26 and 27: there it looks up Thread's
 * public static getUncaughtExceptionPreHandler once by reflection, caches the result, and passes
 * each exception to the handler it returns. On other levels, or when the method or handler is
 * missing, it returns without handling.
 */
package app.dispatch3

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * On API 26 and 27, passes coroutine exceptions to the thread's uncaught-exception
 * pre-handler, when there is one.
 */
class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
  CoroutineExceptionHandler {

  @Volatile
  private var _preHandler: Any? = this // `this` until the pre-handler method has been looked up

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (Build.VERSION.SDK_INT in 26..27) {

      // The field starts as this, a marker for not yet looked up, so a cached null from a failed
      // lookup is never retried.
      val preHandler = if (_preHandler != this) _preHandler as Method? else
        try {
          Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").let { preHandler ->
            if (Modifier.isPublic(preHandler.modifiers) && Modifier.isStatic(preHandler.modifiers))
              preHandler
            else null
          }
        } catch (ex: Throwable) {
          null
        }.also { _preHandler = it }

      val handler = (preHandler?.invoke(null)) as? Thread.UncaughtExceptionHandler
        ?: return

      handler.uncaughtException(Thread.currentThread(), exception)
    }
  }
}
