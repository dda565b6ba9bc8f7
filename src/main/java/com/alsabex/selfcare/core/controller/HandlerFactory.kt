/*
 * Lazily starts one background looper thread per Type and returns a Handler bound to it, caching
 * each handler in a SparseArray keyed by the enum's ordinal. Later calls for the same type reuse
 * that thread, so messages posted for one type run in order on a single thread.
 */
package com.alsabex.selfcare.core.controller

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import logging.AppLog

/**
 * @Description: Help to create bus thread
 */
object HandlerFactory {
    /**
     * Capacity 3 matches the three Type values; keys are ordinals, so reordering the enum changes
     * which slot a type uses.
     */
    private val handlers = SparseArray<BusHandler>(3)

    fun getHandler(type: Type): Handler {
        var handler = handlers[type.ordinal]
        // Checked again under the lock so two racing first callers never start two threads for the
        // same type.
        if (handler == null) {
            synchronized(handlers) {
                handler = handlers[type.ordinal]
                if (handler == null) {
                    val identity = "bus::thread::${type.name}"
                    val thread = HandlerThread(identity)
                    thread.start()
                    handler = BusHandler(thread.looper)
                    handlers.put(type.ordinal, handler)
                }
            }
        }
        return handler!!
    }

    /**
     * Logs every message at verbose level when it is dispatched and again when it is handled, then
     * defers to the normal Handler behaviour.
     */
    class BusHandler(looper: Looper) : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            AppLog.v("dispatchMsg: $msg")
            super.dispatchMessage(msg)
        }

        override fun handleMessage(msg: Message) {
            AppLog.v("handleMsg: $msg")
            super.handleMessage(msg)
        }
    }

    enum class Type {
        COMMON,
        SYNC,
        DOWNLOAD
    }
}
