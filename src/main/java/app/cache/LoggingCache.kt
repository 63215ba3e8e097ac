/*
 * Wraps another cache and logs each read, write and clear around the delegated call. The key or
 * source is logged at debug level and the data itself at verbose level. Key and validity queries
 * pass through without logging.
 */
package app.cache

import logging.Logger

internal class LoggingCache<T>(private val decorated: Cache<T>) : Cache<T> {

    override fun store(data: T, id: String) {
        Logger.tag("LoggerCache").d("Write into: %s", keyFor(id))
        Logger.tag("LoggerCache").v("Write data: %s", data)
        decorated.store(data, id)
    }

    override fun invalidate(id: String) {
        Logger.tag("LoggerCache").d("Clear: %s", keyFor(id))
        decorated.invalidate(id)
    }

    override fun clear() {
        Logger.tag("LoggerCache").d("Clear: %s", from())
        decorated.clear()
    }

    override fun evictAll() {
        Logger.tag("LoggerCache").d("Clear: %s", from())
        decorated.evictAll()
    }

    /**
     * The read happens before logging so that the value actually returned is what gets written to
     * the log.
     */
    override fun getValue(): T? {
        val value = decorated.getValue()
        Logger.tag("LoggerCache").d("Read from: %s", from())
        Logger.tag("LoggerCache").v("Read data: %s", value)
        return value
    }

    override fun setValue(value: T) {
        Logger.tag("LoggerCache").d("Write into: %s", from())
        Logger.tag("LoggerCache").v("Write data: %s", value)
        decorated.setValue(value)
    }

    override fun getValue(id: String): T? {
        val value = decorated.getValue(id)
        Logger.tag("LoggerCache").d("Read from: %s", keyFor(id))
        Logger.tag("LoggerCache").v("Read data: %s", value)
        return value
    }

    /**
     * Keys come from the wrapped cache, so the logged names match the ones it uses.
     */
    override fun keyFor(id: String) = decorated.keyFor(id)

    override fun isValidFor(id: String) = decorated.isValidFor(id)

    override fun from() = decorated.from()

    override fun isValid() = decorated.isValid()
}
