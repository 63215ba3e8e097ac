/*
 * A component that exposes the simple type used as a receiver.
 */
package contexts

import types.SimpleType

interface ReceiverTypeProvider : AppComponents {

    val receiverType: SimpleType
}
