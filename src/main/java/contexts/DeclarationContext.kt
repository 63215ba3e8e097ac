/*
 * Has the same shape as the class receiver context, but is keyed by a declaration Sorter and its
 * text form omits the type.
 */
package contexts

import descriptors.Sorter
import names.ProtoNames
import types.SimpleType

class DeclarationContext(
    val declarationDescriptor: Sorter,
    receiverType: SimpleType,
    override val receiverParameter: ProtoNames?,
    appComponents: AppComponents?,
) : ReceiverContext(receiverType, appComponents), ReceiverProvider {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
