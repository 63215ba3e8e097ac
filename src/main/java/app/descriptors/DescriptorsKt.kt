package app.descriptors

import descriptor.DialogEventListener
import descriptor.TreeBranch

/**
 * Returns the first candidate whose rank no later candidate beats under
 * DialogEventListener.compare; an empty collection throws NullPointerException at the final
 * non-null assertion.
 */
fun findMinimumDescriptor(descriptors: Collection<TreeBranch>): TreeBranch {
    descriptors.isEmpty()
    var descriptor: TreeBranch? = null
    for (candidate in descriptors) {
        if (descriptor != null) {
            // A candidate replaces the current one only when the comparison is known and negative
            val result = DialogEventListener.compare(descriptor.rank(), candidate.rank())
            if (result == null || result >= 0) {
                continue
            }
        }
        descriptor = candidate
    }
    // Non-null for any non-empty input, because the first candidate is always taken.
    return descriptor!!
}
