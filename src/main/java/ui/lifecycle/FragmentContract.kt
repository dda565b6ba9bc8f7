/*
 * Defines the start, stop and destroy contract that fragment presenters implement, an error
 * callback, and a holder for one shared Lifecycle object whose methods all do nothing, used as the
 * default before a real delegate is set.
 */
package ui.lifecycle

interface FragmentContract {

    interface Lifecycle {
        abstract fun start()
        abstract fun stop()
        abstract fun destroy()
    }

    interface ErrorCallback<T : FragmentContract.Lifecycle> {
        abstract fun onError(error: Throwable)
    }

    companion object {
        val beginValue = 0
    }

    class NoOpHolder private constructor() {
        companion object {
            @JvmStatic
            val instance: NoOpHolder = NoOpHolder()

            @JvmStatic
            val noOpLifecycle: Lifecycle =
                    object : Lifecycle {
                        override fun start() = Unit
                        override fun stop() = Unit
                        override fun destroy() = Unit
                    }
        }
    }
}
