/*
 * Declares adding and removing parameterless callbacks, which PagedMemberStoreImpl runs on
 * changes.
 */
package app.members.paging2

interface ObserverRegistry {
    fun addObserver(observer: () -> Unit)

    fun removeObserver(observer: () -> Unit)
}
