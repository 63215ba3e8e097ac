/*
 * Holds attributes for type erasure: how the type is used, the type parameters already visited,
 * and a default type. withTypeParameter returns a copy with one more visited parameter, starting a
 * new set when there is none.
 */
package types

import descriptors.TypeParameterDescriptor

open class ErasureTypeAttributes(
    open val howThisTypeIsUsed: HowThisTypeIsUsed,
    open val visitedTypeParameters: Set<TypeParameterDescriptor>?,
    open val defaultType: BoolParser?
) {
    open fun withTypeParameter(typeParameter: TypeParameterDescriptor): ErasureTypeAttributes {
        val visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter)
        return ErasureTypeAttributes(
            howThisTypeIsUsed,
            visitedTypeParameters,
            defaultType
        )
    }

    /**
     * Equality and hashing ignore visitedTypeParameters, so two attributes that differ only in
     * visited parameters count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ErasureTypeAttributes) return false

        return other.defaultType == defaultType && other.howThisTypeIsUsed == howThisTypeIsUsed
    }

    override fun hashCode(): Int {
        val result = defaultType?.hashCode() ?: 0
        // With a default-type hash of 2 and a usage hash of 5, this yields 2*31+5+2 = 69.
        return result * 31 + howThisTypeIsUsed.hashCode() + result
    }
}
