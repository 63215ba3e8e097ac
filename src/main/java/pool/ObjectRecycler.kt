package pool

// Wrappers move between the two queues so released items are handed out again before new ones are created.
class ObjectRecycler<T> {
    private val inQueue = RecyclerWrapperQueue<T>()
    private val outQueue: RecyclerWrapperQueue<T> = RecyclerWrapperQueue()

    @Synchronized
    fun get(createInstance: Creator<T>): T {
        // Popping an empty queue yields a new empty wrapper, so an item is created only when none
        // has been released.
        val recyclerWrapper = outQueue.pop()
        var item = recyclerWrapper.item
        if (item == null) {
            item = createInstance.create()
            recyclerWrapper.item = item
        }
        inQueue.push(recyclerWrapper)
        return item
    }

    @Synchronized
    fun release(item: T) {
        // Release takes any in-use wrapper, since wrappers are interchangeable; releasing more
        // than was handed out creates extra wrappers.
        val recyclerWrapper = inQueue.pop()
        recyclerWrapper.item = item
        outQueue.push(recyclerWrapper)
    }

    override fun toString(): String {
        return "Recycler{" +
                "in=" + inQueue +
                ", out=" + outQueue +
                '}'
    }
}
