package analysis.descriptors

import qu.e_2
import qu.z0_2

/**
 * Strategy interface for filtering function descriptors.
 */
interface FunctionFilter {
    /**
     * Determines whether a function should be included.
     * 
     * @param classDescriptor The containing class descriptor
     * @param functionDescriptor The candidate function descriptor
     * @return true if the function should be included, false to exclude
     */
    fun isFunctionVisible(classDescriptor: e_2, functionDescriptor: z0_2): Boolean
    
    /**
     * Filter that accepts all functions.
     */
    object AcceptAllFunctions : FunctionFilter {
        /**
         * Keeps every candidate regardless of class or annotations.
         */
        override fun isFunctionVisible(classDescriptor: e_2, functionDescriptor: z0_2): Boolean = true
    }
    
    /** Filters out platform-dependent functions. */
    object ExcludePlatformDependent : FunctionFilter {
        /**
         * The containing class is ignored; only the function's own annotations decide.
         */
        override fun isFunctionVisible(classDescriptor: e_2, functionDescriptor: z0_2): Boolean {
            // True when the function carries the annotation named by platformDependentFqName.
            val platformDependentAnnotation = functionDescriptor.annotations.U3(
                platformDependentFqName
            )
            // Functions marked platform-dependent are dropped and all others are kept.
            return !platformDependentAnnotation
        }
    }
}
