/*
 * Wraps a class value descriptor as a type provider whose type is that descriptor's default type.
 * Equality and hashing use only the descriptor, so two instances with different originals still
 * compare equal.
 */
package contexts

import descriptors.ValueDescriptor
import types.DefaultType

open class ClassDescriptorType(
    final override val classDescriptor: ValueDescriptor,
    original: ClassDescriptorType?,
) : TypeProvider, ClassDescriptorProvider {

    // Without an explicit original, this instance is its own original
    val original: ClassDescriptorType = original ?: this

    /**
     * Holds the same descriptor as classDescriptor under a second name.
     */
    val descriptor: ValueDescriptor = classDescriptor

    override val type: DefaultType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean
        = classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun hashCode(): Int
        = classDescriptor.hashCode()

    override fun toString(): String
        = "Class{" + type + '}'
}
