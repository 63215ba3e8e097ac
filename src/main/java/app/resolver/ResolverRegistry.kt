/*
 * Asks the storage manager for a function from AudioService to nullable BoolParser, kept as a
 * private field.
 */
package app.resolver

import audio.AudioService
import parser.BoolParser
import storage.StorageManager

class ResolverRegistry(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : Resolver {
    private val resolverCache = storageManager.createMemoizedFunction<AudioService, BoolParser?>()
}
