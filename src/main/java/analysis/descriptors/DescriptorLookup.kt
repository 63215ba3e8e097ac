package analysis.descriptors

import gw.h0_2
import pv.f_2
import qu.d_2
import qu.e_2
import qu.z0_2

/**
 * Looks up descriptor parts of a class.
 */
interface DescriptorLookup {
    /**
     * Returns supertypes of a class.
     */
    fun getSupertypes(classDescriptor: e_2): Collection<h0_2>
    
    /**
     * Returns function names available on a class.
     */
    fun getFunctionNames(classDescriptor: e_2): Collection<f_2>
    
    /**
     * Returns function descriptors matching a name on a class.
     */
    fun getFunctions(name: f_2, classDescriptor: e_2): Collection<z0_2>
    
    /**
     * Returns nested classes for a class.
     */
    fun getNestedClasses(classDescriptor: e_2): Collection<d_2>
    
    /**
     * Lookup that returns empty results.
     */
    object EmptyLookup : DescriptorLookup {
        // Every lookup answers with an empty collection and never null, so callers can iterate
        // without checks.
        override fun getSupertypes(classDescriptor: e_2): Collection<h0_2> = emptyList()
        override fun getFunctionNames(classDescriptor: e_2): Collection<f_2> = emptyList()
        override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<z0_2> = emptyList()
        override fun getNestedClasses(classDescriptor: e_2): Collection<d_2> = emptyList()
    }
}
