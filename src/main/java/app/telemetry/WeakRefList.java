/*
 * Doubly linked list structure whose nodes hold their elements through weak references, paired
 * with a non-null filter.
 */
package app.telemetry;

import java.lang.ref.WeakReference;

public final class WeakRefList<E> {
    public final NonNullFilter filter;
    public WeakNode<E> head;
    public WeakNode<E> tail;

    public WeakRefList() {
        this.filter = new NonNullFilter();
    }

    public final class WeakNode<T> {
        public WeakNode<T> next;
        public final WeakReference<T> reference;
        public WeakNode<T> prev;

        public WeakNode(T val) {
            // Only the element is weakly held; the next and prev links are strong.
            this.reference = new WeakReference<>(val);
        }
    }
}
