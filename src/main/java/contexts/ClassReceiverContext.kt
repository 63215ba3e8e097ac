/*
 * Pairs a class descriptor with a receiver type and an optional receiver parameter, and passes the
 * type and components to ReceiverContext.
 */
package contexts

import descriptors.ValueDescriptor
import names.ProtoNames
import types.SimpleType

class ClassReceiverContext(
    val classDescriptor: ValueDescriptor,
    receiverType: SimpleType,
    override val receiverParameter: ProtoNames?,
    appComponents: AppComponents?,
) : ReceiverContext(receiverType, appComponents), ReceiverProvider {

    override fun toString(): String {
        // Prints the inherited type first, then the class descriptor.
        return type.toString() + ": Ctx { " + classDescriptor + " }"
    }
}
