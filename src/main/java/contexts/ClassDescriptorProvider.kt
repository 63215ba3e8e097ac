/*
 * Declares a component that exposes the value descriptor of a class.
 */
package contexts

import descriptors.ValueDescriptor

interface ClassDescriptorProvider : AppComponents {

    val classDescriptor: ValueDescriptor
}
