/*
 * Singly linked node holding one pooled item, chained through next inside RecyclerWrapperQueue.
 */
package pool

class RecyclerWrapper<T> {
    var item: T? = null
    var next: RecyclerWrapper<T>? = null

    override fun toString(): String {
        return "RecyclerWrapper{" +
                "item=" + item +
                ", next=" + next +
                '}'
    }
}
