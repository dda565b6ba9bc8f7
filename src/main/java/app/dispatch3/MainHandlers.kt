/*
 * Builds Android Handlers for a Looper, asynchronous ones on request, and on first use wraps an
 * async main-looper Handler as a coroutine dispatcher, keeping null if that throws.
 */
package app.dispatch3

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

  @Volatile
  private var choreographer: Choreographer? = null

  private val mainDispatcher: CoroutineDispatcher? = kotlin.runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
  }.getOrNull()

  fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async)
      /**
       * From API 28 it calls Handler.createAsync reflectively; below that it tries the (Looper,
       * Callback, Boolean) constructor and falls back to a plain Handler if the constructor is
       * absent.
       */
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
          .invoke(null, looper) as Handler

      else {
        try {
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType,
          )
        } catch (ex: NoSuchMethodException) {
          null
        }?.newInstance(looper, null, true)
          ?: Handler(looper)
      }
    else Handler(looper)
}
