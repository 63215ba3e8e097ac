package debug

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Keeps the referent's hash after it is cleared, so the reference can still be matched by hash.
 */
internal class HashedWeakReference<out T>(value: T?, queue: ReferenceQueue<@UnsafeVariance T>?) :
    WeakReference<T>(value, queue) {
    /**
     * Hash code of [value], cached at construction (0 for null)
     */
    @JvmField
    val hash: Int = value.hashCode()
}
