/*
 * Registers and unregisters callbacks that receive an isEmpty flag.
 */
package members.paging

interface ObserverRegistry {

    fun addListener(observer: (isEmpty: Boolean) -> Unit)

    fun removeListener(observer: (isEmpty: Boolean) -> Unit)

}
