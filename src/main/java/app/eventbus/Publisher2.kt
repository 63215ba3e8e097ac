package app.eventbus

/**
 * A Publisher can post things to subscribers
 */
interface Publisher2 {
    /**
     * Post an [event] to the Bus
     */
    fun <T : Any> post(event: T)
}
