/*
 * Opens a structure, runs block on the composite decoder and returns the block's result.
 * endStructure runs only after block returns, so it is skipped if block throws.
 */
package serialization.ext

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

public inline fun <T> Decoder.decodeStructure(descriptor: SerialDescriptor, block: CompositeDecoder.() -> T,): T {
    val compositeDecoder = beginStructure(descriptor)
    return compositeDecoder.block().also { compositeDecoder.endStructure(descriptor) }
}
