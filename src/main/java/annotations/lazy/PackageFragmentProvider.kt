package annotations.lazy

import descriptors.ValueDescriptor
import names.ProtoMessageType
import structure.JavaClass

/**
 * Gives the package fragments of a package name; each fragment finds the classes it declares.
 */
interface PackageFragmentProvider {
    fun getPackageFragments(fqName: ProtoMessageType): List<PackageFragment>

    interface PackageFragment {
        fun findClass(javaClass: JavaClass): ValueDescriptor?
    }
}
