package logging

import logging.AppLog

// Tree that discards every log message.
class NoOpLogTree : AppLog.Tree() {
    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {

    }
}
