package analysis.descriptors

import gw.p0_2
import pv.b_2

/**
 * Adjusts types computed for classes.
 */
interface TypeAdjuster {
    /**
     * Returns the type to use for the given class and computed type.
     */
    fun adjustType(classId: b_2, computedType: p0_2): p0_2
    
    /** Strategy that passes types through unchanged. */
    object IdentityTypeAdjuster : TypeAdjuster {
        /**
         * Returns the computed type as is; the class id is not consulted.
         */
        override fun adjustType(classId: b_2, computedType: p0_2): p0_2 = computedType
    }
}
