/*
 * Adds an optional receiver parameter name to a type provider.
 */
package contexts

import names.ProtoNames

interface ReceiverProvider : TypeProvider {

    val receiverParameter: ProtoNames?
}
