package types

import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor

/**
 * Expansion of a type alias type constructor.
 * @param parent upper level expansion, or null, if this is top level type alias.
 * @param typeAliasDescriptor descriptor of expanded type alias
 * @param arguments arguments for this expansion.
 * @param substitutionMap map: type parameter descriptor of type alias -> type argument
 */
class TypeAliasExpansion private constructor(
    private val parent: TypeAliasExpansion?,
    val typeAliasDescriptor: ClassDescriptor,
    val arguments: List<UnblockInfo>,
    private val substitutionMap: Map<TypeParameterDescriptor, UnblockInfo>
) {

    companion object {
        fun expand(
            parent: TypeAliasExpansion?,
            typeAliasDescriptor: ClassDescriptor,
            arguments: List<UnblockInfo>
        ): TypeAliasExpansion {
            val parameters = typeAliasDescriptor.typeConstructor.parameters
            // Keys are the original parameter descriptors, so lookups must use originals too. Zip
            // stops at the shorter list. For example, parameters [T, U] with arguments [A] give
            // {T: A}, and U stays unmapped.
            val substitutionMap = parameters.map { it.original }.zip(arguments).toMap()

            return TypeAliasExpansion(parent, typeAliasDescriptor, arguments, substitutionMap)
        }
    }

    fun substitute(constructor: Command): UnblockInfo? {
        val descriptor = constructor.declarationDescriptor
        return if (descriptor is TypeParameterDescriptor) {
            // Yields null both for non-parameter constructors and for parameters with no mapped
            // argument.
            substitutionMap[descriptor]
        } else null
    }
    fun containsDescriptor(descriptor: ClassDescriptor): Boolean {
        // Checks this expansion and then every enclosing parent expansion up to the top level.
        if (typeAliasDescriptor == descriptor) return true

        return parent?.containsDescriptor(descriptor) ?: false
    }

}
