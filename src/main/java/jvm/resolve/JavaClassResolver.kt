/*
 * Resolves a Java class to a descriptor in a fixed order. Source classes come from the resolver
 * cache. Nested classes come from the member scope of their recursively resolved outer class.
 * Top-level classes come from the first package fragment for the parent of their name.
 */
package jvm.resolve

import annotations.lazy.PackageFragmentProvider
import cache.JavaResolverCache
import descriptors.ValueDescriptor
import lookup.tracking.LookupTrackingKind
import names.ProtoMessageType
import structure.JavaClass
import structure.SourceKind

class JavaClassResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {
    fun resolveClass(javaClass: JavaClass): ValueDescriptor? {
        val fqName: ProtoMessageType? = javaClass.fqName
        if (fqName != null && javaClass.sourceKind == SourceKind.SOURCE) {
            return javaResolverCache.getClassFromSource(fqName)
        }

        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // A nested class is looked up by name in the scope of its resolved outer class.
            val descriptor = this
                .resolveClass(outerClass)
                ?.memberScope
                ?.findClassifier(javaClass.getName(), LookupTrackingKind.FROM_JAVA_LOADER)
            return descriptor as? ValueDescriptor
        }

        // A top-level class with no name cannot be resolved, so it gives null.
        if (fqName == null) return null

        val fragments = this.packageFragmentProvider.getPackageFragments(fqName.parent())
        // Only the first fragment is searched, and an empty list gives null.
        return fragments.firstOrNull()?.findClass(javaClass)
    }
}
