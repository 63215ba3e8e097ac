package engine.call.error

/**
 * A session description could not be created or applied; the message carries the peer's reason.
 */
class SdpException(message: String) : Exception(message)
