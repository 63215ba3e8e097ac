/*
 * Last-in, first-out stack of wrapper nodes linked through next; it has no locking of its own, and
 * ObjectRecycler's synchronized methods guard it.
 */
package pool

class RecyclerWrapperQueue<T> {
    private var head: RecyclerWrapper<T>? = null

    fun pop(): RecyclerWrapper<T> {
        val retour = head
        // An empty stack yields a fresh empty wrapper rather than null.
        if (retour == null) {
            return RecyclerWrapper()
        } else {
            head = retour.next
            return retour
        }
    }

    fun push(recyclerWrapper: RecyclerWrapper<T>) {
        recyclerWrapper.next = head
        head = recyclerWrapper
    }

    override fun toString(): String {
        return "RecyclerWrapperQueue{" +
                "pool=" + head +
                '}'
    }
}
