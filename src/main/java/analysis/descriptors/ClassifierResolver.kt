package analysis.descriptors

import pv.b_2
import pv.c_2
import pv.f_2
import qu.e_2

/**
 * Resolves classes for descriptor subsystems.
 */
interface ClassifierResolver {
    /**
     * Resolve a class by its id.
     * Returns null if the class cannot be found.
     */
    fun findClass(classId: b_2): e_2?
    
    /**
     * Get all classes in a package.
     */
    fun getClassesInPackage(packageFqName: c_2): Collection<e_2>
    
    /**
     * Check if a given name exists in a package.
     */
    fun hasName(packageFqName: c_2, name: f_2): Boolean
}
