/*
 * Encoder helpers that wrap a block between a begin call and endStructure. encodeStructure opens a
 * plain structure. encodeCollection sizes the collection from the given collection and calls block
 * once per element, with indices starting at 0.
 */
package serialization.ext

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

public fun Encoder.encodeStructure(descriptor: SerialDescriptor, block: CompositeEncoder.() -> Unit,) {
    with(beginStructure(descriptor)) {
        block()
        endStructure(descriptor)
    }
}

public fun <E> Encoder.encodeCollection(
    descriptor: SerialDescriptor,
    collection: Collection<E>,
    block: CompositeEncoder.(index: Int, element: E) -> Unit,
) {
    with(beginCollection(descriptor, collection.size)) {
        collection.forEachIndexed { index, element ->
            block(index, element)
        }
        endStructure(descriptor)
    }
}

/**
 * The collectionSize is passed to beginCollection as given; nothing checks it against what block
 * actually writes.
 */
public fun Encoder.encodeElement(descriptor: SerialDescriptor, collectionSize: Int, block: CompositeEncoder.() -> Unit,) {
    with(beginCollection(descriptor, collectionSize)) {
        block()
        endStructure(descriptor)
    }
}
